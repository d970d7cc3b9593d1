/*
 * Bottom sheet that shows one album's title, artist and cover above a set of actions. The caller
 * sets album and menuItems before the view is created, and onViewCreated then fills the views
 * through bindAlbum. The sheet dismisses itself when it has no album or when it is recreated from
 * saved state.
 */
package app.library2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class AlbumActionMenuSheet extends app.sheet.BaseBottomSheetFragment {
    public static final app.properties.KProperty[] BINDING_PROPERTIES = {
            new app.jvm.PropertyReference1(AlbumActionMenuSheet.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetAlbumActionMenuBinding;")};
    public static final PlaylistSheets Companion = PlaylistSheets.INSTANCE;

    public final app.state.StateHolder binding =
            app.ui.common.AppHelpers.createStateHolder(this, new app.artist.BindingFactory(1, 8));
    /**
     * Must be set before the view is created, because a null value makes bindAlbum dismiss the
     * sheet.
     */
    public app.db.model.AlbumSummary album;
    /**
     * Starts as an empty list, so no actions are offered if the caller never sets it.
     */
    public List menuItems = kotlin.collections.CollectionsKt.emptyList();

    public AlbumActionMenuSheet() {
        super(com.pelnotra.arcmusic.R.layout.bottom_sheet_album_action_menu);
    }

    public final app.ui.binding.InfoRowBinding getBinding() {
        return (app.ui.binding.InfoRowBinding) binding.getValue(this, BINDING_PROPERTIES[0]);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // album and menuItems are plain fields and are lost on recreation, so the sheet closes
        // instead of showing empty.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        bindAlbum();
    }

    /**
     * Fills the title, subtitle, cover and actions from album, or dismisses the sheet when album
     * is null.
     */
    public final void bindAlbum() {
        final app.db.model.AlbumSummary albumSummary = album;
        if (albumSummary == null) {
            dismiss();
            return;
        }

        app.db.model.AlbumEntity entity = albumSummary.album;
        TextView textView = getBinding().title;
        String title = entity.name;
        // This fallback text is used whenever nonBlankOrNull returns null for the album name.
        String fallbackTitle = getString(com.pelnotra.arcmusic.R.string.unknown_album);
        String resolvedTitle = app.text.TextSearch.nonBlankOrNull(title);
        textView.setText(resolvedTitle != null ? resolvedTitle : fallbackTitle);

        TextView textView2 = getBinding().subtitle;
        String artist = entity.albumArtistName;
        // The same fallback rule applies to the artist line, using unknown_artist.
        String fallbackArtist = getString(com.pelnotra.arcmusic.R.string.unknown_artist);
        String resolvedArtist = app.text.TextSearch.nonBlankOrNull(artist);
        textView2.setText(resolvedArtist != null ? resolvedArtist : fallbackArtist);

        // Clips the cover to the view's outline, so the drawn image keeps the outline's shape.
        getBinding().cover.setClipToOutline(true);
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(getBinding().cover)
                .load(com.bumptech.glide.c_2.i(com.bumptech.glide.d_2.m(albumSummary)));
        com.bumptech.glide.RequestBuilder requestWithOptions = request.apply(app.artwork.CoverSmallConfig.options);

        // Glide's into replaces any earlier request on the same view, so a rebind does not show
        // stale artwork.
        requestWithOptions.into(getBinding().cover);

        LayoutInflater inflater = getLayoutInflater();
        // Builds the action views in actionContainer from the album and menuItems, using this
        // sheet's inflater.
        app.compat.CompatHelper.populateActionMenu(inflater, getBinding().actionContainer, albumSummary, menuItems, new androidx.lifecycle.TaskDispatcher(6, this));
    }
}
