package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;

import app.artwork.CoreUtils;
import app.db.model.PlaylistSummary;

import kotlin.Pair;

/**
 * R8-merged static helpers the minified code calls under this name; each hands on to the helper
 * that does the work.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** A Bundle of the key/value pairs (d_2.d, i.e. bundleOf). */
    public static Bundle toBundle(Pair... pairs) {
        return d_2.d(pairs);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /** The title shown for a playlist: the localized name for Favorites, else its own. */
    public static String resolveTitle(PlaylistSummary playlist) {
        return CoreUtils.INSTANCE.resolveTitle(playlist);
    }
}
