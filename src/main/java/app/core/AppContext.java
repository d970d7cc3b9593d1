package app.core;

import android.content.Context;

import app.coroutines.AppGlobals;

import kotlin.NoWhenBranchMatchedException;

/** The application context, and the failure of a when over a closed set of cases. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return AppGlobals.getAppContext();
    }

    /** The same context under the name the repository code uses. */
    public static Context context() {
        return AppGlobals.getAppContext();
    }

    /** Thrown where a when over a closed set of cases met none of them. */
    public static void throwInternalError() {
        throw new NoWhenBranchMatchedException();
    }
}
