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
	/** The same list under the name the add-to-playlist sheet reads. */
	public final RecyclerView recyclerView;

	public ListContainerBinding(@NonNull RecyclerView root) {
		this.root = root;
		this.recyclerView = root;
	}

	@Override
	public RecyclerView getRoot() {
		return root;
	}
}
