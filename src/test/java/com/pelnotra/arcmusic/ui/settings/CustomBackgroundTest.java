/*
 * Writes a small PNG to a temporary folder and picks it through the theme screen's image card. The
 * test answers the started picker intent itself with the file's URI, then follows the app to the
 * crop screen. From there it navigates to the preview with the picked copy's path, applies it and
 * reads the stored background settings. It checks that the pick was copied into a cache folder and
 * that the applied image lives under the app's files directory.
 */
package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;
import app.background.AppBackgroundSettings;
import app.background.ImageFileSource;
import app.background.ThemeBackgroundStore;
import com.pelnotra.arcmusic.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 52: settings -> theme -> image card: the picked photo is cropped, previewed and applied as the app background. */
@RunWith(RobolectricTestRunner.class)
public class CustomBackgroundTest {
    /**
     * The folder, with the photo in it, is deleted after each test.
     */
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void pickedPhotoBecomesTheBackground() throws Exception {
        File photo = dir.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 90 by 160 bitmap is enough to decode. PNG is lossless, so the quality value
            // 100 has no effect.
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.settings().getBinding().settingRow8.performClick();
        MusicThemeFragment themes = (MusicThemeFragment) app.screen();
        themes.getBinding().imageThemeCard.performClick();
        // The image card starts a picker for a result; the test takes that intent instead of
        // running a picker.
        Intent picker = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        // receiveResult delivers RESULT_OK with the file URI to the activity's result callback, as
        // a returning picker would.
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.await(() -> app.screen() instanceof MusicThemeImageCropFragment);
        // The photo was copied to the cache for cropping.
        String copy = (String) ((MusicThemeImageCropFragment) app.screen()).imagePath.getValue();
        assertTrue(copy, copy.contains("/theme_background_cache/picked_"));

        // CanHub's crop view needs EGL, which Robolectric lacks: its Done hands the preview the
        // cropped copy as it would (SuspendTask 15), here the picked copy.
        Bundle args = new Bundle();
        // The preview reads the image path from this argument; its bitmap, awaited below, comes
        // from that path.
        args.putString("arg_image_path", copy);
        NavHostFragment.findNavController(app.screen()).navigate(R.id.action_musicThemeImageCropFragment_to_musicThemeImagePreviewFragment, args);
        MusicThemeImagePreviewFragment preview = (MusicThemeImagePreviewFragment) app.screen();
        // Waiting for the bitmap means Apply acts on a loaded image.
        app.await(() -> preview.getSourceBitmap() != null);
        preview.getBinding().applyButton.performClick();

        app.await(() -> app.screen() instanceof MusicThemeFragment);
        // first reads the store's current value once, blocking until it is available.
        AppBackgroundSettings stored = (AppBackgroundSettings) FromStart.first(ThemeBackgroundStore.INSTANCE.settingsFlow(app.activity));
        String path = ((ImageFileSource) stored.activeSource).filePath;
        // The path lies under files/theme_background, so the applied image is kept in the app's
        // own storage rather than the crop cache.
        assertTrue(path, path.startsWith(new File(app.activity.getFilesDir(), "theme_background").getPath()));
    }
}
