/*
 * Holds the four child views of one track row together with its ConstraintLayout root, which
 * getRoot returns as is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class TrackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView more;
    public final TextView subtitle;
    public final TextView title;
    public final AppCompatTextView trackNumber;

    /**
     * After root, the ids come in alphabetical order; subtitle and title are both TextViews passed
     * side by side, so swapping them compiles but puts each view under the other's name.
     */
    public TrackBinding(
            ConstraintLayout root,
            AppCompatImageView more,
            TextView subtitle,
            TextView title,
            AppCompatTextView trackNumber) {
        this.root = root;
        this.more = more;
        this.subtitle = subtitle;
        this.title = title;
        this.trackNumber = trackNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
