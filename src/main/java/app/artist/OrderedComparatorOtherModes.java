/*
 * Orders two items by a delegate comparator first and, only when that delegate reports a tie, by a
 * second key that a LocaleSortKeyExtractor pulls from each item as a FolderInfo. The mode number
 * set at construction decides which type the comparator field is cast to and whether the extracted
 * keys are passed in argument order or swapped. All three fields are final, so one instance always
 * applies one ordering. A mode outside 10 to 27 is rejected with UnsupportedOperationException at
 * the first compare, not at construction.
 */
package app.artist;

import java.util.Comparator;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.db.model.SongEntity;
import app.menu.MultiActionHandler;
import app.sync.AlbumKeyComparator;
import app.sync.KeyComparator;
import app.sync.KeyComparator2;
import app.sync.LocaleSortKeyExtractor;
import app.sync.SongComparator;
import app.sync.SongSortKeyComparator;
import app.sync.ValueComparator;
import kotlin.jvm.functions.Function1;

/**
 * Modes 10 to 27 of OrderedComparator, the folder orders (MusicRepository2's folder sort through
 * SongSortTask branch 2) tie-broken by LocaleSortKeyExtractor; OrderedComparator hands them here.
 */
final class OrderedComparatorOtherModes {
    /**
     * Selects the switch case; it must agree with the runtime type of comparator, because each
     * case casts comparator without checking.
     */
    final int orderMode;
    /**
     * Modes 16 and 27 expect a SongSortKeyComparator; 10, 12, 14, 17, 19, 21, 23 and 25 a
     * SongComparator; 11, 13, 15, 18, 20, 22, 24 and 26 an OrderedComparator. A mismatched type
     * throws ClassCastException on the first compare.
     */
    final Comparator comparator;
    /**
     * Every mode casts this to LocaleSortKeyExtractor, and it is called only on a tie, so
     * extraction is skipped whenever the delegate already separates the two items.
     */
    final Function1 keyExtractor;

    /**
     * Takes the mode last although it is the first field; nothing is checked here, so a wrong mode
     * or delegate type only shows up when compare runs.
     */
    OrderedComparatorOtherModes(Comparator comparator, Function1 keyExtractor, int orderMode) {
        this.orderMode = orderMode;
        this.comparator = comparator;
        this.keyExtractor = keyExtractor;
    }

    /**
     * Both arguments go to the delegate as they are; they are cast to FolderInfo only on a tie, so
     * items of another type still compare while the delegate decides, and throw ClassCastException
     * once it returns 0.
     */
    int compare(Object other, Object other2) {
        int result;
        switch (this.orderMode) {
            case 10: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                // Modes 10 to 27 take their keys from FolderInfo items. The even modes here
                // delegate to SongComparator, the odd ones (11 to 25) to another
                // OrderedComparator.
                result = ((SongComparator) this.comparator).compare(other, other2);
                // Example: if the delegate gives -3, -3 is returned unchanged; if it gives 0 for
                // folders a and b, the result is c_2.f applied to a's key, then b's key.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 11: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                // The delegate is itself an OrderedComparator, so comparators nest. Each level
                // adds one more tie-break key, and the innermost key is checked first.
                result = ((OrderedComparator) this.comparator).compare(other, other2);
                // Whatever the nested comparator returns is tested for 0, so this level's key adds
                // nothing unless that result is a tie.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 12: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((SongComparator) this.comparator).compare(other, other2);
                // Mode 12 has the same steps as mode 10; the cases differ only in the orderMode
                // value that selects them.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 13: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                // Same shape as mode 11: an OrderedComparator delegate with the keys in argument
                // order.
                result = ((OrderedComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 14: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                // Mode 14 again delegates to SongComparator; its result is returned unchanged
                // unless it is exactly 0.
                result = ((SongComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 15: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                // Mode 15's tie passes the first argument's key first; the extractor is called
                // twice, once per item.
                result = ((OrderedComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 16: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                // Mode 16 uses SongSortKeyComparator as the primary ordering. The tie-break is in
                // argument order.
                result = ((SongSortKeyComparator) this.comparator).compare(other, other2);
                // SongSortKeyComparator decides first here; only its 0 falls through to the folder
                // key.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 17: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((SongComparator) this.comparator).compare(other, other2);
                // Mode 17 breaks the alternating pattern of 10 to 15: it uses SongComparator, and
                // mode 18 then uses OrderedComparator.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 18: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((OrderedComparator) this.comparator).compare(other, other2);
                // The key cast is to FolderInfo even though the delegate is an OrderedComparator,
                // so items must be FolderInfo at this level whenever the nested result is 0.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 19: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((SongComparator) this.comparator).compare(other, other2);
                // On a tie in mode 19, c_2.f(key(other), key(other2)) is the returned value, with
                // no further step after it.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 20: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((OrderedComparator) this.comparator).compare(other, other2);
                // Mode 20 returns the nested comparator's value as is whenever it is not 0.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 21: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((SongComparator) this.comparator).compare(other, other2);
                // Mode 21 mirrors 19: SongComparator first, folder keys in argument order.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 22: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((OrderedComparator) this.comparator).compare(other, other2);
                // Mode 22 repeats mode 20 with an OrderedComparator delegate and unswapped keys.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 23: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((SongComparator) this.comparator).compare(other, other2);
                // Mode 23 is the last SongComparator mode whose keys keep argument order.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 24: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((OrderedComparator) this.comparator).compare(other, other2);
                // Mode 24 is the last mode with unswapped keys; from 25 on the key order flips.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2)
                    );
                }
                return result;
            }

            case 25: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((SongComparator) this.comparator).compare(other, other2);
                if (result == 0) {
                    // Modes 25, 26 and 27 pass the FolderInfo keys swapped (other2 first), so
                    // their tie-break runs the opposite way to modes 10 to 24.
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other)
                    );
                }
                // A non-zero SongComparator result is returned as is in mode 25, so only ties feel
                // the swapped key order.
                return result;
            }

            case 26: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                result = ((OrderedComparator) this.comparator).compare(other, other2);
                // Mode 26 swaps the keys the same way, with an OrderedComparator delegate.
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other)
                    );
                }
                return result;
            }

            case 27: {
                LocaleSortKeyExtractor localeSortKeyExtractor = (LocaleSortKeyExtractor) this.keyExtractor;
                // The same delegate type as mode 16, but with the swapped tie-break key order.
                result = ((SongSortKeyComparator) this.comparator).compare(other, other2);
                // Example for a tie in mode 27: items a and b give c_2.f(key(b), key(a)), where
                // mode 16 would give c_2.f(key(a), key(b)).
                if (result == 0) {
                    return com.bumptech.glide.c_2.f(
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other2),
                            (Comparable) localeSortKeyExtractor.extract((FolderInfo) other)
                    );
                }
                return result;
            }

            // Any mode below 10 or above 27 ends here, so compare always throws for such an
            // instance.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
