package app.parcel;

import android.content.Context;

/** Picks which copy of a module to load from the versions a VersionSource reports. */
public interface VersionResolver {
    VersionResult resolveVersion(Context context, String moduleName, VersionSource versionSource);
}
