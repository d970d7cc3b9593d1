/*
 * Handler.Callback that resumes a waiting coroutine with data from one Message. Action 0 resumes
 * it with an HrefResult built from the "url" and "src" strings in the message data. Any other
 * action resumes it with the "url" string, falling back to message.obj when that is a String. The
 * continuation is resumed only while it is active, and every message is reported as handled.
 */
package app.library2;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    public final int action;
    public final kotlinx.coroutines.CancellableContinuation channel;

    public MessageHandlerCallback(final kotlinx.coroutines.CancellableContinuation channel, int i) {
        this.action = i;
        this.channel = channel;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        int action = this.action;
        switch (action) {
            case 0:
                final BaseBundle data = message.getData();
                final kotlinx.coroutines.CancellableContinuation continuation = channel;
                // Skips a continuation that has already been resumed or cancelled, so a late or
                // repeated message is dropped.
                if (continuation.isActive()) {
                    // Each value is null when the data bundle is missing or lacks that key.
                    continuation.resumeWith(new HrefResult(data != null ? data.getString("url") : null, data != null ? data.getString("src") : null));
                }
                return true;
            default:
                String urlString = null;
                final BaseBundle data2 = message.getData();
                if (data2 != null) {
                    urlString = data2.getString("url");
                }
                // When there is no "url" entry, obj is used if it is a String. Otherwise the
                // coroutine is resumed with null.
                if (urlString == null) {
                    final Object obj = message.obj;
                    urlString = obj instanceof String ? (String) obj : null;
                }
                final kotlinx.coroutines.CancellableContinuation continuation2 = channel;
                if (continuation2.isActive()) {
                    continuation2.resumeWith(urlString);
                }
                break;
        }
        return true;
    }
}
