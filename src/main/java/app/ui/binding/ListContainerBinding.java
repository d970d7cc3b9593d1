package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a layout whose only bound view is the RecyclerView.
 */
public final class ListContainerBinding implements ViewBinding {
	@NonNull
	public final RecyclerView root;

	public ListContainerBinding(@NonNull RecyclerView root) {
		this.root = root;
	}

	@Override
	public RecyclerView getRoot() {
		return root;
	}
}
