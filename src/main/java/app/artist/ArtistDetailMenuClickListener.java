package app.artist;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.library2.MediaItemUtils;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

/**
 * Toolbar menu clicks, chosen by kind. Kind 0: the artist screen's More item opens the artist's
 * action menu; it is shown only while the artist is in the library.
 */
public final class ArtistDetailMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final ArtistDetailFragment fragment;

    public ArtistDetailMenuClickListener(int kind, ArtistDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (this.kind != 0 || item.getItemId() != R.id.menuMore) {
            return false;
        }
        Object state = this.fragment.getViewModel().uiState.getValue();
        if (state instanceof ArtistContent && ((ArtistContent) state).artistSummary != null) {
            MediaItemUtils.showArtistActionMenu(this.fragment, ((ArtistContent) state).artistSummary);
        }
        return true;
    }
}
