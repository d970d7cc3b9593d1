/*
 * Receives image-load callbacks for one song's artwork and applies the outcome through the
 * ArtworkController it was built with. Each callback that changes anything first asks the
 * controller's enabledFlow whether results for song.mediaId are still wanted, and does nothing
 * when they are not. A successful load copies the bitmap, hands it to the artwork view through a
 * swipe task and derives a background color from the palette. A failed load, or a copy that fails,
 * shows the placeholder instead. The optional onReady callback runs only after a result that was
 * still wanted.
 */
package app.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.artwork.BitmapPalette;
import app.library2.UiActionRunner;
import app.playback.PlaybackTask;
import callbacks.Supplier;
import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;
import imagetarget.BaseImageTarget;
import app.media.MediaMetadata;
import kotlin.Result;
import ui.palette.Palette;
import ui.palette.ColorSample;
import ui.palette.ColorSwatch;

public final class ArtworkLoadTarget extends BaseImageTarget {
    /**
     * When false, the start of a load leaves the current artwork alone instead of switching to the
     * placeholder.
     */
    public final boolean allowPlaceholder;
    public final ArtworkController controller;
    public final MediaMetadata song;
    /**
     * May be null; when set it is invoked after a wanted result has been applied, on success and
     * on failure alike.
     */
    public final Supplier onReady;

    public ArtworkLoadTarget(boolean showPlaceholder, ArtworkController controller, MediaMetadata song, Supplier onReady) {
        this.allowPlaceholder = showPlaceholder;
        this.controller = controller;
        this.song = song;
        this.onReady = onReady;
    }


    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        ArtworkController controller = this.controller;
        // enabledFlow returns a Boolean for the media id, so a load that finishes after another
        // song became current is dropped here.
        if ((Boolean) controller.enabledFlow.invoke(song.mediaId)) {
            controller.showPlaceholder();
            Supplier onReady = this.onReady;
            if (onReady != null) {
                onReady.invoke();
                return;
            }
        }
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        boolean allowPlaceholder = this.allowPlaceholder;
        if (!allowPlaceholder) {
            return;
        }
        ArtworkController controller = this.controller;
        if ((Boolean) controller.enabledFlow.invoke(song.mediaId)) {
            controller.showPlaceholder();
            return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Clearing the request changes nothing, so the artwork on screen stays until a later
        // result replaces it.
        return;
    }

    @Override
    public final void onResourceReady(Object resource) {
        BitmapPalette bitmapPalette = (BitmapPalette) resource;
        ArtworkController controller = this.controller;
        PlayerSurfaceArtworkView artworkView = controller.artworkView;
        if ((Boolean) controller.enabledFlow.invoke(song.mediaId)) {

            Object copyResult;
            try {
                // The copy is an immutable ARGB_8888 bitmap; any exception is wrapped in a
                // Result.Failure, which the next step maps to null so the placeholder is shown
                // instead.
                copyResult = bitmapPalette.bitmap.copy(Bitmap.Config.ARGB_8888, false);
            } catch (Throwable error) {
                copyResult = new Result.Failure(error);
            }
            Bitmap bitmap = (Bitmap) (copyResult instanceof Result.Failure ? null : copyResult);
            if (bitmap != null) {

                // Clearing currentState makes the next applyState call swap the placeholder in
                // even when force is false, because applyState compares against this field.
                controller.pending = false;
                controller.currentState = null;

                PlaybackTask task = new PlaybackTask(controller, 11, bitmap);
                artworkView.startSwipe(task);
            } else {

                // showPlaceholder also sends the default background color, but the palette color
                // chosen below is sent right after it and wins.
                controller.showPlaceholder();

            }

            UiActionRunner backgroundColorFlow = controller.backgroundColorFlow;

            Palette palette = bitmapPalette.palette;
            int color;

            // The color falls back in order: primary background swatch, then secondary background
            // swatch, then the theme attribute appColorPlayerBackground, and gray_charcoal_900
            // only if the theme gives no value.
            ColorSample sw = palette.getSwatchForTarget(ColorSwatch.BACKGROUND_PRIMARY);
            if (sw != null) {
                color = sw.rgb;
            } else {
                sw = palette.getSwatchForTarget(ColorSwatch.BACKGROUND_SECONDARY);
                if (sw != null) {
                    color = sw.rgb;
                } else {

                    Context viewContext = artworkView.getContext();
                    viewContext.getClass();

                    int defaultColor = artworkView.getContext().getColor(R.color.gray_charcoal_900);
                    Integer fallback = h4_2.l(viewContext, R.attr.appColorPlayerBackground);
                    color = (fallback != null) ? fallback : defaultColor;


                }
            }

            backgroundColorFlow.invoke(color);
            Supplier onReady = this.onReady;
            if (onReady != null) {

                onReady.invoke();

            }
        }

    }


}
