/*
 * Comparator that orders FolderInfo items by the keys a LocaleSortKeyExtractor gives. The keys are
 * passed to c_2.f in argument order for mode 0 and swapped for any other mode.
 */
package app.sync;

import java.util.Comparator;

import app.db.model.FolderInfo;
import com.bumptech.glide.c_2;

public final class SongSortKeyComparator implements Comparator {
    public final int mode;
    public final LocaleSortKeyExtractor extractor;

    public SongSortKeyComparator(LocaleSortKeyExtractor extractor, int mode) {
        this.mode = mode;
        this.extractor = extractor;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // Items are cast to FolderInfo, so the extractor must be in mode 0 or 1; its other
                // modes cast to song types and throw ClassCastException.
                return c_2.f(
                        (Comparable) extractor.apply((FolderInfo) obj), (Comparable) extractor.apply((FolderInfo) obj2)
                );
            default:
                return c_2.f(
                        (Comparable) extractor.apply((FolderInfo) obj2), (Comparable) extractor.apply((FolderInfo) obj)
                );
        }
    }
}
