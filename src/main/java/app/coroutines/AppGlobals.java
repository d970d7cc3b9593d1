package app.coroutines;

import android.content.Context;
import diagnostics.Logger;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;


public abstract class AppGlobals implements CoroutineScope {
    /**
     * Must be assigned before any getAppContext call, including the supplier cases 1, 2, 6 and
     * 21.
     */
    public static Context appContext;

    // The lazy wrapper is created on class load but not kept.
    static {
        LazyKt.lazy(() -> SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }

    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        // Reached only while appContext is still null.
        Logger.throwIllegalState("GlobalContext not initialized");
        return null;
    }
}
