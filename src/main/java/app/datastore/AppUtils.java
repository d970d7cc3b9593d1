/*
 * Stateless static helpers for SQL placeholders, character comparison, number formatting, stroke
 * paints, opening the album-tag dialog, building queue rows from a PlaybackQueue, and small view,
 * enum and byte checks. No state is shared between them; each result depends only on the arguments
 * and the Android objects passed in.
 */
package app.datastore;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import app.billing.PremiumBillingHelper;

import app.premium.BillingLambda;

import com.google.android.gms.internal.measurement.d5_2;
import com.pelnotra.arcmusic.ui.home.HomeFragment;

import d2.HashUtil;

import app.db.model.NowPlayingQueueItemEntity;
import app.db.model.NowPlayingQueueItemWithPlayback;
import app.db.model.PlaybackItemEntity;

import app.library2.EditAlbumTagsFragment;
import app.library2.HomeFragmentFilter;

import app.compat.CompatHelper;

import app.media.MediaMetadata;

import app.dispatch2.PlaybackQueue;

import v.StringSuffix;

import z2.Preconditions;

import java.util.Arrays;
import java.util.Locale;

public abstract class AppUtils {
    /**
     * Writes i question marks separated by commas, so i = 3 appends "?,?,?" and i of zero or less
     * appends nothing.
     */
    public static final void appendQuestionMarks(int i, StringBuilder sb) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * With z false only identical chars match. With z true it compares the upper-case forms and
     * then the lower-case forms of those, which also catches characters whose upper-case forms
     * differ but whose lower-case forms agree.
     */
    public static final boolean charsEqual(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upper1 = Character.toUpperCase(c);
        char upper2 = Character.toUpperCase(c2);
        return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2);
    }

    /**
     * Rounds to two decimals through roundToInt(f * 100) / 100, then prints no decimals for whole
     * values, one for tenths and two otherwise, always with a US decimal point. For example 2.0
     * gives "2", 1.5 gives "1.5" and 1.234 gives "1.23"; that text and "x" then go to
     * StringSuffix.appendSuffix.
     */
    public static String formatDimension(float f) {
        float rounded = kotlin.math.MathKt.roundToInt(f * 100.0f) / 100.0f;
        String text = rounded % 1.0f == 0.0f ? String.valueOf((int) rounded) : 10.0f * rounded % 1.0f == 0.0f ? String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(rounded)}, 1)) : String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(rounded)}, 1));
        return StringSuffix.appendSuffix(text, "x");
    }

    /**
     * Returns null for a zero or negative width; otherwise it returns a new anti-aliased,
     * stroke-only paint in color i.
     */
    public static Paint createStrokePaint(int i, float f) {
        if (f <= 0.0f) {
            return null;
        }
        Paint paint = new Paint();
        paint.setColor(i);
        paint.setStrokeWidth(f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Accepts Unicode space characters as well as Java whitespace, so a no-break space (U+00A0),
     * which isWhitespace rejects, still counts.
     */
    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Does nothing unless j is positive. j is stored under "albumEntityId", and the dialog is
     * skipped when one tagged "EditAlbumTagsDialog" is already in the chosen fragment manager.
     */
    public static final void showEditAlbumTagsDialog(androidx.fragment.app.Fragment fragment, long j) {
        if (j > 0) {
            // Prefer the enclosing HomeFragment's fragment manager when there is one.
            androidx.fragment.app.Fragment parents = fragment.getParentFragment();
            while (parents != null && !(parents instanceof HomeFragment)) parents = parents.getParentFragment();
            androidx.fragment.app.Fragment homeFragment = parents;
            if (homeFragment != null) {
                androidx.fragment.app.FragmentManager fragmentManager = homeFragment.getChildFragmentManager();
                if (j > 0 && fragmentManager.findFragmentByTag("EditAlbumTagsDialog") == null) {
                    EditAlbumTagsFragment editAlbumTagsFragment = new EditAlbumTagsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("albumEntityId", j);
                    editAlbumTagsFragment.setArguments(bundle);
                    editAlbumTagsFragment.show(fragmentManager, "EditAlbumTagsDialog");
                }
            } else {
                androidx.fragment.app.FragmentManager fragmentManager2 = fragment.getChildFragmentManager();
                if (j > 0 && fragmentManager2.findFragmentByTag("EditAlbumTagsDialog") == null) {
                    EditAlbumTagsFragment editAlbumTagsFragment2 = new EditAlbumTagsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong("albumEntityId", j);
                    editAlbumTagsFragment2.setArguments(bundle2);
                    editAlbumTagsFragment2.show(fragmentManager2, "EditAlbumTagsDialog");
                }
            }
        }
    }

    /**
     * i indexes playOrder, and the id found there must be a key of entries, because
     * MapsKt.getValue throws NoSuchElementException for a missing key. The queue entity pairs that
     * id with position i, and the playback entity copies the metadata fields.
     */
    public static final NowPlayingQueueItemWithPlayback createSongWithIndex(PlaybackQueue mediaItem, int i) {
        String str = (String) mediaItem.playOrder.get(i);
        NowPlayingQueueItemEntity nowPlayingQueueItemEntity = new NowPlayingQueueItemEntity(str, i);
        MediaMetadata mediaMetadata = (MediaMetadata) kotlin.collections.MapsKt.getValue(mediaItem.entries, str);
        return new NowPlayingQueueItemWithPlayback(nowPlayingQueueItemEntity, new PlaybackItemEntity(mediaMetadata.durationMs, mediaMetadata.uri, mediaMetadata.artworkUri, mediaMetadata.songId, mediaMetadata.mediaId, mediaMetadata.path, mediaMetadata.title, mediaMetadata.artist, mediaMetadata.album, mediaMetadata.kind));
    }

    /**
     * getLocationInWindow fills x and then y, so index 1 is the view's top edge in window
     * coordinates.
     */
    public static final int getYInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    // Maps a zero-based ordinal to its one-based constant, defaulting to the first.
    public static int toEnumValueThree(int i) {
        int[] values = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int value = values[i2];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            // For example, i = 1 matches value 2, and any i outside 0..2, such as -1 or 5, falls
            // through to the default 1.
            if (ordinal == i) {
                return value;
            }
        }
        return 1;
    }

    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isUtf8LeadByte(byte b) {
        // As signed bytes, 0x80..0xBF are -128..-65, so b > -65 excludes exactly those values.
        return b > -65;
    }
}
