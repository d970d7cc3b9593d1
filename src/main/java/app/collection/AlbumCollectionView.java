package app.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;

/**
 * The album header of the collection detail: cover, title, a line of artist, year and song count,
 * and the play (action 0), shuffle (1) and select (2) buttons.
 */
public final class AlbumCollectionView implements MusicCollectionView {
    public final MusicCollectionDetailFragment fragment;
    public final ConstraintLayout root;
    public final ImageView cover;
    public final TextView title;
    public final TextView subtitle;

    public AlbumCollectionView(MusicCollectionDetailFragment fragment, LayoutInflater inflater, ViewGroup container,
            MusicCollectionDetailFragment listener) {
        this.fragment = fragment;
        this.root = (ConstraintLayout) inflater.inflate(R.layout.layout_collection_album_header, container, false);
        this.cover = root.findViewById(R.id.albumCover);
        this.title = root.findViewById(R.id.albumTitle);
        this.subtitle = root.findViewById(R.id.albumSubtitle);
        root.findViewById(R.id.btnPlayAll).setOnClickListener(new MusicCollectionActionListener(listener, 0));
        root.findViewById(R.id.btnShuffleAll).setOnClickListener(new MusicCollectionActionListener(listener, 1));
        root.findViewById(R.id.btnSelectSongs).setOnClickListener(new MusicCollectionActionListener(listener, 2));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Only an album header is shown here; the loading state leaves the views as they are. */
    @Override
    public void setHeader(TitledItem state) {
        if (!(state instanceof AlbumHeaderState)) {
            return;
        }
        AlbumHeaderState album = (AlbumHeaderState) state;
        Context context = root.getContext();
        title.setText(album.albumTitle);
        StringBuilder line = new StringBuilder(album.artist);
        if (album.year != null) {
            line.append(" \u00b7 ").append(album.year);
        }
        line.append(" \u00b7 ").append(context.getResources().getQuantityString(R.plurals.song_quantity, album.songCount, album.songCount));
        subtitle.setText(line);
        com.bumptech.glide.d_2.l(fragment, album.cover, cover);
    }
}
