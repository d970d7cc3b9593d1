package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.collection.MusicCollection;
import app.menu.Handler2;
import app.sync.TrackMetadata;

import com.pelnotra.arcmusic.R;

/**
 * The app's static helpers that the minifier filed under this name: reading disc and track
 * numbers from MediaStore and from tags, and opening the selection screens from a list's select
 * button or a long-pressed row.
 */
public final class a4_2 {

    private a4_2() {
    }

    /**
     * MediaStore's TRACK column holds disc * 1000 + track, e.g. 2005 for track 5 of disc 2. Zero or
     * a missing value gives nothing; a zero part gives null for that part.
     */
    public static TrackMetadata t(Integer trackColumn) {
        if (trackColumn == null || trackColumn.intValue() <= 0) {
            return new TrackMetadata(null, null);
        }
        int value = trackColumn.intValue();
        int disc = value / 1000;
        int track = value % 1000;
        return new TrackMetadata(disc > 0 ? Integer.valueOf(disc) : null, track > 0 ? Integer.valueOf(track) : null);
    }

    /**
     * Reads the track and disc tags, which may carry a total as in "5/12"; only the number before
     * the slash counts, and anything that is not a positive number gives null.
     */
    public static TrackMetadata s(String track, String disc) {
        return new TrackMetadata(leadingNumber(disc), leadingNumber(track));
    }

    private static Integer leadingNumber(String tag) {
        if (tag == null) {
            return null;
        }
        String text = tag.trim();
        int slash = text.indexOf('/');
        if (slash >= 0) {
            text = text.substring(0, slash).trim();
        }
        Integer number = kotlin.text.StringsKt.toIntOrNull(text);
        return number != null && number.intValue() > 0 ? number : null;
    }

    /**
     * Opens the selection over the songs of a collection. A long-pressed song comes preselected;
     * anchorTopPx is the row's top in the window, so the selection opens with that row in place
     * (0 from the select button).
     */
    public static void n(Fragment fragment, MusicCollection collection, Long songId, int anchorTopPx) {
        Bundle args = collection.toBundle();
        putSelection(args, Handler2.COLLECTION_SONGS, songId != null ? String.valueOf(songId) : null, anchorTopPx);
        d5_2.m(fragment).navigate(R.id.action_global_to_musicSelectionFragment, args);
    }

    /**
     * Opens the selection over a home tab's items (playlists, folders, albums or artists), with
     * the long-pressed item's key preselected.
     */
    public static void o(Fragment fragment, d5_2 source, String selectedKey, int anchorTopPx) {
        Bundle args = new Bundle();
        putSelection(args, source.o(), selectedKey, anchorTopPx);
        d5_2.m(fragment).navigate(R.id.action_global_to_musicSelectionFragment, args);
    }

    /** Opens the selection over all songs, from the Songs tab. */
    public static void p(Fragment fragment, Long songId, int anchorTopPx) {
        Bundle args = new Bundle();
        args.putString("music_selection_initial_selected_id", songId != null ? String.valueOf(songId) : null);
        args.putInt("music_selection_initial_anchor_top_in_window_px", anchorTopPx);
        d5_2.m(fragment).navigate(R.id.action_global_to_songSelectionFragment, args);
    }

    private static void putSelection(Bundle args, Handler2 type, String selectedKey, int anchorTopPx) {
        args.putString("music_selection_type", type.name());
        args.putString("music_selection_initial_selected_id", selectedKey);
        args.putInt("music_selection_initial_anchor_top_in_window_px", anchorTopPx);
    }
}
