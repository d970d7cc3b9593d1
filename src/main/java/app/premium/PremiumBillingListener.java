package app.premium;

import android.content.Context;

import app.resource.Resource;

import com.pelnotra.arcmusic.R;

import app.flow.r1_2;

import java.util.ArrayList;

/**
 * Receives the result of one connection attempt. The generation captured at construction
 * identifies which attempt that is.
 */
public final class PremiumBillingListener implements m5.c_2 {
    public final int generation;

    public PremiumBillingListener() {
        generation = 300;
    }

    /**
     * Reports an error only while an attempt is pending. It always ends the attempt and bumps the
     * generation, so the pending timeout and any older listener result are then ignored.
     */
    public final void a() {
        if (PremiumBilling.connecting) {
            PremiumBilling inst = PremiumBilling.INSTANCE;
            PremiumBilling.pendingCallbacks.clear();
            r1_2 flowState = PremiumBilling.premiumState;
            ErrorState errState = new ErrorState(new Resource(R.string.unable_to_load_premium));
            flowState.getClass();
            flowState.m(null, errState);
        }

        PremiumBilling.connecting = false;
        PremiumBilling.generation += 1;
    }

    @Override
    public final int b(Context context, String moduleId, boolean flag) {
        return 0;
    }

    public final void c(i3.d_2 result) {
        result.getClass();
        // Results from an attempt that has timed out or been superseded are dropped.
        if (this.generation == PremiumBilling.generation) {
            PremiumBilling.connecting = false;
            int code = result.a;
            // Code 0 runs the queued callbacks. Codes -2, 2 and 3 end in BillingUnavailable, and
            // any other code ends in ErrorState. Both failure paths drop the queued callbacks.
            if (code == -2) {
                // reported as billing unavailable below
            } else if (code == 0) {
                ArrayList pendingCallbacks = PremiumBilling.pendingCallbacks;
                Iterable toCall = cb.k_2.c0(pendingCallbacks);
                // Callbacks run from toCall after the list is cleared, so one that queues again is
                // not lost by this clear.
                pendingCallbacks.clear();
                for (pb.a_2 callback : (Iterable<pb.a_2>) toCall) {
                    callback.c();
                }
                return;
            } else if (code != 2 && code != 3) {
                PremiumBilling inst = PremiumBilling.INSTANCE;
                PremiumBilling.pendingCallbacks.clear();
                r1_2 state = PremiumBilling.premiumState;
                ErrorState errState = new ErrorState(new Resource(R.string.unable_to_load_premium));
                state.getClass();
                state.m(null, errState);
                return;
            }
            PremiumBilling inst = PremiumBilling.INSTANCE;
            PremiumBilling.pendingCallbacks.clear();
            r1_2 state = PremiumBilling.premiumState;
            state.getClass();
            state.m(null, BillingUnavailable.INSTANCE);
        }
    }

    @Override
    public final int d(Context context, String moduleId) {
        return this.generation;
    }

    public PremiumBillingListener(int generation) {
        this.generation = generation;
    }
}
