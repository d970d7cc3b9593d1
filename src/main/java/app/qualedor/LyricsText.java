package app.qualedor;

/** What the plain-text sidecar search found: LyricsContent, or NoLyricsText. */
public interface LyricsText {
}
