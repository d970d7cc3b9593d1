package com.google.android.gms.internal.measurement;

import app.sync.TrackMetadata;

/**
 * The app's static helpers that the minifier filed under this name: reading disc and track
 * numbers from MediaStore and from tags.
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
}
