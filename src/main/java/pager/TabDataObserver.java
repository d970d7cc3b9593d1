/*
 * Keeps the pill tab coordinator in step with the pager adapter. Every kind of data change, whole
 * or by range, ends in one call to the coordinator's applyColors.
 */
package pager;

import androidx.recyclerview.widget.RecyclerView;

import app.shape.ShapeAppearanceBuilder;

/** Rebuilds the pill tabs whenever the pages of the adapter change (kind 1). */
public final class TabDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final ShapeAppearanceBuilder coordinator;

    public TabDataObserver(int kind, ShapeAppearanceBuilder coordinator) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public void onChanged() {
        coordinator.applyColors();
    }

    /**
     * The range arguments are not passed on. For example, inserting 2 items at position 5 leads to
     * the same applyColors call as onChanged.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        coordinator.applyColors();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        coordinator.applyColors();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        coordinator.applyColors();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        coordinator.applyColors();
    }
}
