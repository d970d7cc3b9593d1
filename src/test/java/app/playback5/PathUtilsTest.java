/*
 * Tests two PathUtils jobs. normalizePath turns a raw playlist path into a slash-separated form
 * with its dot segments resolved. findMatchId picks a library song id for a playlist path from
 * candidates grouped by file name. The winning candidate shares the longest run of trailing
 * segments, compared without regard to case. A tie gives null, and so does a match on the file
 * name alone, unless the last argument accepts a single candidate.
 */
package app.playback5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;

/** Resolving the paths of an imported playlist against the library's songs. */
public class PathUtilsTest {

    @Test
    public void normalizePathResolvesDotsSlashesAndDrive() {
        // The input is trimmed, backslashes become slashes and the drive letter is uppercased. "."
        // is dropped and "a\.." cancels out, which leaves C:/Music/b.mp3.
        assertEquals("C:/Music/b.mp3", PathUtils.normalizePath("  c:\\Music\\.\\a\\..\\b.mp3 "));
        assertEquals("/sdcard/Music/x.mp3", PathUtils.normalizePath("/sdcard//Music/./x.mp3"));
    }

    @Test
    public void normalizePathKeepsLeadingParentOnlyForRelativePaths() {
        // A ".." at the root of an absolute path is dropped, since nothing lies above the root; a
        // relative path keeps its leading "..".
        assertEquals("/a", PathUtils.normalizePath("/../a"));
        assertEquals("../a", PathUtils.normalizePath("../a"));
        assertEquals("/", PathUtils.normalizePath("/"));
        // "./" reduces to no segments and gives null, the same as a blank string, while "/" keeps
        // the root.
        assertNull(PathUtils.normalizePath("./"));
        assertNull(PathUtils.normalizePath("   "));
    }

    /**
     * Groups the candidates by file name in insertion order, the map shape findMatchId takes.
     */
    private static LinkedHashMap<String, List<Candidate>> byName(Candidate... candidates) {
        LinkedHashMap<String, List<Candidate>> map = new LinkedHashMap<>();
        for (Candidate candidate : candidates) {
            map.computeIfAbsent(candidate.fileName, k -> new ArrayList<>()).add(candidate);
        }
        return map;
    }

    @Test
    public void findMatchIdPicksTheLongestSharedTail() {
        LinkedHashMap map = byName(
                new Candidate(1L, "/sdcard/Music/rock/song.mp3", "Song"),
                new Candidate(2L, "/sdcard/Music/jazz/song.mp3", "Song"));
        // "jazz/Song.MP3" shares two trailing segments with candidate 2 and only the file name
        // with candidate 1, so 2 wins despite the case difference.
        assertEquals(Long.valueOf(2L), PathUtils.findMatchId("jazz/Song.MP3", map, false));
        // This path shares Music/rock/song.mp3 with candidate 1, three segments against two for
        // candidate 2.
        assertEquals(Long.valueOf(1L), PathUtils.findMatchId("D:/backup/Music/rock/song.mp3", map, false));
    }

    @Test
    public void findMatchIdNeedsMoreThanTheFileNameUnlessSingleIsAccepted() {
        LinkedHashMap map = byName(new Candidate(7L, "/sdcard/Music/song.mp3", "Song"));
        // Only the file name is shared, so the result is null. With the last argument true, the
        // sole candidate under that name is accepted instead.
        assertNull(PathUtils.findMatchId("/other/place/song.mp3", map, false));
        assertEquals(Long.valueOf(7L), PathUtils.findMatchId("/other/place/song.mp3", map, true));
        // No candidate is filed under missing.mp3, so even accepting a single candidate gives
        // null.
        assertNull(PathUtils.findMatchId("/sdcard/Music/missing.mp3", map, true));
    }

    @Test
    public void findMatchIdGivesNothingForATie() {
        LinkedHashMap map = byName(
                new Candidate(1L, "/a/Music/song.mp3", "Song"),
                new Candidate(2L, "/b/Music/song.mp3", "Song"));
        // Both candidates share Music/song.mp3, two segments each, so the tie yields no id.
        assertNull(PathUtils.findMatchId("/c/Music/song.mp3", map, false));
        // toLowerSegments lowercases the path and splits it on slashes, dropping the empty pieces
        // left by doubled, leading and trailing slashes.
        assertEquals(Arrays.asList("a", "b.mp3"), PathUtils.toLowerSegments("/A//B.mp3/"));
    }
}
