/*
 * Data-free too-large load result exposed through INSTANCE. Any two instances compare equal by
 * type, and the fixed hash keeps them in the same bucket.
 */
package app.qualedor;

public final class LyricsTooLargeMarker implements LyricsLoadResult {
    public static final LyricsTooLargeMarker INSTANCE = new LyricsTooLargeMarker();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LyricsTooLargeMarker);
    }

    @Override
    public final int hashCode() {
        return 200227021;
    }

    @Override
    public final String toString() {
        return "TooLarge";
    }
}
