/*
 * Binds an artist's albums to list rows. onCreateViewHolder inflates item_artist_detail_album,
 * checks that each required child view exists, and wraps them in an ArtistItemBinding inside a
 * TrackViewHolder that carries the shared listener. onBindViewHolder fills the row from an
 * AlbumSummary with its name, a pluralized song count and a Glide-loaded cover. The ListAdapter
 * base keeps the submitted list, diffs updates with ItemDiffCallback.INSTANCE and serves rows
 * through getItem.
 */
package app.artist;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.pelnotra.arcmusic.R;

import app.artwork.CoverSmallConfig;
import app.db.model.AlbumSummary;
import app.ui.binding.ArtistItemBinding;
import recycler.BindingErrors;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.text.TextSearch;
import app.library2.ViewBindings;

public final class ArtistAlbumAdapter extends ListAdapter {
    public final ArtistDetailHandler listener;

    public ArtistAlbumAdapter(ArtistDetailHandler listener) {
        super(ItemDiffCallback.INSTANCE);
        this.listener = listener;
        // Set in the constructor because RecyclerView rejects a change to stable ids once
        // observers are registered; getItemId supplies the ids.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        AlbumSummary item = (AlbumSummary) super.getItem(position);
        // The album id is the stable id, so RecyclerView keeps each row's view and animations tied
        // to its album across list updates.
        return item.album.id;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_detail_album, parent, false);

        // idCover holds the ID of the view being looked up, so a failed lookup names that view;
        // e.g. with cover and coverCard found but songCount missing, the message names
        // R.id.songCount.
        int idCover = R.id.cover;
        AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(view, idCover);
        if (cover != null) {
            idCover = R.id.coverCard;
            MaterialCardView coverCard = (MaterialCardView) ViewBindings.findChildViewById(view, idCover);
            if (coverCard != null) {
                idCover = R.id.songCount;
                TextView songCount = (TextView) ViewBindings.findChildViewById(view, idCover);
                if (songCount != null) {
                    idCover = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, idCover);
                    if (title != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root
                        // element must be one.
                        ArtistItemBinding binding = new ArtistItemBinding((ConstraintLayout) view, cover, songCount, title);
                        return new TrackViewHolder(binding, listener);
                    }
                }
            }
        }

        BindingErrors.missingRequiredView("Missing required view with ID: ".concat(view.getResources().getResourceName(idCover)));
        return null;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
        Object itemObj = super.getItem(position);
        if (itemObj == null) throw new NullPointerException();
        AlbumSummary item = (AlbumSummary) itemObj;
        trackViewHolder.item = item;

        ArtistItemBinding binding = trackViewHolder.binding;
        View root = binding.root;
        AppCompatImageView icon = binding.icon;
        Context context = root.getContext();
        TextView subtitle = binding.subtitle;
        String albumTitle = item.album.name;
        String unknownAlbum = context.getString(R.string.unknown_album);
        if (unknownAlbum == null) throw new NullPointerException();
        // The album name goes to the binding's subtitle view; a null from normalizeOrNull falls
        // back to the localized unknown_album string.
        String normalized = TextSearch.normalizeOrNull(albumTitle);
        subtitle.setText(normalized != null ? normalized : unknownAlbum);

        TextView title = binding.title;
        Resources resources = context.getResources();
        int songCount = item.songCount;
        Object[] args = new Object[]{songCount};
        // The plural form is picked by songCount under the locale's rules, and songCount is also
        // the format argument.
        String quantityText = resources.getQuantityString(R.plurals.song_quantity, songCount, args);
        title.setText(quantityText);

        RequestBuilder request = Glide.with(icon)
                .load(com.bumptech.glide.c_2.i(com.bumptech.glide.d_2.m(item)));
        request.getClass();

        RequestBuilder configured = request.apply(CoverSmallConfig.options);
        if (configured == null) throw new NullPointerException();

        // into(icon) replaces any earlier request aimed at this view, so a recycled holder does
        // not keep the previous album's cover.
        configured.into(icon);
    }
}
