/*
 * Runs the owner's continuation on a finished task and settles the owner's completion source. A
 * cancelled task cancels the source; otherwise the source gets the returned value or the exception
 * thrown.
 */
package tasks;

final class ApplyRunnable implements Runnable {
    final TaskContinuations owner;
    final Task task;

    ApplyRunnable(TaskContinuations owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.isCancelled()) {
            TaskContinuations.getCompletionSource(this.owner).setCancelled();
        } else {
            Object result;
            try {
                result = TaskContinuations.getContinuation(this.owner).apply(this.task);
            } catch (TaskException e) {
                // A TaskException whose cause is an Exception is unwrapped so the source gets that
                // cause; any other cause, or none, keeps the wrapper.
                if (e.getCause() instanceof Exception) {
                    TaskContinuations.getCompletionSource(this.owner).setException((Exception) e.getCause());
                } else {
                    TaskContinuations.getCompletionSource(this.owner).setException(e);
                }
                return;
            } catch (Exception e) {
                TaskContinuations.getCompletionSource(this.owner).setException(e);
                return;
            }

            // Reached only when apply returned normally; a null result is passed on as it is.
            TaskContinuations.getCompletionSource(this.owner).setResult(result);
        }
    }
}
