/*
 * Stores thirteen views of a form screen, seven of them EditText inputs, in final fields so the
 * screen reads them directly; getRoot returns the LinearLayout passed as root rather than looking
 * it up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class ExtendedFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText albumArtistInput;
    public final EditText albumInput;
    public final EditText artistInput;
    public final MaterialButton changeCoverButton;
    public final FrameLayout contentRoot;
    public final AppCompatImageView coverImage;
    public final EditText discNumberInput;
    public final MaterialButton saveButton;
    public final EditText titleInput;
    public final MaterialToolbar toolbar;
    public final EditText trackInput;
    public final EditText yearInput;

    /**
     * The seven EditText parameters sit in id order among the other views, so swapping two of
     * them, say titleInput and trackInput, still compiles and routes typed text to the wrong
     * field; the factory must keep this order.
     */
    public ExtendedFormBinding(
            LinearLayout root,
            EditText albumArtistInput,
            EditText albumInput,
            EditText artistInput,
            MaterialButton changeCoverButton,
            FrameLayout contentScrollContainer,
            AppCompatImageView cover,
            EditText discNumberInput,
            MaterialButton saveButton,
            EditText titleInput,
            MaterialToolbar topToolbar,
            EditText trackInput,
            EditText yearInput) {
        this.root = root;
        this.albumArtistInput = albumArtistInput;
        this.albumInput = albumInput;
        this.artistInput = artistInput;
        this.changeCoverButton = changeCoverButton;
        // Three ids are renamed here: contentScrollContainer is read as contentRoot, cover as
        // coverImage and topToolbar as toolbar; every other field keeps its id.
        this.contentRoot = contentScrollContainer;
        this.coverImage = cover;
        this.discNumberInput = discNumberInput;
        this.saveButton = saveButton;
        this.titleInput = titleInput;
        this.toolbar = topToolbar;
        this.trackInput = trackInput;
        this.yearInput = yearInput;
    }

    /**
     * The covariant return type lets callers use the root as a LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
