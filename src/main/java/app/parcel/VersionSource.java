package app.parcel;

import android.content.Context;

/**
 * The two version lookups of a loadable module: the copy bundled with the app and the copy the
 * device offers (0 when there is none).
 */
public interface VersionSource {
    int getLocalVersion(Context context, String moduleName);

    int getModuleVersion(Context context, String moduleName, boolean canRetry);
}
