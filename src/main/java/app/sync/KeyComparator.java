/*
 * Orders two ArtistSummary objects by the Comparable key that keySelector returns for each, then
 * passes both keys to a static helper. Mode 0 passes the keys in call order, and any other mode
 * swaps them.
 */
package app.sync;

import app.db.model.ArtistSummary;
import app.menu.MultiActionHandler;
import java.util.Comparator;

public final class KeyComparator implements Comparator {

    // 0 compares keys in natural order; any other value reverses it.
    public final int mode;

    public final MultiActionHandler keySelector;

    public KeyComparator(MultiActionHandler keySelector, int mode) {
        this.mode = mode;
        this.keySelector = keySelector;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both branches cast their arguments to ArtistSummary, so any other type fails with
        // ClassCastException. The reverse branch swaps the operands instead of negating a result.
        switch (mode) {
            case 0:
                MultiActionHandler keySelector = this.keySelector;
                return com.bumptech.glide.c_2.f((Comparable) keySelector.invoke((ArtistSummary) obj), (Comparable) keySelector.invoke((ArtistSummary) obj2));
            default:
                MultiActionHandler keySelector2 = this.keySelector;
                return com.bumptech.glide.c_2.f((Comparable) keySelector2.invoke((ArtistSummary) obj2), (Comparable) keySelector2.invoke((ArtistSummary) obj));
        }
    }
}
