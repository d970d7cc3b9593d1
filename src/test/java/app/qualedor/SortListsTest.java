package app.qualedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sortoption.SortOption;
import app.sortoption.SortOptionGroup;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sort sheets' lists (job 4 and the other tabs): the sheet opens the group holding the stored
 * id, so an id appears once per list; only "Manual sort" (300) hides itself once chosen, and only
 * the playlist lists offer it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SortListsTest {
    private static List<SortOption> options(int kind) {
        List<SortOption> all = new ArrayList<>();
        for (Object group : (List<?>) new Backend(kind).invoke()) {
            for (Object option : ((SortOptionGroup) group).options) {
                all.add((SortOption) option);
            }
        }
        return all;
    }

    @Test
    public void idsAreUniqueAndOnlyManualSortHidesItself() {
        for (int kind = 2; kind <= 7; kind++) {
            Set<Integer> ids = new HashSet<>();
            for (SortOption option : options(kind)) {
                assertTrue("kind " + kind + " repeats " + option.sortId, ids.add(option.sortId));
                assertEquals(option.sortId == 300, option.hiddenWhenSelected);
            }
            assertEquals("kind " + kind, kind >= 6, ids.contains(300));
        }
    }

    @Test
    public void songsSortByAddedDateNameLengthAndSize() {
        List<Integer> ids = new ArrayList<>();
        for (SortOption option : options(2)) {
            ids.add(option.sortId);
        }
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7), ids);
    }
}
