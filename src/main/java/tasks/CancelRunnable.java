/*
 * Calls the holder's cancel listener, reading and invoking it under the holder's lock, and does
 * nothing when no listener is set.
 */
package tasks;

final class CancelRunnable implements Runnable {
  final CancelListenerHolder owner;

  CancelRunnable(CancelListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    synchronized(CancelListenerHolder.getLock(this.owner)) {
      if (CancelListenerHolder.getListener(this.owner) != null) {
        CancelListenerHolder.getListener(this.owner).onCancel();
      }

    }
  }
}
