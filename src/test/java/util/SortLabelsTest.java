package util;

import static org.junit.Assert.assertEquals;

import com.pelnotra.arcmusic.R;

import org.junit.Test;

/**
 * Sort options per tab: the folders and songs tabs' sort button names the group the sort sheet
 * lists the stored sort id under, with the arrow of its direction.
 */
public class SortLabelsTest {
    @Test
    public void eachSortIdShowsItsGroupsName() {
        assertEquals(R.string.added_date, SortLabelsKt.sortOptionFor(1).getLabelRes());
        assertEquals(R.string.name, SortLabelsKt.sortOptionFor(2).getLabelRes());
        assertEquals(R.string.length, SortLabelsKt.sortOptionFor(5).getLabelRes());
        assertEquals(R.string.size, SortLabelsKt.sortOptionFor(6).getLabelRes());
        assertEquals(R.string.songs_count, SortLabelsKt.sortOptionFor(201).getLabelRes());
        assertEquals(R.string.manual_sort, SortLabelsKt.sortOptionFor(300).getLabelRes());
    }

    @Test
    public void theFirstChoiceOfAPairAndItsReverseHaveOppositeArrows() {
        assertEquals(R.drawable.ic_sort_arrow_down, SortLabelsKt.sortArrowFor(200));
        assertEquals(R.drawable.ic_sort_arrow_up, SortLabelsKt.sortArrowFor(201));
        assertEquals(SortLabelsKt.sortArrowFor(0), SortLabelsKt.sortOptionFor(0).getArrowRes());
        assertEquals(R.drawable.ic_sort_arrow_up, SortLabelsKt.sortOptionFor(3).getArrowRes());
    }
}
