package app.premium;

import android.content.Context;
import android.content.SharedPreferences;

import app.coroutines.AppGlobals;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The stored premium flag ("is_premium") and a flow of it. Only billing sets it: a found purchase
 * unlocks it and a definite "no purchase" answer clears it.
 */
public final class PremiumState {
    public static final MutableStateFlow premiumState = StateFlowKt.MutableStateFlow(preferences().getBoolean("is_premium", false));

    private PremiumState() {
    }

    public static SharedPreferences preferences() {
        return AppGlobals.getAppContext().getSharedPreferences("premium_state", Context.MODE_PRIVATE);
    }

    public static boolean isPremium() {
        return (Boolean) premiumState.getValue();
    }

    public static void unlockPremium() {
        preferences().edit().putBoolean("is_premium", true).apply();
        premiumState.setValue(Boolean.TRUE);
    }
}
