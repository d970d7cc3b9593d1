package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Groups the NestedScrollView with its EmptyStateBinding header, progress bar and content RecyclerView.
 * All four references are final and non-null.
 */
public final class ScrollListBinding implements ViewBinding {
	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final EmptyStateBinding header;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView contentList;

	public ScrollListBinding(
		@NonNull NestedScrollView scrollView,
		@NonNull EmptyStateBinding header,
		@NonNull ProgressBar progressBar,
		@NonNull RecyclerView contentList) {
		this.scrollView = scrollView;
		this.header = header;
		this.progressBar = progressBar;
		this.contentList = contentList;
	}

	@Override
	public NestedScrollView getRoot() {
		return scrollView;
	}
}
