package app.lyrics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the system file picker for a lyrics file of one of LyricsImportFragment.mimeTypes,
 * starting in the request's folder when it has one; the result is the picked document or null.
 */
public final class LyricsOpenDocumentContract extends ActivityResultContract<LyricsOpenDocumentRequest, Uri> {

    @Override
    public Intent createIntent(Context context, LyricsOpenDocumentRequest input) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, LyricsImportFragment.mimeTypes);
        if (input.uri != null && Build.VERSION.SDK_INT >= 26) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, input.uri);
        }
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
