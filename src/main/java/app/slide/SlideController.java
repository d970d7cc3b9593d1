package app.slide;

import android.text.TextUtils;
import android.widget.TextView;

import app.main.State;

/**
 * Sets the text of one player-surface line. While an item change is under way (the line's State
 * has a slide direction and no slide running yet) the old text stays as a snapshot and the new
 * text waits one width away on the other side, hidden, until the change settles.
 */
public final class SlideController {
    public final TextView textView;
    /** Id of the merged class group this controller came from (17); no behaviour hangs on it. */
    public final int kind;
    public final State state;

    public SlideController(TextView textView, int kind, State state) {
        this.textView = textView;
        this.kind = kind;
        this.state = state;
    }

    public final void setTextSmoothly(CharSequence text) {
        TextView view = textView;
        State state = this.state;
        int direction = state.slideDirection;
        if (direction == 0 || state.active || state.settling) {
            if (!TextUtils.equals(view.getText(), text)) {
                view.setText(text);
            }
            return;
        }
        // Same text: nothing comes in, so the settle snaps the line back (targetAlpha stays null).
        if (TextUtils.equals(view.getText(), text)) {
            return;
        }
        state.captureSnapshot();
        float alpha = state.savedAlpha != null ? state.savedAlpha : view.getAlpha();
        state.savedAlpha = alpha;
        view.animate().cancel();
        view.setText(text);
        view.setTranslationX((float) (-direction) * view.getWidth());
        view.setAlpha(0.0f);
        state.targetAlpha = alpha;
        state.active = true;
    }
}
