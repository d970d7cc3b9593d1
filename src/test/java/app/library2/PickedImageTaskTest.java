/*
 * A Robolectric test of the task that copies a picked image. It writes five known bytes to a file
 * in the app's files directory. It then runs the task on that file's URI in runBlocking from Java.
 * It checks that the returned file is inside the cache's playlist_cover_cache folder and holds the
 * same bytes.
 */
package app.library2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 19 (cover from the gallery): the picked picture is copied into the cover's own cache folder before cropping. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickedImageTaskTest {
    @Test
    public void aPickedPlaylistCoverIsCopiedIntoThePlaylistCoverCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picked = new File(context.getFilesDir(), "picked.jpg");
        // Distinct byte values make a byte-for-byte comparison show that the content was copied,
        // not just that a file was created.
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picked.toPath(), bytes);

        // PickedImageTask is passed to runBlocking as the coroutine body, and its result is the
        // copied File.
        File copy = (File) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new PickedImageTask(context, Uri.fromFile(picked), null, 1));

        // Comparing the parent folder shows where the copy went; the file's own name is left
        // unchecked.
        assertEquals(new File(context.getCacheDir(), "playlist_cover_cache"), copy.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }
}
