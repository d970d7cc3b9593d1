/*
 * Comparator over ArtistSummary objects that works on the keys ArtistProcessor.getSortKey derives
 * from them. Variant 0 passes the keys in argument order, and every other variant swaps them.
 */
package app.sync;

import java.util.Comparator;

import app.artist.ArtistProcessor;
import app.db.model.ArtistSummary;
import com.bumptech.glide.c_2;

public final class KeyComparator2 implements Comparator {
    /**
     * Only the value 0 is tested, so any other value selects the swapped branch.
     */
    public final int variant;
    public final ArtistProcessor keyExtractor;

    public KeyComparator2(ArtistProcessor keyExtractor2, int i) {
        this.variant = i;
        this.keyExtractor = keyExtractor2;
    }

    /** The artists tab's form: the key is the artist name lower-cased in the formatter's locale. */
    public KeyComparator2(app.artist.TextFormatter formatter, int i) {
        this(new ArtistProcessor(formatter.locale), i);
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.variant) {
            case 0:
                // Both keys are cast to Comparable, so getSortKey must return a Comparable or
                // compare throws ClassCastException.
                Comparable key = (Comparable) this.keyExtractor.getSortKey((ArtistSummary) a);
                return c_2.f(key, (Comparable) this.keyExtractor.getSortKey((ArtistSummary) b));
            default:
                Comparable key2 = (Comparable) this.keyExtractor.getSortKey((ArtistSummary) b);
                return c_2.f(key2, (Comparable) this.keyExtractor.getSortKey((ArtistSummary) a));
        }
    }
}
