package app.qualedor;

/** What the .lrc sidecar search found: LyricsRawContent, or FileRequest when there was none. */
public interface LyricsRawResult {
}
