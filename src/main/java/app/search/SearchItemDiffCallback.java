/*
 * DiffUtil item callback for search entries. Identity comes from matching stable ids and contents
 * from full equals, so a row whose fields change keeps its place and is only rebound.
 */
package app.search;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final SearchItemDiffCallback INSTANCE = new SearchItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Both arguments are cast to SearchItem, so any other list element throws
        // ClassCastException.
        SearchItem oldItem = (SearchItem) obj;
        SearchItem newItem = (SearchItem) obj2;
        oldItem.getClass();
        newItem.getClass();
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        SearchItem oldItem = (SearchItem) obj;
        SearchItem newItem = (SearchItem) obj2;
        oldItem.getClass();
        newItem.getClass();
        return Intrinsics.areEqual(oldItem.getStableId(), newItem.getStableId());
    }
}
