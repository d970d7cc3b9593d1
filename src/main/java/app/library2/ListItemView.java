/*
 * Exposes a list row's root view and its icon, title and subtitle widgets.
 */
package app.library2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract interface ListItemView {
	public abstract ImageView getIcon();

	public abstract TextView getSubtitle();

	public abstract TextView getTitle();

	public abstract View getRoot();
}
