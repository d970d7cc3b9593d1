/*
 * Checks the value types the delete flows pass around and the log text for failures.
 * SongDeleteTarget equality covers the song id, the media row and the path, and a null media row
 * makes a distinct value. DirectFileDeleteResult compares its two lists by position, so swapping
 * them breaks equality. FailureMessage turns a URI and a step code into a log line: codes 0 and 1
 * share the scoped storage text, and 2 names the saved tree URI.
 */
package app.songdelete2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 24 (delete songs): the values the delete flows pass around and the failure log text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeleteTargetsTest {
    @Test
    public void targetsWithTheSameSongPathAndRowAreEqual() {
        SongDeleteTarget a = new SongDeleteTarget(7L, 70L, "/storage/emulated/0/Music/a.mp3");
        SongDeleteTarget b = new SongDeleteTarget(7L, 70L, "/storage/emulated/0/Music/a.mp3");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void aMissingMediaRowIsADifferentTarget() {
        SongDeleteTarget indexed = new SongDeleteTarget(7L, 70L, "/storage/emulated/0/Music/a.mp3");
        // A null media row stands for a song with no media row, and such a target is not equal to
        // one that has a row.
        SongDeleteTarget notIndexed = new SongDeleteTarget(7L, null, "/storage/emulated/0/Music/a.mp3");
        assertNotEquals(indexed, notIndexed);
        assertEquals(notIndexed, new SongDeleteTarget(7L, null, "/storage/emulated/0/Music/a.mp3"));
    }

    @Test
    public void directDeleteResultsCompareBothLists() {
        SongDeleteTarget a = new SongDeleteTarget(1L, 10L, "/a.mp3");
        SongDeleteTarget b = new SongDeleteTarget(2L, 20L, "/b.mp3");
        DirectFileDeleteResult first = new DirectFileDeleteResult(List.of(a), List.of(b));
        assertEquals(first, new DirectFileDeleteResult(List.of(a), List.of(b)));
        // Swapping the two lists gives an unequal result, so each list keeps its own role.
        assertNotEquals(first, new DirectFileDeleteResult(List.of(b), List.of(a)));
    }

    @Test
    public void failureMessagesNameTheUriAndTheStep() {
        Uri uri = Uri.parse("content://media/external/audio/media/5");
        // The expected text appends the URI's string form to a fixed prefix for each step.
        assertEquals("Scoped storage delete failed. uri=" + uri, new FailureMessage(uri, 0).invoke());
        assertEquals("Scoped storage delete failed. uri=" + uri, new FailureMessage(uri, 1).invoke());
        assertEquals("Save SAF tree uri failed. uri=" + uri, new FailureMessage(uri, 2).invoke());
    }
}
