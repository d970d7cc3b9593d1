package app.coroutines;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsLogger;
import app.analytics.ScreenNameParam;
import app.analytics.ScreenType;
import app.analytics.ScreenViewEvent;

public abstract class BaseTask extends Fragment {
    public BaseTask() {
        super(0);
    }

    // Marks the callback as handled, then logs the screen view if a screen type is provided.
    @Override
    public void onResume() {
        super.onResume();
        ScreenType task = createTask();
        if (task != null) {
            AnalyticsLogger.logParam(ScreenViewEvent.instance, ScreenNameParam.instance, task);
        }
    }

    /**
     * Default null means onResume() logs no screen view; subclasses return a ScreenType to have one
     * logged after U is set.
     */
    public ScreenType createTask() {
        return null;
    }

    public BaseTask(int i) {
        super(i);
    }
}
