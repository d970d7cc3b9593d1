package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c3.a_2;

/**
 * Wraps a layout whose only bound view is the RecyclerView.
 */
public final class ListContainerBinding implements a_2 {
	@NonNull
	public final RecyclerView root;

	public ListContainerBinding(@NonNull RecyclerView root) {
		this.root = root;
	}
}
