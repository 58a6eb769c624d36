/*
 * Delivers the task's exception to the holder's failure listener, reading and calling the listener
 * under the holder's lock; nothing is called when the listener is null.
 */
package tasks;

import util.TaskUtils;

final class FailureRunnable implements Runnable {
  final FailureListenerHolder owner;
  final Task task;

  FailureRunnable(FailureListenerHolder owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized(FailureListenerHolder.getLock(this.owner)) {
      if (FailureListenerHolder.getListener(this.owner) != null) {
        FailureListenerHolder.getListener(this.owner).onFailure((Exception) TaskUtils.requireNonNull(this.task.getException()));
      }

    }
  }
}
