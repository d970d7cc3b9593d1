package app.library2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the system file picker for a playlist file (M3U/M3U8, or any file a provider does not type
 * as one); the result is the picked document, or null when nothing was picked.
 */
public final class FilePickContract extends ActivityResultContract<Object, Uri> {
    public static final String[] MIME_TYPES = {"audio/x-mpegurl", "audio/mpegurl", "application/vnd.apple.mpegurl",
            "application/x-mpegurl", "application/octet-stream", "text/*", "*/*"};

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
