/*
 * Resolves the MediaStore audio collection uri once, when the class is first loaded, and keeps it
 * in audioUri.
 */
package app.util2;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public abstract class MediaStoreUris {
    /**
     * On API 29 and later this is the "external" volume uri from getContentUri; below that it is
     * EXTERNAL_CONTENT_URI.
     */
    public static final Uri audioUri;

    static {
        Uri contentUri;
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                contentUri = MediaStore.Audio.Media.getContentUri("external");
            } else {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
        } catch (Exception e) {
            // If getContentUri throws, audioUri falls back to EXTERNAL_CONTENT_URI, so the static
            // initializer never leaves it unassigned.
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        audioUri = contentUri;
        // The video collection uri is looked up but not stored.
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                contentUri = MediaStore.Video.Media.getContentUri("external");
            } else {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }
        } catch (Exception e) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
    }
}
