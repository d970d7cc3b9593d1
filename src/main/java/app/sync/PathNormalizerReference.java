/*
 * Holds one shared function object that refers to MediaPathUtils.normalizePath(String), so callers
 * can pass path normalization around as a value.
 */
package app.sync;

import app.search.SearchActionFunction;
import app.util2.MediaPathUtils;

public abstract class PathNormalizerReference {
    public static final SearchActionFunction normalizePathReference = new SearchActionFunction(1, MediaPathUtils.INSTANCE, MediaPathUtils.class, "normalizePath", "normalizePath(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 23);
}
