/*
 * Sets the item insets for grid lists. Each column gets part of the item spacing on its left and
 * right, so every cell loses the same width, and every item gets a fixed bottom inset. The column
 * comes from the adapter position alone, so each item is treated as taking one span. Layouts that
 * are not GridLayoutManager, and unbound views, are left untouched.
 */
package app.library2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Pair;
import i2.f1_2;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.util.Logger;

public final class GridSpacingItemDecoration extends f1_2 {
	public final int itemSpacingPx;

	public final int bottomSpacingPx;

	public GridSpacingItemDecoration(
		int itemSpacingPx,
		int bottomSpacingPx
	) {
		super();
		this.itemSpacingPx = itemSpacingPx;
		this.bottomSpacingPx = bottomSpacingPx;
	}

	@Override
	public final void f(
		Rect outRect,
		View view,
		RecyclerView parent,
		State state
	) {
		GridLayoutManager gridLayoutManager;
		int position;
		Integer left;
		Integer right;
		i_2 pair;

		// For any other layout manager the method returns early, and outRect keeps whatever values
		// the caller gave.
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			gridLayoutManager = (GridLayoutManager) layoutManager;
		} else {
			gridLayoutManager = null;
		}
		if (gridLayoutManager == null) {
			return;
		}
		ViewHolder holder = parent.getChildViewHolder(view);
		if (holder != null) {
			// getBindingAdapterPosition gives -1 (NO_POSITION) when the holder is not bound to an
			// adapter position, for example while it is being removed.
			position = holder.getBindingAdapterPosition();
		} else {
			position = -1;
		}
		if (position == -1) {
			return;
		}
		int spanCount = gridLayoutManager.getSpanCount();
		int rtl = 1;
		// A span count below 1 is raised to 1, so the modulo below never divides by zero.
		if (spanCount < 1) {
			spanCount = 1;
		}
		gridLayoutManager.getSpanSizeLookup().getClass();
		int column = position % spanCount;
		// Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
		if (parent.getLayoutDirection() != 1) {
			rtl = 0;
		}
		if (spanCount <= 0) {
			Logger.reportIllegalArgument("spanCount must be positive");
			return;
		}
		if (column < 0 || column >= spanCount) {
			Logger.reportIllegalArgument("column must be within spanCount");
			return;
		}
		int spacing = this.itemSpacingPx;
		if (spacing < 0) {
			Logger.reportIllegalArgument("itemSpacingPx must not be negative");
			return;
		}
		// Split the spacing between neighbouring columns so every cell keeps the same width.
		int startOffset = (column * spacing) / spanCount;
		// Worked example with spacing 12 and 3 columns. Column 0 gets start 0 and end 8, column 1
		// gets 4 and 4, and column 2 gets 8 and 0. Each cell loses 8 pixels and each gap between
		// columns totals 12.
		int endOffset = spacing - (((column + 1) * spacing) / spanCount);
		// In right-to-left layouts the offsets swap sides, so column 0 is padded on its left
		// instead of its right.
		if (rtl != 0) {
			left = Integer.valueOf(endOffset);
		} else {
			left = Integer.valueOf(startOffset);
		}
		if (rtl != 0) {
			right = Integer.valueOf(startOffset);
		} else {
			right = Integer.valueOf(endOffset);
		}
		pair = new i_2(left, right);
		outRect.left = ((Number) pair.p).intValue();
		outRect.right = ((Number) pair.q).intValue();
		// The bottom inset goes on every item, including those in the last row.
		outRect.bottom = this.bottomSpacingPx;
	}
}
