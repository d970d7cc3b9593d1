package app.sync;

import app.artist.TextFormatter;
import com.bumptech.glide.c_2;
import java.util.Comparator;

/**
 * Compares items by the artist or album-artist name key its TextFormatter gives (the albums tab's artist orders). Variant 0 passes the keys as (a, b); any other variant swaps them to (b, a).
 */
public final class ValueComparator implements Comparator {
    public final int variant;
    public final TextFormatter formatter;

    public ValueComparator(TextFormatter formatter, int variant) {
        this.variant = variant;
        this.formatter = formatter;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (variant == 0) {
            return c_2.f((Comparable) formatter.format(a), (Comparable) formatter.format(b));
        }
        return c_2.f((Comparable) formatter.format(b), (Comparable) formatter.format(a));
    }
}
