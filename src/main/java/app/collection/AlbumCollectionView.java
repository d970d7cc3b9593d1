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

    /**
     * The album header the view model sends (a PlaylistHeaderState: album title, artist, song count,
     * cover); the loading state leaves the views as they are.
     */
    @Override
    public void setHeader(TitledItem state) {
        if (!(state instanceof PlaylistHeaderState)) {
            return;
        }
        PlaylistHeaderState album = (PlaylistHeaderState) state;
        Context context = root.getContext();
        title.setText(album.playlistName);
        subtitle.setText(album.typeLabel + " \u00b7 " + context.getResources().getQuantityString(R.plurals.song_quantity, album.songCount, album.songCount));
        com.bumptech.glide.d_2.l(fragment, album.covers.isEmpty() ? null : (CollectionItem2) album.covers.get(0), cover);
    }
}
