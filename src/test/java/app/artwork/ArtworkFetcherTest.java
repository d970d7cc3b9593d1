/*
 * Tests how artwork is located and keyed: requests that try their sources in order, playlist
 * covers that fall back to another request, and the loader factory that picks the models and sizes
 * it will serve. Each test writes real files into a temporary folder and runs a fetcher through
 * load(), which gets the result back through the Result callback. The cache-key test checks the
 * exact key strings. A change to any key format has to be made here too.
 */
package app.artwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Artwork that lists, player and widgets show: where a cover comes from, and under which cache key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtworkFetcherTest {
    /**
     * A fresh folder for each test, removed afterwards, so tests can reuse file names such as
     * song.jpg.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Robolectric's application stands in as the context every fetcher and factory is built with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates a file in this test's folder holding the text as UTF-8. newFile throws if the same
     * name is used twice in one test.
     */
    private File file(String name, String content) throws IOException {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Collects what a fetcher hands to Glide. */
    private static final class Result implements DataFetcher.DataCallback<InputStream> {
        /**
         * Stays null unless onDataReady ran, so a null here means no data was delivered.
         */
        byte[] data;
        /**
         * Stays null unless onLoadFailed ran. A successful load leaves it null.
         */
        Exception failure;

        @Override
        public void onDataReady(InputStream stream) {
            // Reads the stream in 256-byte chunks until read returns -1. An IOException is raised
            // as an AssertionError, so a broken stream fails the test instead of looking like an
            // empty cover.
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                data = out.toByteArray();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            failure = e;
        }
    }

    /**
     * The result is read straight after loadData returns, so these tests rely on the callback
     * having run by then. cleanup comes after the bytes are copied.
     */
    private Result load(ArtworkFetcher fetcher) {
        Result result = new Result();
        fetcher.loadData(Priority.NORMAL, result);
        fetcher.cleanup();
        return result;
    }

    @Test
    public void songCoverComesFromTheFirstSourceThatOpens() throws IOException {
        File custom = file("custom.jpg", "custom cover");
        // The sources are tried in list order. The missing file and the folder itself cannot be
        // read as a file, so the third source, custom.jpg, is served and album.jpg is never
        // reached.
        ArtworkRequest request = new ArtworkRequest(new SongCacheKey(5L), Arrays.asList(
                new LocalFileSource(new File(folder.getRoot(), "missing.jpg").getPath()),
                new LocalFileSource(folder.getRoot().getPath()),
                new LocalFileSource(custom.getPath()),
                new LocalFileSource(file("album.jpg", "album cover").getPath())));

        Result result = load(new ArtworkFetcher(context, request));

        assertNull(result.failure);
        assertArrayEquals("custom cover".getBytes(StandardCharsets.UTF_8), result.data);
    }

    @Test
    public void requestWithNothingToOpenFailsNamingItsKey() {
        // The only source does not exist, so no data is delivered. The failure message ends with
        // the request's cache key, here the one built from AlbumCacheKey(7).
        ArtworkRequest request = new ArtworkRequest(new AlbumCacheKey(7L),
                Collections.singletonList(new LocalFileSource("/no/such/cover.jpg")));

        Result result = load(new ArtworkFetcher(context, request));

        assertNull(result.data);
        assertEquals("Artwork not found: " + request.getCacheKey(), result.failure.getMessage());
    }

    @Test
    public void playlistCoverUsesItsFileElseTheFallbackSongArtwork() throws IOException {
        // Three cases are checked. An existing cover file gives its own bytes. The missing
        // /gone.jpg gives the fallback request's song cover. A blank path with no fallback fails
        // with "Playlist cover is empty".
        File cover = file("playlist.jpg", "playlist cover");
        ArtworkRequest fallback = new ArtworkRequest(new SongCacheKey(1L),
                Collections.singletonList(new LocalFileSource(file("song.jpg", "song cover").getPath())));

        assertArrayEquals("playlist cover".getBytes(StandardCharsets.UTF_8),
                load(new ArtworkFetcher(context, new PlaylistCoverModel(3L, cover.getPath(), fallback))).data);
        assertArrayEquals("song cover".getBytes(StandardCharsets.UTF_8),
                load(new ArtworkFetcher(context, new PlaylistCoverModel(3L, "/gone.jpg", fallback))).data);
        assertEquals("Playlist cover is empty",
                load(new ArtworkFetcher(context, new PlaylistCoverModel(3L, " ", null))).failure.getMessage());
    }

    @Test
    public void cacheKeysFollowIdentitySourcesAndCoverFile() throws IOException {
        // A request's key is its identity key followed by each source's key, joined with "|" in
        // list order. Reordering the sources therefore changes the key.
        ArtworkRequest request = new ArtworkRequest(new SongCacheKey(5L),
                Arrays.asList(new LocalFileSource("/a.jpg"), new MediaStoreAlbumSource(9L)));
        assertEquals("song:5|local:/a.jpg|mediaStoreAlbum:9", request.getCacheKey());

        // The load data's source key wraps exactly the request's key string, so the request's key
        // is what the cache is keyed on.
        ModelLoader.LoadData loadData = new ArtworkLoaderFactory(context, 0, false)
                .buildLoadData(request, 100, 100, new Options());
        assertEquals(new ObjectKey("song:5|local:/a.jpg|mediaStoreAlbum:9"), loadData.sourceKey);

        File cover = file("cover.jpg", "v1");
        PlaylistCoverModel model = new PlaylistCoverModel(4L, cover.getPath(), request);
        // A playlist key is made of the id, the cover path, the file's lastModified and the
        // fallback request's key. Changing the file's timestamp is therefore enough to change the
        // key.
        assertEquals("4:" + cover.getPath() + "@" + cover.lastModified() + "@2:" + request.getCacheKey(), model.getCacheKey());
        // A replaced cover file gets a new key, so the old cached cover is not shown.
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write("version 2".getBytes(StandardCharsets.UTF_8));
        }
        assertNotEquals(model.getCacheKey(), new PlaylistCoverModel(4L, cover.getPath(), request).getCacheKey());
    }

    @Test
    public void loadersTakeOnlyTheModelsTheyCanServe() {
        // This factory accepts a playlist model whose cover path has text and refuses one whose
        // path is only spaces.
        ArtworkLoaderFactory playlists = new ArtworkLoaderFactory(context, 1, false);
        assertTrue(playlists.handles(new PlaylistCoverModel(1L, "/p.jpg", null)));
        assertFalse(playlists.handles(new PlaylistCoverModel(1L, "  ", null)));

        Uri image = Uri.parse("content://media/external/images/media/5");
        // The two-argument factory accepts an image content Uri but not a video one.
        ArtworkLoaderFactory thumbnails = new ArtworkLoaderFactory(context, 3);
        assertTrue(thumbnails.handles(image));
        assertFalse(thumbnails.handles(Uri.parse("content://media/external/video/media/5")));
        // Thumbnails serve sizes up to 512x384 only.
        assertTrue(thumbnails.buildLoadData(image, 512, 384, new Options()) != null);
        // One pixel wider than 512 gives null, so 512 by 384 is the largest size served.
        assertNull(thumbnails.buildLoadData(image, 513, 384, new Options()));
    }
}
