package datastore;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.coroutines3.MusicPrefsHelper;
import app.coroutines3.RatePromptState;
import app.rating.RateSheetHelper;

/**
 * The automatic rate prompt, checked whenever the home screen resumes: once the music played in
 * total reaches the next eligible amount (180 000 ms at first) and the user has not turned the
 * prompt off by rating, the rate sheet is shown; each showing counts as an exposure and moves the
 * next eligible amount on by the first threshold again.
 */
public final class DataStoreKt {
    /** Played time between one prompt and the next, and before the first. */
    public static final long PROMPT_INTERVAL_MS = 180000L;

    private DataStoreKt() {
    }

    public static void refresh(Context context, FragmentManager fragmentManager) {
        Context appContext = context.getApplicationContext();
        synchronized (MusicPrefsHelper.INSTANCE) {
            RatePromptState state = MusicPrefsHelper.loadRatePromptState(appContext);
            if (state.disabled || state.totalPlayedMs < state.nextEligiblePlayedMs) {
                return;
            }
            if (!RateSheetHelper.INSTANCE.showRateSheet(fragmentManager)) {
                return;
            }
            MusicPrefsHelper.saveRatePromptState(appContext, new RatePromptState(state.totalPlayedMs,
                    state.exposureCount + 1, state.totalPlayedMs + PROMPT_INTERVAL_MS, state.disabled));
        }
    }
}
