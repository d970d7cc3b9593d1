package app.coroutines;

import k1.y_2;

import app.analytics.AnalyticsLogger;
import app.analytics.ScreenNameParam;
import app.analytics.ScreenType;
import app.analytics.ScreenViewEvent;

public abstract class BaseTask extends y_2 {
    public BaseTask() {
        super(0);
    }

    // Marks the callback as handled, then logs the screen view if a screen type is provided.
    @Override
    public void K() {
        this.U = true;
        ScreenType task = createTask();
        if (task != null) {
            AnalyticsLogger.logParam(ScreenViewEvent.instance, ScreenNameParam.instance, task);
        }
    }

    /**
     * Default null means K() logs no screen view; subclasses return a ScreenType to have one
     * logged after U is set.
     */
    public ScreenType createTask() {
        return null;
    }

    public BaseTask(int i) {
        super(i);
    }
}
