package app.sortoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Job 4 (sort sheet): an option is identified by its sort id, label and hidden flag. */
public class SortOptionTest {
    @Test
    public void equalOptionsHashAlikeAndDifferingLabelsDoNot() {
        SortOption byTitle = new SortOption(2, 10, false);
        assertEquals(byTitle, new SortOption(2, 10, false));
        assertEquals(byTitle.hashCode(), new SortOption(2, 10, false).hashCode());
        assertNotEquals(byTitle.hashCode(), new SortOption(2, 11, false).hashCode());
        assertNotEquals(byTitle, new SortOption(2, 10, true));
        assertEquals("SortOption(sortId=2, labelRes=10, hiddenWhenSelected=false)", byTitle.toString());
    }
}
