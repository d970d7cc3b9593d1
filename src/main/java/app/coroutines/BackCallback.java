package app.coroutines;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handler gated by enabled (setEnabled tells the dispatcher). [type] picks the screen whose
 * back press it handles; [payload] is that screen.
 */
public final class BackCallback extends OnBackPressedCallback {
    public int type;
    public Object payload;

    public BackCallback(boolean z) {
        super(z);
    }

    /**
     * Only type 5 reacted to a cancelled back gesture: that was the FragmentManager's own callback
     * (library code on its internals, which the app never creates), so nothing is left here.
     */
    @Override
    public void handleOnBackCancelled() {
    }

    @Override
    public void handleOnBackPressed() {
        BackPresses.handle(this);
    }

    public final void onBackStarted() {
    }

    /**
     * Starts enabled.
     */
    public BackCallback(Object obj, int i, boolean z) {
        this(true);
        this.type = i;
        this.payload = obj;
    }

    /**
     * Starts disabled.
     */
    public BackCallback(int i, Object obj) {
        this(false);
        this.type = i;
        this.payload = obj;
    }
}
