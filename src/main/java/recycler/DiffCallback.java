package recycler;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The app's list diff callbacks (manual sort lists, queue rows, hidden files) on RecyclerView's
 * DiffUtil.Callback.
 */
public abstract class DiffCallback extends DiffUtil.Callback {
}
