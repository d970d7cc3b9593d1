/*
 * Reads the external storage root path once, when the class is first loaded, so other code can
 * build paths from it.
 */
package app.db;

import android.os.Environment;

public abstract class StoragePaths {
    public static final String externalStoragePath;

    static {
        String path = Environment.getExternalStorageDirectory().getPath();
        path.getClass();
        externalStoragePath = path;
    }
}
