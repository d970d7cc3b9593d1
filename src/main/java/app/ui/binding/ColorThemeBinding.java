/*
 * Holds nine views passed in by the binding factory in final fields, so the screen reads them
 * directly instead of searching the layout; getRoot returns the LinearLayout passed as root.
 * Nothing is inflated, looked up or checked here.
 */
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
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class ColorThemeBinding implements ViewBinding {
    public final LinearLayout root;
    public final Flow colorThemesFlow;
    public final ConstraintLayout colorThemesLayout;
    public final Flow baseThemesFlow;
    public final ConstraintLayout baseThemesLayout;
    public final FrameLayout imageThemeButton;
    public final AppCompatImageView preview;
    public final FrameLayout imageThemeCard;
    public final MaterialToolbar toolbar;

    /**
     * After root, parameters follow the lexical order of the ids, and neighbours share a type (two
     * Flows, two ConstraintLayouts, then FrameLayouts lastPhotoThemeCard and photoThemeCard), so a
     * swapped argument still compiles and binds the wrong view.
     */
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
        this.colorThemesFlow = colorThemeFlow;
        this.colorThemesLayout = colorThemeGroup;
        this.baseThemesFlow = defaultThemeFlow;
        this.baseThemesLayout = defaultThemeGroup;
        // The similar names cross over: lastPhotoThemeCard is read as imageThemeButton, while
        // photoThemeCard becomes imageThemeCard.
        this.imageThemeButton = lastPhotoThemeCard;
        this.preview = lastPhotoThemeImage;
        this.imageThemeCard = photoThemeCard;
        this.toolbar = topToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
