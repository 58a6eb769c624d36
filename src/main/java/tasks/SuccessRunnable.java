/*
 * Hands the task itself, not its result, to the holder's success listener, calling it under the
 * holder's lock and only while a listener is set.
 */
package tasks;

final class SuccessRunnable implements Runnable {
  final SuccessListenerHolder owner;
  final Task task;

  SuccessRunnable(SuccessListenerHolder owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized(SuccessListenerHolder.getLock(this.owner)) {
      if (SuccessListenerHolder.getListener(this.owner) != null) {
        SuccessListenerHolder.getListener(this.owner).onSuccess(this.task);
      }

    }
  }
}
