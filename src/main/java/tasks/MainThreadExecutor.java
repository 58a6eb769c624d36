/*
 * Runs each command by posting it to a handler bound to the main looper, so commands execute later
 * on the main thread rather than on the caller's.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import handler.MainLooperHandler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
  private final Handler mainHandler  = new MainLooperHandler(Looper.getMainLooper());

  public MainThreadExecutor() {
  }

  @Override
  public final void execute(Runnable command) {
    this.mainHandler.post(command);
  }
}
