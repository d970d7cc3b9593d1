/*
 * Checks that ExcludingFileFilter rejects a file whose lower-cased absolute path is in its
 * exclusion set, asks its inner predicate about other files, and rejects what that predicate
 * rejects.
 */
package app.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;

/** Library scan (job 3): the file walk skips folders on the exclusion list, compared in lower case. */
public class ExcludingFileFilterTest {
    @Test
    public void skipsExcludedPathsWhateverTheirCase() {
        File ringtones = new File("/storage/emulated/0/Ringtones");
        File music = new File("/storage/emulated/0/Music");
        ExcludingFileFilter filter = new ExcludingFileFilter(File::isAbsolute,
                Collections.singleton(ringtones.getAbsolutePath().toLowerCase(Locale.ROOT)));
        assertFalse(filter.accept(ringtones));
        assertTrue(filter.accept(music));
        assertFalse(new ExcludingFileFilter(file -> false, Collections.emptySet()).accept(music));
    }
}
