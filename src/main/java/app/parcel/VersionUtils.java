/*
 * Static forwarders from a context and module name to DynamiteModule's version lookups; the
 * private constructor stops instances, so callers use the two methods directly.
 */
package app.parcel;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/** The module version lookups of play-services' DynamiteModule. */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static int moduleVersion(Context context, String moduleName, boolean canRetry) {
        // canRetry is passed unchanged to DynamiteModule.zza.
        return DynamiteModule.zza(context, moduleName, canRetry);
    }

    public static int localVersion(Context context, String moduleName) {
        return DynamiteModule.getLocalVersion(context, moduleName);
    }
}
