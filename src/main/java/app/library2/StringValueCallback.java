package app.library2;

import android.webkit.ValueCallback;

/**
 * Bridges a WebView string result into a suspended continuation.
 */
public final class StringValueCallback implements ValueCallback {
   public final cc.i_2 continuation;

   public StringValueCallback(cc.i_2 continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onReceiveValue(Object value) {
      String result = (String)value;
      cc.i_2 continuation = this.continuation;
      // The value is passed on only when continuation.a() returns true. Otherwise it is dropped.
      if (continuation.a()) {
         continuation.m(result);
      }

   }
}
