/*
 * Checks that resolving a song's path against a picked storage-access tree gives that tree's
 * document URI only when the path lies under the tree's folder on the same volume, and null
 * otherwise. Each case goes through resolve, which fixes the tree to MUSIC_TREE.
 */
package app.songdelete2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 24 (delete songs, storage-access fallback): a song is deleted through the picked folder only
 * when its file lies inside that folder on the same volume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DocumentTreeTest {
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * The tree's document id is "primary:Music", so only paths under /storage/emulated/0/Music
     * count as inside it in these cases.
     */
    private static final Uri MUSIC_TREE = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Music");

    private static Uri resolve(String path) {
        return DocumentFileHelper.resolveDocumentUri(MUSIC_TREE, new SongDeleteTarget(1L, 10L, path), null);
    }

    @Test
    public void aSongInsideThePickedFolderIsItsDocument() {
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(MUSIC_TREE, "primary:Music/Rock/a.mp3"),
                resolve("/storage/emulated/0/Music/Rock/a.mp3"));
    }

    @Test
    public void songsOutsideTheFolderOrOnAnotherVolumeAreNot() {
        assertNull(resolve("/storage/emulated/0/Download/a.mp3"));
        assertNull(resolve("/storage/1A2B-3C4D/Music/a.mp3"));
        // MusicVideos starts with the same letters as Music but is a different folder, so a plain
        // string-prefix match would wrongly accept it; the expected result is null.
        assertNull(resolve("/storage/emulated/0/MusicVideos/a.mp3"));
        assertNull(resolve("/data/local/a.mp3"));
    }
}
