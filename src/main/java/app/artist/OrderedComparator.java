/*
 * Ordering chain for sorting albums, artists and songs. Each compare first asks the wrapped
 * comparator, and only on a tie compares secondary keys made by the key extractor. The mode fixes
 * which classes the two fields are cast to, and whether the tie-break keys are passed as (first,
 * second) or swapped. SortOrderComparator wraps this class in several of its modes and is itself
 * wrapped here in modes 2 and 5, so chains of the two build multi-level orders.
 */
package app.artist;

import java.util.Comparator;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.SongEntity;
import app.menu.MultiActionHandler;
import app.sync.AlbumKeyComparator;
import app.sync.KeyComparator;
import app.sync.KeyComparator2;
import app.sync.LocaleSortKeyExtractor;
import app.sync.ValueComparator;
import kotlin.jvm.functions.Function1;

/**
 * Delegates to {@link #comparator} and breaks ties by comparing the keys that
 * {@link #keyExtractor} yields; {@link #orderMode} selects the delegate type and the direction.
 */
public final class OrderedComparator implements Comparator {
    /**
     * Set at construction and never changed; pairing a mode with comparator or extractor objects
     * of other classes fails with ClassCastException on the first compare.
     */
    public final int orderMode;
    /**
     * Declared as a plain Comparator but cast per mode to SortComparator, ValueComparator,
     * SortOrderComparator, AlbumKeyComparator, KeyComparator or KeyComparator2.
     */
    public final Comparator comparator;
    /**
     * Cast here to TextFormatter in modes 0 to 7, to MultiActionHandler in 8 and 9, and to
     * LocaleSortKeyExtractor in 28 and unlisted modes; whatever it returns is cast to Comparable.
     */
    public final Function1 keyExtractor;

    public OrderedComparator(Comparator comparator, Function1 keyExtractor, int orderMode) {
        this.orderMode = orderMode;
        this.comparator = comparator;
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object other, Object other2) {
        int result;
        switch (this.orderMode) {
            case 0: {
                // Modes 0 to 2 pass the formatted keys in argument order, so only the delegate's
                // result sets the main order and the keys just settle ties.
                result = ((SortComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    TextFormatter textFormatter = (TextFormatter) this.keyExtractor;
                    return com.bumptech.glide.c_2.f((Comparable) textFormatter.format(other), (Comparable) textFormatter.format(other2));
                }
                return result;
            }

            case 1: {
                result = ((ValueComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    TextFormatter textFormatter = (TextFormatter) this.keyExtractor;
                    return com.bumptech.glide.c_2.f((Comparable) textFormatter.format(other), (Comparable) textFormatter.format(other2));
                }
                return result;
            }

            case 2: {
                // The delegate here is a SortOrderComparator, which may itself wrap another
                // OrderedComparator, so one compare can cascade through several key levels.
                result = ((SortOrderComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    TextFormatter textFormatter = (TextFormatter) this.keyExtractor;
                    return com.bumptech.glide.c_2.f((Comparable) textFormatter.format(other), (Comparable) textFormatter.format(other2));
                }
                return result;
            }

            case 3: {
                TextFormatter textFormatter = (TextFormatter) this.keyExtractor;
                result = ((AlbumKeyComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    // Modes 3, 4 and 5 pass the keys swapped; e.g. with key A for other and B for
                    // other2 the call becomes c_2.f(B, A). Mode 3 also requires both items to be
                    // AlbumSummary.
                    return com.bumptech.glide.c_2.f(
                            (Comparable) textFormatter.format((AlbumSummary) other2),
                            (Comparable) textFormatter.format((AlbumSummary) other)
                    );
                }
                return result;
            }

            case 4: {
                result = ((ValueComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    TextFormatter textFormatter = (TextFormatter) this.keyExtractor;
                    // Same swapped tie-break as mode 3, but accepts any item type the formatter
                    // takes.
                    return com.bumptech.glide.c_2.f((Comparable) textFormatter.format(other2), (Comparable) textFormatter.format(other));
                }
                return result;
            }

            case 5: {
                result = ((SortOrderComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    TextFormatter textFormatter = (TextFormatter) this.keyExtractor;
                    return com.bumptech.glide.c_2.f((Comparable) textFormatter.format(other2), (Comparable) textFormatter.format(other));
                }
                return result;
            }

            case 6: {
                TextFormatter textFormatter = (TextFormatter) this.keyExtractor;
                // Modes 6 and 7 run the same code: KeyComparator first, then formatted
                // ArtistSummary keys in argument order.
                result = ((KeyComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) textFormatter.format((ArtistSummary) other),
                            (Comparable) textFormatter.format((ArtistSummary) other2)
                    );
                }
                return result;
            }

            case 7: {
                TextFormatter textFormatter = (TextFormatter) this.keyExtractor;
                result = ((KeyComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) textFormatter.format((ArtistSummary) other),
                            (Comparable) textFormatter.format((ArtistSummary) other2)
                    );
                }
                return result;
            }

            case 8: {
                MultiActionHandler multiActionHandler = (MultiActionHandler) this.keyExtractor;
                // Modes 8 and 9 run the same code and differ from 6 and 7 in two ways: they use
                // KeyComparator2, and they pass the handler keys swapped.
                result = ((KeyComparator2) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) multiActionHandler.invoke((ArtistSummary) other2),
                            (Comparable) multiActionHandler.invoke((ArtistSummary) other)
                    );
                }
                return result;
            }

            case 9: {
                MultiActionHandler multiActionHandler = (MultiActionHandler) this.keyExtractor;
                result = ((KeyComparator2) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) multiActionHandler.invoke((ArtistSummary) other2),
                            (Comparable) multiActionHandler.invoke((ArtistSummary) other)
                    );
                }
                return result;
            }

            case 28: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                // Songs are compared with the SortComparator first, then by LocaleSortKeyExtractor
                // keys of the two SongEntity items in argument order.
                result = ((SortComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.apply((SongEntity) other),
                            (Comparable) localeSortKeyExtractor.apply((SongEntity) other2)
                    );
                }
                return result;
            }

            // Modes 10 to 27 (the folder orders, MusicRepository2's folder sort) sit in
            // OrderedComparatorOtherModes. Any mode outside 0 to 28, including negative values,
            // behaves exactly like mode 28.
            case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18:
            case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27:
                // Builds a fresh OrderedComparatorOtherModes from the same three fields on every
                // call and returns its result, so no state carries over between calls.
                return new OrderedComparatorOtherModes(this.comparator, this.keyExtractor, this.orderMode).compare(other, other2);
            default: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((SortComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.apply((SongEntity) other),
                            (Comparable) localeSortKeyExtractor.apply((SongEntity) other2)
                    );
                }
                return result;
            }
        }
    }
}
