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
public final class MetadataFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText albumArtistInput;
    public final EditText albumInput;
    public final MaterialButton coverButton;
    public final FrameLayout contentContainer;
    public final AppCompatImageView coverImage;
    public final MaterialButton saveButton;
    public final MaterialToolbar toolbar;
    public final EditText yearInput;
    /** The same views under the names the album tag screen reads (the input names are the state renderer's). */
    public final EditText album;
    public final EditText albumArtist;
    public final EditText year;
    public final AppCompatImageView coverContainer;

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
        this.coverButton = changeCoverButton;
        this.contentContainer = contentScrollContainer;
        this.coverImage = cover;
        this.saveButton = saveButton;
        this.toolbar = topToolbar;
        this.yearInput = yearInput;
        this.album = albumInput;
        this.albumArtist = albumArtistInput;
        this.year = yearInput;
        this.coverContainer = cover;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
