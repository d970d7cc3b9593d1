/*
 * Touch listener whose kind picks one of four targets. Kinds 0 and 2 notify a drag listener or
 * header callback on finger down and consume only that event. Kind 1 records where a cover-search
 * touch began without consuming it. Any other kind handles finger up on a text field, showing the
 * keyboard and tracking tap timing.
 */
package app.collection;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.library2.OnlineCoverSearchFragment;
import app.library2.PlaylistHeaderHolder;
import app.library2.PlaylistSheets;
import app.textinput.TextFieldState;

public final class CollectionTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public CollectionTouchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = this.kind;
        boolean z = true;
        Object obj = this.target;
        switch (i) {
            case 0:
                ManualSortDragViewHolder manualSortDragViewHolder = (ManualSortDragViewHolder) obj;
                // Action 0 is ACTION_DOWN, and only that event returns true. Move and up events
                // return false and fall through to the view.
                if (event.getActionMasked() != 0) {
                    z = false;
                } else {
                    manualSortDragViewHolder.listener.onTouchDown(manualSortDragViewHolder);
                }
                return z;
            case 1:
                OnlineCoverSearchFragment onlineCoverSearchFragment = (OnlineCoverSearchFragment) obj;
                PlaylistSheets playlistSheets = OnlineCoverSearchFragment.Companion;
                // Stores the down position in the fragment, and always returns false so the view
                // still handles the touch normally.
                if (event.getActionMasked() == 0) {
                    onlineCoverSearchFragment.touchX = event.getX();
                    onlineCoverSearchFragment.touchY = event.getY();
                }
                return false;
            case 2:
                PlaylistHeaderHolder playlistHeaderHolder = (PlaylistHeaderHolder) obj;
                if (event.getActionMasked() != 0) {
                    z = false;
                } else {
                    playlistHeaderHolder.callback.onTouchDown(playlistHeaderHolder);
                }
                return z;
            default:
                TextFieldState textFieldState = (TextFieldState) obj;
                // Action 1 is ACTION_UP; other actions are ignored here.
                if (event.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis() - textFieldState.lastTapTime;
                    // If the gap since the last tap is negative or over 300 ms, tapActive is
                    // cleared, so showKeyboard sees false. For example, taps at 1000 and 1200 ms
                    // give a gap of 200, so the prior value is kept.
                    if (!(0 <= uptimeMillis && uptimeMillis <= 300)) {
                        textFieldState.tapActive = false;
                    }
                    textFieldState.showKeyboard();
                    textFieldState.tapActive = true;
                    // Records this tap's time as the base for the next gap.
                    textFieldState.lastTapTime = SystemClock.uptimeMillis();
                }
                return false;
        }
    }
}
