/*
 * Path helpers for media files. They provide a fixed set of audio extensions, a check for a
 * .nomedia marker file in a folder, and a normalizer that collapses repeated slashes.
 * hasNoMediaFile reads the application context from AppGlobals for its ContentResolver fallback.
 */
package app.util2;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.coroutines.AppGlobals;

import kotlin.collections.ArraysKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Set;

import app.text.RegexPattern;
import zb.m_2;
import zb.u_2;

public final class MediaPathUtils {
    /**
     * Holds 13 lower-case extensions without a leading dot. String lookups are case-sensitive, so
     * "MP3" or ".mp3" do not match.
     */
    public static final Set audioExtensions = ArraysKt.toSet(new String[]{"mp3", "m4a", "aac", "flac", "wav", "ogg", "oga", "opus", "wma", "amr", "mid", "midi", "ape"});
    public static final MediaPathUtils INSTANCE = new MediaPathUtils();
    public static final RegexPattern slashPattern = new RegexPattern("/+");

    /**
     * The marker counts as present if either File.exists check finds it. Otherwise, on API 29 and
     * later, the file is opened for reading through the ContentResolver. Below API 29, or for an
     * empty path, the method returns false.
     */
    public static boolean hasNoMediaFile(String basePath) {
        File file = new File(basePath, ".nomedia");
        if (file.exists()) {
            return true;
        }
        String path = file.getAbsolutePath();
        if (path != null && !TextUtils.isEmpty(path)) {
            File absoluteFile = new File(path);
            if (absoluteFile.exists()) {
                return true;
            }
            // The descriptor is opened only to test that the file is there; a null descriptor
            // counts as absent.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    Uri uri = Uri.fromFile(absoluteFile);
                    AssetFileDescriptor descriptor = AppGlobals.getAppContext().getContentResolver().openAssetFileDescriptor(uri, "r");
                    if (descriptor == null) {
                        return false;
                    }
                    // An IOException on close is ignored because opening the descriptor has
                    // already shown that the file exists.
                    try {
                        descriptor.close();
                    } catch (IOException e) {
                    }
                    return true;
                } catch (FileNotFoundException e) {
                    // A missing or inaccessible file surfaces as FileNotFoundException and counts
                    // as no .nomedia file.
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The input first passes through m_2.Y, runs of slashes are then collapsed, and finally one
     * further step applies m_2.N.
     */
    public static String normalizePath(String path) {
        String trimmed = m_2.Y(path).toString();
        // An empty value is returned as is, so neither the regex nor the final step runs on it.
        if (trimmed.length() == 0) {
            return trimmed;
        }
        // Runs of slashes collapse to one: "a//b///c" becomes "a/b/c", and "///" becomes "/".
        String collapsed = slashPattern.replaceAll(trimmed, "/");
        // A single "/" or any result of length one is returned untouched. A longer result goes
        // through m_2.N only when u_2.v with "/" returns true.
        return (collapsed.length() <= 1 || !u_2.v(collapsed, "/", false)) ? collapsed : m_2.N(collapsed, "/");
    }
}
