package animators;

import android.animation.ValueAnimator;

import com.pelnotra.arcmusic.ui.lyrics.PlayerLyricsView;

/** Each frame of the lyrics view's scroll animation sets its scroll offset to the animated value (kind 1). */
public final class OffsetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PlayerLyricsView view;

    public OffsetAnimationListener(int kind, PlayerLyricsView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setScrollOffset((Float) animation.getAnimatedValue());
    }
}
