/*
 * Input for the lyrics open-document contract: a starting location for the picker, which may be
 * null. Hash and text forms use the shared MIME type list of LyricsImportFragment.
 */
package app.lyrics;

import android.net.Uri;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class LyricsOpenDocumentRequest {

    public final Uri uri;

    public LyricsOpenDocumentRequest(Uri uri, String[] mimeTypes) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsOpenDocumentRequest)) {
            return false;
        }
        LyricsOpenDocumentRequest lyricsOpenDocumentRequest = (LyricsOpenDocumentRequest) obj;
        String[] mimeTypes = LyricsImportFragment.mimeTypes;
        return mimeTypes.equals(mimeTypes) && Intrinsics.areEqual(uri, lyricsOpenDocumentRequest.uri);
    }

    @Override
    public final int hashCode() {
        // Hashes the contents of the shared MIME array times 31, plus the hash of uri, or 0 when
        // uri is null.
        int hashCode = Arrays.hashCode(LyricsImportFragment.mimeTypes) * 31;
        Uri uri = this.uri;
        return hashCode + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public final String toString() {
        // Shows the MIME types and the uri, which is labelled initialUri.
        return "LyricsOpenDocumentRequest(mimeTypes=" + Arrays.toString(LyricsImportFragment.mimeTypes) + ", initialUri=" + uri + ")";
    }
}
