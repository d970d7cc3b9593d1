package app.coroutines;

import android.content.Context;

import cc.w_2;

public abstract class AppGlobals implements w_2 {
    /**
     * Must be assigned before any getAppContext call, including IndexedSupplier cases 1, 2, 6 and
     * 21.
     */
    public static Context appContext;

    // The lazy wrapper is created on class load but not kept.
    static {
        new bb.m_2(new IndexedSupplier(0));
    }

    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        // Reached only while appContext is still null.
        q0.g_2.q("GlobalContext not initialized");
        return null;
    }
}
