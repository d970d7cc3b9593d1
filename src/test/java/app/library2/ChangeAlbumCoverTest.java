/*
 * Drives the running app through its cover-change flows and checks where each new cover is stored,
 * reading the database after the dialogs close. pickAndCrop answers the system image picker with a
 * generated PNG and then calls crop. crop waits for the crop fragment and, on its view's lifecycle
 * scope, starts the coroutine that finishes a crop, passing a blank 64 by 64 bitmap.
 * changeAlbumCover runs the album flow from the menu to the save confirmation and returns the
 * stored file. The online search test serves a PNG from a local HTTP server and answers the page's
 * script itself.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.artist.MediaActionCoroutine;
import app.db.model.SongEntity;
import app.dispatch2.PlayMode2;
import app.imagecrop.ImageCropFragment;
import app.main.ArtworkController;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.ProgramWithSongs;
import com.pelnotra.arcmusic.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 19: a new cover from the gallery, cropped and stored, for an album (in album_covers, the replaced one
 * deleted; a song plays with the album's cover and reloads the next one), a song (Edit tags, Save) and a playlist
 * (in playlist_covers); and an album's cover found by the online search.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAlbumCoverTest {
    /**
     * Holds the picked photos; addSongs is also given its root.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;
    private ProgramWithSongs program;
    private HttpServer server;

    @After
    public void finish() {
        // program is set only in the first test; the server is set only in the online search test.
        if (program != null) program.finish();
        endTest(controller);
        // stop(0) closes the server without waiting for exchanges in progress.
        if (server != null) server.stop(0);
    }

    @Test
    public void anAlbumsNewCoverIsStoredAndASongPlaysAfter() throws Exception {
        program = new ProgramWithSongs("Ann", "Days", "Morning", "Noon");
        program.start();
        FragmentActivity activity = program.getActivity();
        File first = changeAlbumCover(activity);
        assertEquals("album_covers", first.getParentFile().getName());

        ((SongsTabFragment) tab(activity, 0)).playbackHandler.play(program.getSongIds().get(1), PlayMode2.PRESERVE_CURRENT);
        // Playing the second song, Noon, gives a queue of Noon then Morning.
        program.await("the songs play from the tapped one", () -> program.queue().equals(List.of("Noon", "Morning")));
        // The player's artwork controller; its current load request is turned into text and
        // searched for the cover's path.
        ArtworkController artwork = ((MainActivity) activity).playerSurfaceBinder.artworkHandler;
        program.await("the player's artwork request lists the album's cover", () ->
                artwork.target != null && String.valueOf(artwork.target.getRequest()).contains(first.getPath()));

        // A new cover while the album's song plays: the player reloads its artwork with it.
        File second = changeAlbumCover(activity);
        // The second cover is a new file, and the first one is deleted rather than overwritten.
        assertTrue(second.isFile() && !second.equals(first) && !first.exists());
        program.await("the player's artwork request lists the album's new cover", () ->
                artwork.target != null && String.valueOf(artwork.target.getRequest()).contains(second.getPath()));
    }

    /** Album menu -> Change cover -> From gallery, cropped and confirmed; returns the album's stored cover. */
    private File changeAlbumCover(FragmentActivity activity) throws Exception {
        // Each step opens the next sheet from the one before it, by its visible text.
        openAlbumMenu(activity, program.getAlbumId());
        click(shown(activity, "album_action_menu_bottom_sheet").requireView(), activity.getString(R.string.change_cover));
        click(shown(activity, "album_cover_options_bottom_sheet").requireView(), activity.getString(R.string.from_gallery));
        pickAndCrop(activity, "album_cover_crop_dialog");
        waitFor("the save confirmation", () -> shown(activity, "album_cover_save_confirm_dialog") != null);
        confirm(shown(activity, "album_cover_save_confirm_dialog"));
        waitFor("the cover flow closes", () -> shown(activity, "album_cover_change_flow") == null);
        // The album's artworkPath column gives the stored cover's path.
        return new File(program.column("SELECT artworkPath FROM albums WHERE id = " + program.getAlbumId()).get(0));
    }

    @Test
    public void aSongsNewCoverIsSavedWithItsTags() throws Exception {
        SongEntity song = addSongs(dir.getRoot(), "Blue", "One").get(0);
        controller = start();
        FragmentActivity activity = controller.get();
        EditSongTagsFragment dialog = openEditTags(activity, song);
        dialog.getBinding().changeCoverButton.performClick();
        // idle lets the options sheet appear before its row is clicked.
        idle();
        click(shown(activity, "song_artwork_options_bottom_sheet").requireView(), activity.getString(R.string.from_gallery));
        pickAndCrop(activity, "song_artwork_crop_dialog");
        // After the crop, the dialog's state holds a pending cover path; Save is pressed only once
        // that path is there.
        waitFor("the pending cover", () -> ((EditSongTagsUiState) dialog.getViewModel().state.getValue()).pendingArtworkPath != null);
        dialog.getBinding().saveButton.performClick();
        assertTrue(toast(R.string.tags_saved, R.string.failed_to_save_tags));
        // song(id) reads the row again, and its customArtworkPath must name an existing file.
        assertTrue(new File(song(song.id).customArtworkPath).isFile());
    }

    @Test
    public void aPlaylistsNewCoverIsStored() throws Exception {
        // An empty playlist named Road; its id picks its row out of the tab.
        long id = addPlaylist("Road", List.of());
        controller = start();
        FragmentActivity activity = controller.get();
        PlaylistsTabFragment tab = (PlaylistsTabFragment) tab(activity, 1);
        PlaylistAdapter adapter = (PlaylistAdapter) tab.getAdapterLazy().getValue();
        // A one-slot array lets the wait lambda keep the entry it found, because a Java lambda
        // cannot assign a local variable.
        Object[] entry = new Object[1];
        waitFor("the playlist's row", () -> (entry[0] = adapter.getCurrentList().stream().filter(e ->
                e instanceof PlaylistSummaryEntry && ((PlaylistSummaryEntry) e).playlist.id == id).findFirst().orElse(null)) != null);
        // A click on the playlist's entry opens its action menu, which the next step uses.
        adapter.onSongClick.invoke(entry[0]);
        idle();
        click(shown(activity, "playlist_action_menu_bottom_sheet").requireView(), activity.getString(R.string.change_cover));
        pickAndCrop(activity, "playlist_cover_crop_dialog");
        // No confirmation step is taken for the playlist; the test waits until customCoverPath is
        // set.
        waitFor("the playlist's cover", () -> column("SELECT customCoverPath FROM playlists WHERE id = " + id).get(0) != null);
        assertEquals("playlist_covers", new File(column("SELECT customCoverPath FROM playlists WHERE id = " + id).get(0)).getParentFile().getName());
    }

    @Test
    public void anImageLongPressedInTheOnlineSearchBecomesTheAlbumsCover() throws Exception {
        // The image the page shows is served here, on this machine.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 60 by 60 image, compressed to PNG in memory.
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 takes any free port; the script answer below reads the real port from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            // The declared length is the PNG's exact byte count, and the bytes follow it.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        SongEntity song = addSongs(dir.getRoot(), "Cover", "C1").get(0);
        controller = start();
        FragmentActivity activity = controller.get();
        openAlbumMenu(activity, song.albumEntityId);
        click(shown(activity, "album_action_menu_bottom_sheet").requireView(), activity.getString(R.string.change_cover));
        click(shown(activity, "album_cover_options_bottom_sheet").requireView(), activity.getString(R.string.search_online));
        OnlineCoverSearchFragment search = (OnlineCoverSearchFragment) shown(activity, "OnlineCoverSearchDialog");
        WebView page = search.getBinding().webView;
        // The search page's URL must carry the image search query, with the words joined by '+'.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("tbm=isch&q=Cover+Artist+album+cover"));

        // The web engine's part, which Robolectric's WebView lacks: nothing under the finger for the hit test,
        // the touch and the long press handed to the view's listeners, and the candidate script's answer.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        // A finger-down at x 120, y 300 gives the page a touch point before the long press.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 300, 0));
        // The long press is sent straight to the view's listener.
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        waitFor("the candidate script", () -> {
            // Each pass runs 100 ms of main looper work, which lets the page's script call go out.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(page).getLastEvaluatedJavascriptCallback() != null;
        });
        ValueCallback<String> script = shadowOf(page).getLastEvaluatedJavascriptCallback();
        // The script is answered with a JSON array holding one candidate, the served image, marked
        // preferred.
        script.onReceiveValue("[{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png\",\"preferred\":true}]");
        waitFor("the preview", () -> shown(activity, "online_cover_preview_dialog") != null);
        CoverPreviewDialogFragment preview = (CoverPreviewDialogFragment) shown(activity, "online_cover_preview_dialog");
        // Use is found in the dialog window's own decor view, since the preview is a dialog.
        click(preview.requireDialog().getWindow().getDecorView(), activity.getString(R.string.use));
        // The online flow enters the crop directly, with no picker.
        crop(activity, "online_cover_crop_dialog");
        waitFor("the save confirmation", () -> shown(activity, "online_cover_album_save_confirm_dialog") != null);
        confirm(shown(activity, "online_cover_album_save_confirm_dialog"));
        waitFor("the search closes", () -> shown(activity, "OnlineCoverSearchDialog") == null);
        // The album's artwork ends up in album_covers here too.
        assertEquals("album_covers", new File(column("SELECT artworkPath FROM albums WHERE id = " + song.albumEntityId).get(0)).getParentFile().getName());
    }

    /** The system picker answers with a photo; the crop under the tag opens on it and its Done is pressed. */
    private void pickAndCrop(FragmentActivity activity, String cropTag) throws Exception {
        // The picked photo is a blank 90 by 160 PNG written to a new temporary file.
        File photo = dir.newFile();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker must already have been started for a result; its intent is answered with
        // RESULT_OK and the photo's file URI.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop(activity, cropTag);
    }

    /**
     * CanHub's crop view needs EGL, which Robolectric lacks: Done's step after the view's crop runs with the
     * bitmap the view would give (CropClickListener).
     */
    @SuppressWarnings("unchecked")
    private static void crop(FragmentActivity activity, String cropTag) {
        // The fragment's view is awaited as well, because getViewLifecycleOwner throws while the
        // fragment has no view.
        waitFor("the crop", () -> shown(activity, cropTag) != null && shown(activity, cropTag).getView() != null);
        ImageCropFragment crop = (ImageCropFragment) shown(activity, cropTag);
        // The raw Function2 cast lets Java pass the coroutine to launch, which is why the
        // unchecked warning is suppressed. Running it on the view's lifecycle scope ties it to the
        // crop's view, so it is cancelled if that view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(crop.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (Function2) new MediaActionCoroutine(crop, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), null, 5));
        // idle runs the launched work before the caller waits for the next dialog.
        idle();
    }
}
