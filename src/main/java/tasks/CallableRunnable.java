/*
 * Runs a Callable and settles the completion source with its value or failure; a thrown
 * non-Exception Throwable, such as an Error, is wrapped in a RuntimeException first.
 */
package tasks;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable {
  final TaskCompletionSource completer;
  final Callable callable;

  CallableRunnable(TaskCompletionSource completer, Callable callable) {
    this.completer = completer;
    this.callable = callable;
  }

  @Override
  public final void run() {
    try {
      this.completer.setResult(this.callable.call());
    } catch (Exception e) {
      this.completer.setException(e);
    } catch (Throwable t) {
      this.completer.setException(new RuntimeException(t));
    }

  }
}
