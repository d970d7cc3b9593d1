package app.audio;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * What probing an audio Uri from another app needs: the context and its content resolver, and
 * the small rules for MIME types and retriever values that MediaWorkTask's probe applies.
 */
public final class MediaProbe {
    public final Context context;
    public final ContentResolver contentResolver;

    public MediaProbe(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * A MIME type as given, trimmed and in lower case; null when it is blank or only says "some
     * data" (application/octet-stream, any type), so the probe goes on to the next source.
     */
    public static String acceptedMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String type = mimeType.trim().toLowerCase(Locale.ROOT);
        if (type.isEmpty() || type.equals("application/octet-stream") || type.equals("*/*")) {
            return null;
        }
        return type;
    }

    /** The MIME type the file name's extension stands for, or null ("song.MP3" gives audio/mpeg). */
    public static String mimeTypeFromName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /** One retriever value; null when it is missing, blank or reading it fails. */
    public static String extract(MediaMetadataRetriever retriever, int key) {
        String value;
        try {
            value = retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        }
        return value == null || value.trim().isEmpty() ? null : value;
    }
}
