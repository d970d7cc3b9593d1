/*
 * Media scanner completion callback that ignores both the scanned path and the resulting Uri.
 */
package app.sync;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
