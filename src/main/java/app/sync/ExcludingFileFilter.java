/*
 * FileFilter that accepts a file only when the wrapped filter accepts it and the file's absolute
 * path is not in the exclusion set.
 */
package app.sync;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;
import java.util.Set;

public final class ExcludingFileFilter implements FileFilter {
    public final FileFilter delegate;
    public final Set excludedPaths;

    public ExcludingFileFilter(FileFilter delegate2, Set excludedPaths2) {
        this.delegate = delegate2;
        this.excludedPaths = excludedPaths2;
    }

    @Override
    public final boolean accept(File file) {
        if (this.delegate.accept(file)) {
            // Excluded paths are compared in lower case
            String normalizedPath = file.getAbsolutePath().toLowerCase(Locale.ROOT);
            // Set entries must already be lower-cased with Locale.ROOT. For example, the path
            // /Music/A becomes /music/a and matches only an entry written exactly that way.
            if (!this.excludedPaths.contains(normalizedPath)) {
                return true;
            }
        }
        return false;
    }
}
