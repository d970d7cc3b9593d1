package app.coroutines;

import android.content.Context;
import diagnostics.Logger;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;


public abstract class AppGlobals implements CoroutineScope {
    /**
     * Must be assigned before any getAppContext call, including IndexedSupplier cases 1, 2, 6 and
     * 21.
     */
    public static Context appContext;

    // The lazy wrapper is created on class load but not kept.
    static {
        LazyKt.lazy(new IndexedSupplier(0));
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
