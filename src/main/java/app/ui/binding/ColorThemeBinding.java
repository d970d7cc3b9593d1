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
 * View binding made by its screen's binding factory; fields carry the names the
 * screen's code reads; a field named otherwise than its view notes the view id.
 */
public final class ColorThemeBinding implements ViewBinding {
    public final LinearLayout root;
    public final Flow colorThemesFlow; // view colorThemeFlow
    public final ConstraintLayout colorThemesLayout; // view colorThemeGroup
    public final Flow baseThemesFlow; // view defaultThemeFlow
    public final ConstraintLayout baseThemesLayout; // view defaultThemeGroup
    public final FrameLayout imageThemeButton; // view lastPhotoThemeCard
    public final AppCompatImageView lastPhotoThemeImage;
    public final FrameLayout imageThemeCard; // view photoThemeCard
    public final MaterialToolbar toolbar; // view topToolbar

    public ColorThemeBinding(
            LinearLayout root,
            Flow colorThemesFlow,
            ConstraintLayout colorThemesLayout,
            Flow baseThemesFlow,
            ConstraintLayout baseThemesLayout,
            FrameLayout imageThemeButton,
            AppCompatImageView lastPhotoThemeImage,
            FrameLayout imageThemeCard,
            MaterialToolbar toolbar) {
        this.root = root;
        this.colorThemesFlow = colorThemesFlow;
        this.colorThemesLayout = colorThemesLayout;
        this.baseThemesFlow = baseThemesFlow;
        this.baseThemesLayout = baseThemesLayout;
        this.imageThemeButton = imageThemeButton;
        this.lastPhotoThemeImage = lastPhotoThemeImage;
        this.imageThemeCard = imageThemeCard;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
