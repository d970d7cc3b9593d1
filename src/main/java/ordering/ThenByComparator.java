package ordering;

import app.sync.LocaleSortKeyExtractor;
import com.bumptech.glide.c_2;
import java.util.Comparator;

/**
 * Orders by {@link #comparator}, then entries it finds equal by their locale sort key (the
 * title): ascending for variant 0, descending for any other.
 */
public final class ThenByComparator implements Comparator {
    public final Comparator comparator;
    public final LocaleSortKeyExtractor extractor;
    public final int variant;

    public ThenByComparator(Comparator comparator, LocaleSortKeyExtractor extractor, int variant) {
        this.comparator = comparator;
        this.extractor = extractor;
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = comparator.compare(a, b);
        if (result != 0) {
            return result;
        }
        if (variant == 0) {
            return c_2.f((Comparable) extractor.apply(a), (Comparable) extractor.apply(b));
        }
        return c_2.f((Comparable) extractor.apply(b), (Comparable) extractor.apply(a));
    }
}
