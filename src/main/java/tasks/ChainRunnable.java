/*
 * Runs a continuation that returns another task, then makes the owner follow that task by
 * registering it for the new task's cancel, success and failure on the DIRECT executor.
 */
package tasks;

import java.util.concurrent.Executor;

final class ChainRunnable implements Runnable {
  final ContinuationCompletion owner;
  final Task task;

  ChainRunnable(ContinuationCompletion owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    Task next;
    try {
      next = (Task)ContinuationCompletion.getContinuation(this.owner).apply(this.task);
    } catch (TaskException e) {
      // A TaskException with an Exception cause is unwrapped; any other cause, or none, keeps the
      // wrapper.
      if (e.getCause() instanceof Exception) {
        ContinuationCompletion.getCompletionSource(this.owner).setException((Exception)e.getCause());
      } else {
        ContinuationCompletion.getCompletionSource(this.owner).setException(e);
      }
      return;
    } catch (Exception e) {
      ContinuationCompletion.getCompletionSource(this.owner).setException(e);
      return;
    }

    // A null task cannot be followed, so the owner is failed with a NullPointerException instead.
    if (next == null) {
      this.owner.setException(new NullPointerException("Continuation returned null"));
    } else {
      ContinuationCompletion owner = this.owner;
      Executor executor = TaskExecutors.DIRECT;
      next.addOnCancelListener(executor, owner);
      next.addOnSuccessListener(executor, this.owner);
      next.addOnFailureListener(executor, this.owner);
    }
  }
}
