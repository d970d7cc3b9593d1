package app.sync;

import java.io.File;
import java.util.Map;

import app.util2.MediaPathUtils;

/**
 * Whether a song lies on a hidden path (the file or a folder above it is named with a leading dot)
 * and whether a folder above it holds a .nomedia file; the settings decide if such songs are listed.
 */
public final class PathVisibility {
    private PathVisibility() {
    }

    /**
     * The maps cache per-folder answers during one scan (folder path to Boolean): hiddenByFolder for
     * the dot rule, noMediaByFolder for .nomedia. Either may be null.
     */
    public static SongVisibilityFlags resolve(String path, String folderPath, Map hiddenByFolder, Map noMediaByFolder) {
        boolean hidden = new File(path).getName().startsWith(".") || hiddenFolder(folderPath, hiddenByFolder);
        return new SongVisibilityFlags(hidden, noMediaFolder(folderPath, noMediaByFolder));
    }

    private static boolean hiddenFolder(String folder, Map cache) {
        if (folder == null || folder.isEmpty()) {
            return false;
        }
        Object known = cache != null ? cache.get(folder) : null;
        if (known != null) {
            return (Boolean) known;
        }
        boolean hidden = new File(folder).getName().startsWith(".") || hiddenFolder(new File(folder).getParent(), cache);
        if (cache != null) {
            cache.put(folder, hidden);
        }
        return hidden;
    }

    private static boolean noMediaFolder(String folder, Map cache) {
        if (folder == null || folder.isEmpty()) {
            return false;
        }
        Object known = cache != null ? cache.get(folder) : null;
        if (known != null) {
            return (Boolean) known;
        }
        boolean noMedia = MediaPathUtils.hasNoMediaFile(folder) || noMediaFolder(new File(folder).getParent(), cache);
        if (cache != null) {
            cache.put(folder, noMedia);
        }
        return noMedia;
    }
}
