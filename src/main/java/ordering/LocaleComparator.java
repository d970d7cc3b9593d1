package ordering;

import app.sync.LocaleSortKeyExtractor;
import com.bumptech.glide.c_2;
import java.util.Comparator;

/**
 * Compares two entries by the locale sort key {@link #extractor} gives them (a playlist song's
 * title in the playlist's song orders). Variant 0 is ascending; any other variant descending.
 */
public final class LocaleComparator implements Comparator {
    public final LocaleSortKeyExtractor extractor;
    public final int variant;

    public LocaleComparator(LocaleSortKeyExtractor extractor, int variant) {
        this.extractor = extractor;
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (variant == 0) {
            return c_2.f((Comparable) extractor.apply(a), (Comparable) extractor.apply(b));
        }
        return c_2.f((Comparable) extractor.apply(b), (Comparable) extractor.apply(a));
    }
}
