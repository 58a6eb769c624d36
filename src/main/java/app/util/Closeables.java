/*
 * Closes a possibly null Closeable; with no pending cause, close errors propagate, otherwise any
 * Throwable from close is attached to cause as suppressed, so cause stays the primary exception.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

import core.ThrowableUtils;

public abstract class Closeables {
   public static final void closeWithSuppressed(Closeable closeable, Throwable cause) throws IOException {
      if (closeable != null) {
         if (cause == null) {
            closeable.close();
         } else {
            try {
               closeable.close();
            } catch (Throwable closeException) {
               ThrowableUtils.attachSuppressed(cause, closeException);
            }
         }
      }

   }
}
