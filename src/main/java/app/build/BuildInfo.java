package app.build;

import android.os.Build;

/**
 * The platform's API level.
 */
public final class BuildInfo {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {}
}
