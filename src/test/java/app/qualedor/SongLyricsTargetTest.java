/*
 * Checks value equality for two lyrics types and the set of file extensions accepted for import.
 * SongLyricsTarget equality and hashCode cover all five constructor arguments, including a null id
 * and path for a target outside the library. LyricsContentLine equality includes its boolean flag.
 * The extension set holds names without the leading dot.
 */
package app.qualedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Lyrics (jobs 37-39): a result is only applied when its song is still the current one, so the
 * song targets compare field by field, with null matching null; only .lrc and .txt are imported.
 */
public class SongLyricsTargetTest {
    @Test
    public void targetsAreEqualOnlyWhenEveryFieldMatches() {
        SongLyricsTarget library = new SongLyricsTarget("edit:7", 7L, "/music/a.mp3", "A", "B");
        assertEquals(library, new SongLyricsTarget("edit:7", 7L, "/music/a.mp3", "A", "B"));
        // Equal targets must give equal hash codes, or hash-based sets and maps would treat them
        // as different keys.
        assertEquals(library.hashCode(), new SongLyricsTarget("edit:7", 7L, "/music/a.mp3", "A", "B").hashCode());
        // Changing only the id, or on the next line only the path, is enough to make the targets
        // unequal.
        assertNotEquals(library, new SongLyricsTarget("edit:7", 8L, "/music/a.mp3", "A", "B"));
        assertNotEquals(library, new SongLyricsTarget("edit:7", 7L, "/music/b.mp3", "A", "B"));

        // A target outside the library has a null id and path; two such targets are equal when the
        // nulls line up.
        SongLyricsTarget external = new SongLyricsTarget("content://x", null, null, "A", "B");
        assertEquals(external, new SongLyricsTarget("content://x", null, null, "A", "B"));
        assertNotEquals(external, library);
        // toString writes a null id out as songId=null.
        assertTrue(external.toString().contains("songId=null"));
    }

    @Test
    public void onlyLrcAndTxtFilesAreLyrics() {
        assertTrue(LyricsFormats.supportedExtensions.contains("lrc"));
        assertTrue(LyricsFormats.supportedExtensions.contains("txt"));
        assertFalse(LyricsFormats.supportedExtensions.contains("srt"));
        // An entry with a leading dot does not match, so a caller must strip the dot before the
        // lookup.
        assertFalse(LyricsFormats.supportedExtensions.contains(".lrc"));
    }

    @Test
    public void timedAndPlainLinesWithTheSameTextDiffer() {
        LyricsContentLine timed = new LyricsContentLine(0L, 0L, "la", true);
        LyricsContentLine plain = new LyricsContentLine(0L, 0L, "la", false);
        // The same times and text with a different flag give unequal lines.
        assertNotEquals(timed, plain);
        assertEquals(timed, new LyricsContentLine(0L, 0L, "la", true));
        assertEquals(timed.hashCode(), new LyricsContentLine(0L, 0L, "la", true).hashCode());
    }
}
