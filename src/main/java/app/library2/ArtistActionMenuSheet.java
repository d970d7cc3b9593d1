/*
 * Shows a bottom sheet for one artist: a header with the name, the song count and an avatar,
 * followed by action rows built from items. The artist and items are set as plain fields before
 * the sheet is shown, and onViewCreated binds them. A sheet with no artist, or one re-created from
 * saved state, calls c0 instead of binding.
 */
package app.library2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.artist.ArtistDisplayUi;
import app.artist.ArtistUtils;
import app.artist.BindingFactory;
import app.state.StateHolder;
import app.compat.CompatHelper;
import app.db.model.ArtistSummary;
import app.sheet.BaseBottomSheetFragment;
import app.ui.binding.ArtistHeaderBinding;
import app.ui.common.AppHelpers;

public final class ArtistActionMenuSheet extends BaseBottomSheetFragment {
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;
    public static final PlaylistSheets $$INSTANCE;
    public final StateHolder binding = AppHelpers.createStateHolder(
            this,
            new BindingFactory(1, 10)
    );
    /**
     * Must be set before the view is created; bindArtist calls c0 when it is still null.
     */
    public ArtistSummary artist;
    /**
     * Holds kotlin.collections.EmptyList.INSTANCE until a list of actions is assigned.
     */
    public List items = kotlin.collections.EmptyList.INSTANCE;

    static {
        kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(
                ArtistActionMenuSheet.class,
                "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetArtistActionMenuBinding;", 0
        );
        $$delegatedProperties = new kotlin.reflect.KProperty[]{bindingProperty};
        $$INSTANCE = PlaylistSheets.INSTANCE;
    }

    public ArtistActionMenuSheet() {
        super(com.pelnotra.arcmusic.R.layout.bottom_sheet_artist_action_menu);
    }

    @Override
    public void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        if (savedInstanceState != null) {
            this.c0();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.bindArtist();
    }

    public final ArtistHeaderBinding getBinding() {
        kotlin.reflect.KProperty prop = $$delegatedProperties[0];
        return (ArtistHeaderBinding) this.binding.getValue(this, prop);
    }

    public final void bindArtist() {
        ArtistSummary artist = this.artist;
        if (artist == null) {
            this.c0();
        } else {
            String displayName = artist.artist.name;
            String unknownArtist = this.getString(com.pelnotra.arcmusic.R.string.unknown_artist);
            unknownArtist.getClass();
            // The unknown-artist string is passed as the name's fallback; the returned UI also
            // says whether the avatar shows text or the fallback icon.
            ArtistDisplayUi ui = ArtistUtils.buildDisplayUi(displayName, unknownArtist);
            boolean useFallbackIcon = ui.useFallbackIcon;
            this.getBinding().artistName.setText(ui.displayName);
            TextView songCountView = this.getBinding().songCount;
            Resources resources = this.getResources();
            int quantity = artist.songCount;
            if (quantity < 0) {
                quantity = 0;
            }

            Object[] formatArgs = new Object[1];
            // Negative counts are clamped to 0, and the clamped value picks both the plural form
            // and the number shown: a songCount of -2 uses the form for 0 and shows 0.
            quantity = artist.songCount;
            if (quantity < 0) {
                quantity = 0;
            }

            formatArgs[0] = quantity;
            String songQuantity = resources.getQuantityString(com.pelnotra.arcmusic.R.plurals.song_quantity, quantity, formatArgs);
            songCountView.setText(songQuantity);
            this.getBinding().avatarText.setText(ui.avatarText);
            this.getBinding().avatarText.setTextColor(ui.avatarColor);
            // Exactly one of the avatar text and the avatar icon is visible.
            this.getBinding().avatarText.setVisibility(!useFallbackIcon ? View.VISIBLE : View.GONE);
            this.getBinding().avatarIcon.setVisibility(!useFallbackIcon ? View.GONE : View.VISIBLE);
            LayoutInflater layoutInflater = this.getLayoutInflater();
            layoutInflater.getClass();
            // The action rows are added under the sheet's root view for this artist, with one
            // callback object handling the actions.
            CompatHelper.populateActionMenu(layoutInflater, this.getBinding().root, artist, this.items, new androidx.lifecycle.TaskDispatcher(8, this));
        }
    }
}
