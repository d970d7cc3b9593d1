/*
 * Robolectric tests of the grid spacing decoration in a three-column grid. The grid helper builds
 * a real RecyclerView of three 100-pixel cells and lays it out at 300 by 300 pixels, so every
 * position has a view. The offsets helper asks a fresh decoration with arguments 12 and 5 for a
 * cell's offsets. The tests compare the left, right, top and bottom offsets per column in
 * left-to-right order, then check that right-to-left swaps them.
 */
package app.library2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5 (Albums tab, grid): the column gaps are shared so every cell keeps the same width; RTL mirrors them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GridSpacingItemDecorationTest {
    /**
     * Builds a grid whose single row holds all three items, so positions 0, 1 and 2 are columns 0,
     * 1 and 2.
     */
    private static RecyclerView grid(int layoutDirection) {
        Context context = RuntimeEnvironment.getApplication();
        // Android ignores an RTL layout direction unless the application declares RTL support, so
        // the flag must be set before the direction.
        context.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutDirection(layoutDirection);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // An exact 300 by 300 measure and layout make the layout manager create the child views
        // that offsets looks up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        return list;
    }

    private static Rect offsets(RecyclerView list, int position) {
        Rect out = new Rect();
        // A new decoration and an empty State are made for each call, so no state carries over
        // between positions.
        new GridSpacingItemDecoration(12, 5).getItemOffsets(out, list.getLayoutManager().findViewByPosition(position), list, new RecyclerView.State());
        return out;
    }

    @Test
    public void gapsAreSplitSoEachColumnGivesUpTheSameWidth() {
        RecyclerView list = grid(View.LAYOUT_DIRECTION_LTR);
        // Two 12-pixel gaps over three columns cost 8 pixels per column: column 0 gives 0+8,
        // column 1 gives 4+4, column 2 gives 8+0, and each gap is 8+4 or 4+8, which is 12.
        int[][] expected = {{0, 8}, {4, 4}, {8, 0}};
        for (int column = 0; column < 3; column++) {
            Rect out = offsets(list, column);
            assertEquals(expected[column][0], out.left);
            assertEquals(expected[column][1], out.right);
            // The bottom comes from the second constructor argument, 5, and the top stays 0 for
            // every cell in the row.
            assertEquals(5, out.bottom);
            assertEquals(0, out.top);
        }
    }

    @Test
    public void rightToLeftMirrorsTheGaps() {
        // In RTL, position 0 sits at the right edge, so its 0 and 8 swap sides.
        Rect first = offsets(grid(View.LAYOUT_DIRECTION_RTL), 0);
        assertEquals(8, first.left);
        assertEquals(0, first.right);
    }
}
