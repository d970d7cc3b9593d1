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
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class MetadataFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText albumArtistInput;
    public final EditText albumInput;
    public final MaterialButton changeCoverButton;
    public final FrameLayout contentScrollContainer;
    public final AppCompatImageView cover;
    public final MaterialButton saveButton;
    public final MaterialToolbar topToolbar;
    public final EditText yearInput;

    public MetadataFormBinding(
            LinearLayout root,
            EditText albumArtistInput,
            EditText albumInput,
            MaterialButton changeCoverButton,
            FrameLayout contentScrollContainer,
            AppCompatImageView cover,
            MaterialButton saveButton,
            MaterialToolbar topToolbar,
            EditText yearInput) {
        this.root = root;
        this.albumArtistInput = albumArtistInput;
        this.albumInput = albumInput;
        this.changeCoverButton = changeCoverButton;
        this.contentScrollContainer = contentScrollContainer;
        this.cover = cover;
        this.saveButton = saveButton;
        this.topToolbar = topToolbar;
        this.yearInput = yearInput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
