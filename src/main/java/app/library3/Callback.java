package app.library3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list screen that the host can send back to the top of its list (a tab reselected, a collection
 * header tapped). The screens implement the action under one of the names below; each name hands
 * on to the next, so a call under any of them reaches the one a screen overrides, and a screen that
 * overrides none scrolls its list to the first row.
 */
public interface Callback {
    RecyclerView getRecyclerView();

    default void invoke() {
        refresh();
    }

    default void refresh() {
        resetAndScroll();
    }

    default void resetAndScroll() {
        onTabReselected();
    }

    default void onTabReselected() {
        onRecyclerInvalidated();
    }

    default void onRecyclerInvalidated() {
        RecyclerView list = getRecyclerView();
        if (list != null) {
            list.scrollToPosition(0);
        }
    }
}
