package app.coroutines;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Back handler gated by enabled. Whoever changes enabled must call enabledCallback as well, since
 * nothing here does that automatically.
 */
public final class BackCallback {
    public FunctionReferenceImpl enabledCallback;
    public int type;
    public Object payload;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;

    public BackCallback(boolean z) {
        this.enabled = z;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * Only type 5 reacts to a cancelled back gesture, and it expects payload to be a fragment
     * manager.
     */
    public void onBackCancelled() {
        switch (this.type) {
            case 5:
                androidx.fragment.app.d_2 fragmentManager = (androidx.fragment.app.d_2) this.payload;
                if (androidx.fragment.app.d_2.N(3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                if (androidx.fragment.app.d_2.N(3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }
                k1.a_2 transition = fragmentManager.h;
                // With no transition in progress, cancelling does nothing.
                if (transition != null) {
                    transition.s = false;
                    transition.d();
                    k1.a_2 transition2 = fragmentManager.h;
                    TaskRunnable taskRunnable = new TaskRunnable(21, fragmentManager);
                    // The list is created on first use, so adding to it never hits null.
                    if (transition2.q == null) {
                        transition2.q = new ArrayList();
                    }
                    transition2.q.add(taskRunnable);
                    fragmentManager.h.e();
                    fragmentManager.i = true;
                    fragmentManager.B(true);
                    fragmentManager.H();
                    fragmentManager.i = false;
                    // The transition is dropped last, so a second cancel returns early.
                    fragmentManager.h = null;
                    return;
                }
                return;
            default:
                return;
        }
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
