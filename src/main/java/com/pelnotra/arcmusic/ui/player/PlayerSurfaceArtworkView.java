/*
 * Hosts the artwork image, the tap-to-seek overlay and a snapshot view, and runs the outgoing side
 * of a swipe between artworks. Interaction, click and seek listeners are forwarded to the control
 * view. startSwipe captures the current artwork into a bitmap shown by the snapshot view, lets the
 * caller replace the content, then parks the image one width off-screen. reset() undoes all of
 * this: it recycles the snapshot and restores alpha and elevation. A swipe happens only when
 * swipeDirection is nonzero, and the methods here only ever set it back to zero.
 */
package com.pelnotra.arcmusic.ui.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import app.runtime.ResultUtils;

import kotlin.Result;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnotra.arcmusic.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class PlayerSurfaceArtworkView extends FrameLayout {
    public final FrameLayout pauseScaleLayer;
    public final ShapeableImageView artworkImage;
    public final PlayerSurfaceArtworkControlView artworkControlView;
    public final PlayerSurfaceArtworkSnapshotView outgoingSnapshotView;
    /**
     * Bitmap shown by outgoingSnapshotView; clearSnapshot recycles it.
     */
    public Bitmap outgoingSnapshot;
    /**
     * Zero means no swipe; the sign chooses which side the new artwork enters from.
     */
    public int swipeDirection;
    public boolean exitingTransition;
    public boolean slideInProgress;
    /**
     * Elevation before the snapshot lift; null while no lift is applied.
     */
    public Float baseTranslationZ;
    /**
     * Alpha the artwork had before it was hidden for a transition; reset() puts it back.
     */
    public float savedArtworkAlpha = 1.0F;
    public ViewPropertyAnimator pendingAnimator;
    /**
     * Grows by one on each detach; resetGeneration grows by one on each reset.
     */
    public long detachGeneration;
    public long resetGeneration;

    public PlayerSurfaceArtworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without clipping, children translated outside their bounds are still drawn.
        this.setClipChildren(false);
        this.setClipToPadding(false);
        LayoutInflater.from(context).inflate(R.layout.view_player_surface_artwork, this, true);
        View pauseScaleLayer;
        View artworkImage;
        View artworkControlView;
        View outgoingSnapshotView;
        pauseScaleLayer = findViewById(R.id.pauseScaleLayer);
        pauseScaleLayer.getClass();
        this.pauseScaleLayer = (FrameLayout) pauseScaleLayer;
        artworkImage = findViewById(R.id.artworkImage);
        artworkImage.getClass();
        this.artworkImage = (ShapeableImageView) artworkImage;
        artworkControlView = findViewById(R.id.artworkControlView);
        artworkControlView.getClass();
        this.artworkControlView = (PlayerSurfaceArtworkControlView) artworkControlView;
        outgoingSnapshotView = findViewById(R.id.outgoingSnapshotView);
        outgoingSnapshotView.getClass();
        this.outgoingSnapshotView = (PlayerSurfaceArtworkSnapshotView)
                outgoingSnapshotView;
    }

    public final void setArtworkBitmap(Bitmap bitmap) {
        // getClass() throws on null, so a null bitmap is rejected here.
        bitmap.getClass();
        this.artworkImage.setImageBitmap(bitmap);
    }

    public final void setArtworkDrawable(Drawable drawable) {
        this.artworkImage.setImageDrawable(drawable);
    }

    /**
     * Rebuilds the shape model with the same radius on all four corners.
     */
    public final void setCornerRadius(float radius) {
        ShapeableImageView artworkImage = this.artworkImage;
        Object builder = artworkImage.getShapeAppearanceModel().toBuilder();
        ((ShapeAppearanceModel.Builder)builder).setAllCornerSizes(radius);
        artworkImage.setShapeAppearanceModel(((ShapeAppearanceModel.Builder)builder).build());
    }

    public final void setInteractionActive(boolean active) {
        this.artworkControlView.setInteractionActive(active);
    }

    public final void setOnControlClickListener(View.OnClickListener listener) {
        this.artworkControlView.setOnClickListener(listener);
    }

    public final void setOnSeekByListener(Function1 task) {
        this.artworkControlView.setOnSeekBy(task);
    }

    /**
     * Without a direction, or while a slide or exit is already running, the content is swapped
     * with no animation. Otherwise the old artwork is snapshotted first, so it stays on screen
     * while resetArtwork loads the new one.
     */
    public final void startSwipe(Function0 resetArtwork) {
        if (this.swipeDirection == 0 || this.slideInProgress || this.exitingTransition) {
            resetArtwork.invoke();
            return;
        }
        this.captureSnapshot();
        // If no snapshot could be taken, the artwork is hidden here instead, so either way it is
        // transparent when resetArtwork runs.
        if (this.outgoingSnapshot == null) {
            this.savedArtworkAlpha = this.artworkImage.getAlpha();
            this.artworkImage.setAlpha(0.0F);
        }
        resetArtwork.invoke();
        // The artwork starts one view width off-screen, opposite to the swipe direction.
        ShapeableImageView artwork = this.artworkImage;
        artwork.animate().cancel();
        // With swipeDirection 1 on a 1080 px view, the artwork starts at -1080.
        float startX = (float)(-this.swipeDirection) * (float) this.getWidth();
        artwork.setTranslationX(startX);
        artwork.setScaleX(1.0F);
        artwork.setScaleY(1.0F);
        // Blocks further swipes and snapshots until reset().
        this.slideInProgress = true;
    }

    /**
     * Cancels the image's animation, recycles any snapshot, and returns the image to its
     * untranslated, unscaled state with its saved alpha. The elevation lift is undone only if one
     * was applied.
     */
    public final void reset() {
        long nextGeneration = this.resetGeneration + 1L;
        this.resetGeneration = nextGeneration;
        ShapeableImageView artwork = this.artworkImage;
        artwork.animate().cancel();
        this.clearSnapshot();
        artwork.setTranslationX(0.0F);
        artwork.setAlpha(this.savedArtworkAlpha);
        artwork.setScaleX(1.0F);
        artwork.setScaleY(1.0F);
        this.swipeDirection = 0;
        this.exitingTransition = false;
        this.slideInProgress = false;
        Float baseTranslationZ = this.baseTranslationZ;
        if (baseTranslationZ != null) {
            this.setTranslationZ(baseTranslationZ);
        }
        this.baseTranslationZ = null;
    }

    /**
     * True while any part of a transition remains, including a snapshot still on screen.
     */
    public boolean getHasActiveTransition() {
        return this.swipeDirection != 0 || this.exitingTransition || this.slideInProgress || this.outgoingSnapshot != null;
    }

    @Override
    public final void onDetachedFromWindow() {
        // The pending animator is stopped and cleared before reset() runs.
        this.detachGeneration++;
        ViewPropertyAnimator pendingAnimator = this.pendingAnimator;
        this.pendingAnimator = null;
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
        }
        this.reset();
        this.artworkControlView.cancelGesture();
        super.onDetachedFromWindow();
    }

    public final void captureSnapshot() {
        // Skipped without a direction, during a slide or exit, or when a snapshot already exists,
        // so at most one snapshot is held at a time.
        if (this.swipeDirection == 0 || exitingTransition || slideInProgress ||
                outgoingSnapshot != null) {
            return;
        }

        // Copies the current artwork into the snapshot view and hides the artwork itself.
        Bitmap snapshotBitmap = null;
        ShapeableImageView source = artworkImage;
        // A zero-sized or hidden image has nothing to copy, so no snapshot is taken.
        if (source.getWidth() > 0 &&
                source.getHeight() > 0 &&
                source.isShown()) {
            Object bitmap;
            try {
                bitmap = Bitmap.createBitmap(source.getWidth(),
                        source.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (Throwable t) {
                bitmap = new Result.Failure(t);
            }
            Bitmap bitmapInstance = (Bitmap) (bitmap instanceof Result.Failure ? null : bitmap);
            if (bitmapInstance != null) {
                Object drawn;
                try {
                    Canvas canvas = new Canvas(bitmapInstance);
                    source.draw(canvas);
                    drawn = bitmapInstance;
                } catch (Throwable t) {
                    drawn = new Result.Failure(t);
                }

                Object error = ResultUtils.exceptionOrNull(drawn);
                if (error == null) {
                    snapshotBitmap = (Bitmap) drawn;
                } else {
                    // If drawing throws, the half-drawn bitmap is recycled and no snapshot is
                    // used.
                    if (!bitmapInstance.isRecycled()) {
                        bitmapInstance.recycle();
                    }
                }

            }
        }

        if (snapshotBitmap == null) return;
        PlayerSurfaceArtworkSnapshotView snapshotView = outgoingSnapshotView;
        snapshotView.animate().cancel();

        snapshotView.setTranslationX(0f);
        // The snapshot copies the image's alpha and the pause layer's scale about the view's
        // centre, so it lines up with the artwork it covers.
        snapshotView.setAlpha(source.getAlpha());
        snapshotView.setPivotX(getWidth() / 2f);
        snapshotView.setPivotY(getHeight() / 2f);
        snapshotView.setScaleX(pauseScaleLayer.getScaleX());
        snapshotView.setScaleY(pauseScaleLayer.getScaleY());
        if (snapshotView.snapshotBitmap != snapshotBitmap) {
            snapshotView.snapshotBitmap = snapshotBitmap;
            snapshotView.invalidate();
        }
        snapshotView.setVisibility(VISIBLE);

        outgoingSnapshot = snapshotBitmap;

        // Lift the view by 1dp while the snapshot is shown; reset() restores the original value.
        if (baseTranslationZ == null) {
            baseTranslationZ = getTranslationZ();
            // With a density of 3 the lift is 3 px. Storing the base only once keeps repeated
            // calls from lifting further.
            float density = getResources().getDisplayMetrics().density;
            setTranslationZ(getTranslationZ() + 1f * density);
        }
        // This is the alpha reset() restores after the image is hidden here.
        savedArtworkAlpha = source.getAlpha();
        source.setAlpha(0f);
    }

    public final void clearSnapshot() {
        // The field is cleared and the snapshot view lets go of the bitmap before it is recycled,
        // so neither keeps a recycled bitmap. The snapshot view's transforms go back to identity.
        Bitmap bitmap = outgoingSnapshot;
        outgoingSnapshot = null;
        PlayerSurfaceArtworkSnapshotView snapshotView = outgoingSnapshotView;
        snapshotView.animate().cancel();
        snapshotView.setVisibility(INVISIBLE);
        if (snapshotView.snapshotBitmap != null) {
            snapshotView.snapshotBitmap = null;
            snapshotView.invalidate();
        }
        snapshotView.setTranslationX(0f);
        snapshotView.setAlpha(1f);
        snapshotView.setScaleX(1f);
        snapshotView.setScaleY(1f);

        if (bitmap == null || bitmap.isRecycled()) return;

        bitmap.recycle();
    }

    public PlayerSurfaceArtworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSurfaceArtworkView(Context context) {
        this(context, null, 0);
    }
}
