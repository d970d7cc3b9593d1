/*
 * Bridges a WebView ValueCallback to a suspended coroutine, resuming it with the received string.
 */
package app.library2;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
   public final kotlinx.coroutines.CancellableContinuation continuation;

   public StringValueCallback(kotlinx.coroutines.CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onReceiveValue(Object value) {
      String result = (String)value;
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      // A continuation that was cancelled or already resumed is left alone, so a late value never
      // resumes it twice.
      if (continuation.isActive()) {
         continuation.resumeWith(result);
      }

   }
}
