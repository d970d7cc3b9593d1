package app.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.db.model.PlaylistType;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;

/**
 * The header of the collection detail for an artist, a folder, a playlist or a built-in list
 * (recently added/played, most played): cover, title, a line with the path or type and the song
 * count, and the play (action 0), shuffle (1) and select (2) buttons, the sort button (artists,
 * folders, playlists) and the add-songs button (user playlists). It shares the album header's layout.
 */
public final class CollectionHeaderView implements MusicCollectionView {
    public final MusicCollectionDetailFragment fragment;
    public final ConstraintLayout root;
    public final ImageView cover;
    public final TextView title;
    public final TextView subtitle;

    public CollectionHeaderView(MusicCollectionDetailFragment fragment, LayoutInflater inflater, ViewGroup container,
            MusicCollectionDetailFragment listener) {
        this.fragment = fragment;
        this.root = (ConstraintLayout) inflater.inflate(R.layout.layout_collection_album_header, container, false);
        this.cover = root.findViewById(R.id.albumCover);
        this.title = root.findViewById(R.id.albumTitle);
        this.subtitle = root.findViewById(R.id.albumSubtitle);
        root.findViewById(R.id.btnPlayAll).setOnClickListener(new MusicCollectionActionListener(listener, 0));
        root.findViewById(R.id.btnShuffleAll).setOnClickListener(new MusicCollectionActionListener(listener, 1));
        root.findViewById(R.id.btnSelectSongs).setOnClickListener(new MusicCollectionActionListener(listener, 2));
        // The listener's sort ids: 6 artist, 10 folder, 15 playlist; an id past 15 opens the song picker.
        MusicCollection source = listener.getViewModelState().source;
        int sortId = source instanceof ArtistCollectionItem ? 6 : source instanceof FolderCollection ? 10 : source instanceof PlaylistIdCollection ? 15 : 0;
        if (sortId != 0) {
            root.findViewById(R.id.btnSortSongs).setVisibility(View.VISIBLE);
            root.findViewById(R.id.btnSortSongs).setOnClickListener(new MusicCollectionActionListener(listener, sortId));
        }
        if (source instanceof PlaylistIdCollection && ((PlaylistIdCollection) source).playlistType == PlaylistType.USER_CREATED) {
            root.findViewById(R.id.btnAddSongs).setVisibility(View.VISIBLE);
            root.findViewById(R.id.btnAddSongs).setOnClickListener(new MusicCollectionActionListener(listener, 16));
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The loading header (no title) leaves the views as they are. */
    @Override
    public void setHeader(TitledItem state) {
        Context context = root.getContext();
        if (state instanceof ArtistHeaderState) {
            ArtistHeaderState artist = (ArtistHeaderState) state;
            title.setText(artist.artistName);
            subtitle.setText(songs(context, artist.songCount));
            com.bumptech.glide.d_2.l(fragment, artist.cover, cover);
        } else if (state instanceof FolderHeaderState) {
            FolderHeaderState folder = (FolderHeaderState) state;
            title.setText(folder.folderName);
            subtitle.setText(folder.folderPath + " \u00b7 " + songs(context, folder.songCount));
            com.bumptech.glide.d_2.l(fragment, folder.cover, cover);
        } else if (state instanceof PlaylistHeaderState) {
            PlaylistHeaderState playlist = (PlaylistHeaderState) state;
            title.setText(playlist.playlistName);
            String count = songs(context, playlist.songCount);
            // The view model's subtitle as it sends it (the artist's, a playlist's and the smart lists' is their count).
            subtitle.setText(playlist.typeLabel == null || playlist.typeLabel.isEmpty() ? count : playlist.typeLabel);
            com.bumptech.glide.d_2.l(fragment, playlist.covers.isEmpty() ? null : (CollectionItem2) playlist.covers.get(0), cover);
        }
    }

    private static String songs(Context context, int count) {
        return context.getResources().getQuantityString(R.plurals.song_quantity, count, count);
    }
}
