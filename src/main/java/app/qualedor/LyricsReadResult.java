package app.qualedor;

/** A picked lyrics file read within its size limit (LyricsSuccess) or not (LyricsTooLarge). */
public interface LyricsReadResult {
}
