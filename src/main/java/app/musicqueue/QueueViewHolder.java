/*
 * Holds one queue row's view binding and the Glide request manager the adapter passes in.
 * bindArtwork loads the item's artwork request into the cover image, using the small-cover options
 * and the row's theme. updatePlayingState shows the indicator only on the current row. When its
 * drawable is an AnimationDrawable, it starts that animation only while the current song plays.
 */
package app.musicqueue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.artwork.CoverSmallConfig;
import app.ui.binding.PlayerBarBinding;

import com.bumptech.glide.RequestManager;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * ViewHolder for a play queue item.
 */
public final class QueueViewHolder extends ViewHolder {
    public final PlayerBarBinding binding;
    public final RequestManager requestManager;

    public QueueViewHolder(final PlayerBarBinding binding, final RequestManager requestManager) {
        // The binding's root layout is the item view that RecyclerView reuses for this holder.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.requestManager = requestManager;
    }

    public void bindArtwork(final MusicPlayQueueUiItem item) {
        final var request = requestManager.load(item.artworkRequest);
        @SuppressWarnings("unchecked") final var options = request.apply(CoverSmallConfig.options);
        // Passing the row context's theme lets drawables that Glide resolves for this request
        // follow the row's theme.
        final var finalRequest = (com.bumptech.glide.RequestBuilder) options.theme(
                ((ConstraintLayout) binding.root).getContext().getTheme()
        );
        finalRequest.into(binding.coverImage);
    }

    public void updatePlayingState(final boolean isCurrent, final boolean isPlayingNow) {
        // Show the indicator only for the current item and animate it while playing
        ((AppCompatImageView) binding.actionIcon).setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        var drawable = ((AppCompatImageView) binding.actionIcon).getDrawable();
        final var anim = (drawable instanceof AnimationDrawable)
                ? (AnimationDrawable) drawable
                : null;
        // Any case other than current-and-playing stops the animation. A drawable that is not
        // animated is only shown or hidden.
        if (!isCurrent) {
            if (anim != null) {
                anim.stop();
            }
        } else {
            if (isPlayingNow) {
                if (anim != null) {
                    anim.start();
                }
            } else if (anim != null) {
                anim.stop();
            }
        }
    }
}
