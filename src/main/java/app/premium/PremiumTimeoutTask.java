/*
 * Posted by PremiumBilling.connect with the generation of the attempt it watches. It acts only if
 * that attempt is still in flight and current. It then clears connecting, bumps generation so the
 * attempt's late setup result is ignored, drops the queued callbacks and shows ErrorState.
 */
package app.premium;

import app.resource.Resource;

import com.pelnotra.arcmusic.R;

import kotlinx.coroutines.flow.MutableStateFlow;

// Gives up on a billing connection attempt that has not finished in time.
public final class PremiumTimeoutTask implements Runnable {
    public final int generation;

    public PremiumTimeoutTask(int generation) {
        this.generation = generation;
    }

    @Override
    public final void run() {
        if (PremiumBilling.connecting) {
            int currentGeneration = PremiumBilling.generation;
            if (generation == currentGeneration) {
                PremiumBilling.connecting = false;
                PremiumBilling.generation = currentGeneration + 1;
                PremiumBilling inst = PremiumBilling.INSTANCE;
                PremiumBilling.pendingCallbacks.clear();
                MutableStateFlow state = PremiumBilling.premiumState;
                ErrorState errState = new ErrorState(new Resource(R.string.unable_to_load_premium));
                state.getClass();
                state.setValue(errState);
            }
        }
    }
}
