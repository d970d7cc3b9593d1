package util;

/** Carries back whether the caller won the repository's sync guard (PlaybackTask kind 6). */
public final class WebPageArgs {
    public boolean value;
}
