/*
 * Receives the outcome of one billing connection attempt started by PremiumBilling.connect,
 * identified by the generation number it was created with. A setup result is acted on only if its
 * generation is still current. Success runs and clears the queued callbacks; -2, 2 and 3 report
 * BillingUnavailable; any other code reports ErrorState, and each failure drops the queue. A
 * disconnect fails the queue only while an attempt is in flight, then clears connecting and bumps
 * generation in every case, which turns the outstanding timeout and any late setup result into
 * no-ops.
 */
package app.premium;

import android.content.Context;

import app.resource.Resource;

import com.pelnotra.arcmusic.R;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

public final class PremiumBillingListener implements BillingClientStateListener {
    /**
     * Generation of the attempt this listener belongs to, compared with PremiumBilling.generation.
     */
    public final int generation;

    public PremiumBillingListener() {
        generation = 300;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        if (PremiumBilling.connecting) {
            PremiumBilling inst = PremiumBilling.INSTANCE;
            PremiumBilling.pendingCallbacks.clear();
            MutableStateFlow flowState = PremiumBilling.premiumState;
            ErrorState errState = new ErrorState(new Resource(R.string.unable_to_load_premium));
            flowState.getClass();
            flowState.setValue(errState);
        }

        PremiumBilling.connecting = false;
        PremiumBilling.generation += 1;
    }

    public final int b(Context context, String moduleId, boolean flag) {
        return 0;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        result.getClass();
        if (this.generation == PremiumBilling.generation) {
            PremiumBilling.connecting = false;
            int code = result.getResponseCode();
            if (code == -2) {
                // reported as billing unavailable below
            } else if (code == 0) {
                ArrayList pendingCallbacks = PremiumBilling.pendingCallbacks;
                // The queue is copied and cleared before the callbacks run. A callback that calls
                // connect again then adds to a fresh queue, and the loop never iterates a list
                // that is changing under it.
                Iterable toCall = CollectionsKt.toList(pendingCallbacks);
                pendingCallbacks.clear();
                for (Function0 callback : (Iterable<Function0>) toCall) {
                    callback.invoke();
                }
                return;
            } else if (code != 2 && code != 3) {
                PremiumBilling inst = PremiumBilling.INSTANCE;
                PremiumBilling.pendingCallbacks.clear();
                MutableStateFlow state = PremiumBilling.premiumState;
                ErrorState errState = new ErrorState(new Resource(R.string.unable_to_load_premium));
                state.getClass();
                state.setValue(errState);
                return;
            }
            PremiumBilling inst = PremiumBilling.INSTANCE;
            PremiumBilling.pendingCallbacks.clear();
            MutableStateFlow state = PremiumBilling.premiumState;
            state.getClass();
            state.setValue(BillingUnavailable.instance);
        }
    }

    public final int d(Context context, String moduleId) {
        return this.generation;
    }

    public PremiumBillingListener(int generation) {
        this.generation = generation;
    }
}
