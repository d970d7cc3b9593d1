package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class ColorThemeBinding implements ViewBinding {
    public final LinearLayout root;
    public final Flow colorThemeFlow;
    public final ConstraintLayout colorThemeGroup;
    public final Flow defaultThemeFlow;
    public final ConstraintLayout defaultThemeGroup;
    public final FrameLayout lastPhotoThemeCard;
    public final AppCompatImageView lastPhotoThemeImage;
    public final FrameLayout photoThemeCard;
    public final MaterialToolbar topToolbar;

    public ColorThemeBinding(
            LinearLayout root,
            Flow colorThemeFlow,
            ConstraintLayout colorThemeGroup,
            Flow defaultThemeFlow,
            ConstraintLayout defaultThemeGroup,
            FrameLayout lastPhotoThemeCard,
            AppCompatImageView lastPhotoThemeImage,
            FrameLayout photoThemeCard,
            MaterialToolbar topToolbar) {
        this.root = root;
        this.colorThemeFlow = colorThemeFlow;
        this.colorThemeGroup = colorThemeGroup;
        this.defaultThemeFlow = defaultThemeFlow;
        this.defaultThemeGroup = defaultThemeGroup;
        this.lastPhotoThemeCard = lastPhotoThemeCard;
        this.lastPhotoThemeImage = lastPhotoThemeImage;
        this.photoThemeCard = photoThemeCard;
        this.topToolbar = topToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
