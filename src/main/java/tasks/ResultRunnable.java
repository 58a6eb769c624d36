/*
 * Passes the task's result to the holder's result listener under the holder's lock; if no listener
 * is set, the result is never read.
 */
package tasks;

final class ResultRunnable implements Runnable {
  final ResultListenerHolder owner;
  final Task task;

  ResultRunnable(ResultListenerHolder owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized(ResultListenerHolder.getLock(this.owner)) {
      if (ResultListenerHolder.getListener(this.owner) != null) {
        ResultListenerHolder.getListener(this.owner).onResult(this.task.getResult());
      }

    }
  }
}
