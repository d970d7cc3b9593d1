/*
 * Builds the set of folder paths that are seeded as ignore rules. Each folder is listed twice,
 * once under the device's external storage root and once under a fixed emulated-storage path, and
 * every entry is normalized before it is collected.
 */
package app.db;

import app.util2.MediaPathUtils;

import collections.CollectionUtils;
import collections.IterableUtils;

import java.util.ArrayList;
import java.util.Set;

import strings.StringSuffix;

public abstract class DefaultIgnorePaths {
    public static final SongListHolder DEFAULTS = new SongListHolder();

    // System sound folders that are excluded from the music library by default.
    public static Set getDefaultIgnorePaths() {
        // When the external storage root is the same as the fixed path, each pair joins to the
        // same string.
        final Iterable<String> rawPaths = kotlin.collections.CollectionsKt.listOf(
                StringSuffix.join(StoragePaths.externalStoragePath, "/Ringtones/"),
                "/storage/emulated/0/Ringtones/",
                StringSuffix.join(StoragePaths.externalStoragePath, "/Alarms/"),
                "/storage/emulated/0/Alarms/",
                StringSuffix.join(StoragePaths.externalStoragePath, "/Notifications/"),
                "/storage/emulated/0/Notifications/",
                StringSuffix.join(StoragePaths.externalStoragePath, "/ui/"),
                "/storage/emulated/0/ui/");

        MediaPathUtils pathUtils = MediaPathUtils.INSTANCE;
        ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(rawPaths, 10));
        for (String path : rawPaths) {
            list.add(MediaPathUtils.normalizePath(path));
        }
        // Turning the list into a set drops those duplicates, so each normalized path appears at
        // most once.
        return kotlin.collections.CollectionsKt.toSet(list);
    }
}
