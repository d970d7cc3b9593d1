package app.playback;

/**
 * The file of a queued song is gone, so the song was skipped; path is where it was.
 */
public final class SongFileMissing extends PlaybackError {
    public final String path;

    public SongFileMissing(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SongFileMissing
                && kotlin.jvm.internal.Intrinsics.areEqual(path, ((SongFileMissing) other).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return "SongFileMissing(path=" + path + ")";
    }
}
