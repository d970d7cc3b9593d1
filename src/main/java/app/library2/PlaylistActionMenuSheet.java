/*
 * Shows a bottom sheet for one playlist entry: its title, subtitle and icon, followed by action
 * rows built from items. The entry and items are plain fields set before the sheet is shown. A
 * sheet with no entry, or one re-created from saved state, calls c0 instead of binding.
 */
package app.library2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import app.artist.BindingFactory;
import app.state.StateHolder;
import app.compat.CompatHelper;
import app.playlist.Scheduler;
import app.sheet.BaseBottomSheetFragment;
import app.ui.binding.TwoLineItemBinding;
import app.ui.common.AppHelpers;

public final class PlaylistActionMenuSheet extends BaseBottomSheetFragment {
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;

    public static final PlaylistSheets $$INSTANCE;
    public final StateHolder binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 17));
    public SummaryEntry playlist;
    /**
     * Typed as Object but cast to List in bindPlaylist, so any value assigned here must be a list
     * or binding throws a ClassCastException.
     */
    public Object items = kotlin.collections.EmptyList.INSTANCE;

    static {
        kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(
                PlaylistActionMenuSheet.class,
                "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetPlaylistActionMenuBinding;", 0
        );
        $$delegatedProperties = new kotlin.reflect.KProperty[]{bindingProperty};
        $$INSTANCE = PlaylistSheets.INSTANCE;
    }

    public PlaylistActionMenuSheet() {
        super(com.pelnotra.arcmusic.R.layout.bottom_sheet_playlist_action_menu);
    }

    @Override
    public void D(Bundle savedInstanceState) {
        // The playlist and items are not written to saved state, so a re-created sheet calls c0
        // rather than binding empty fields.
        super.D(savedInstanceState);
        if (savedInstanceState != null) {
            this.c0();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.bindPlaylist();
    }

    public final TwoLineItemBinding getBinding() {
        kotlin.reflect.KProperty prop = $$delegatedProperties[0];
        return (TwoLineItemBinding) this.binding.getValue(this, prop);
    }

    public final void bindPlaylist() {
        SummaryEntry playlist = this.playlist;
        if (playlist == null) {
            this.c0();
        } else {
            // The subtitle and title text are both built from the entry together with U().
            this.getBinding().subtitle.setText(
                    android.support.v4.media.a_2.h(playlist, this.U())
            );
            this.getBinding().title.setText(
                    android.support.v4.media.a_2.s(playlist, this.U())
            );
            // Both the icon and its tint are chosen from the entry.
            Scheduler.setIcon(
                    this.getBinding().icon,
                    Scheduler.getIcon(playlist),
                    Scheduler.getIconTint(playlist)
            );
            LayoutInflater layoutInflater = this.getLayoutInflater();
            layoutInflater.getClass();
            // The action rows are added under the sheet's root view for this entry.
            CompatHelper.populateActionMenu(
                    layoutInflater,
                    this.getBinding().root,
                    playlist,
                    (List) this.items,
                    new androidx.lifecycle.TaskDispatcher(11, this)
            );
        }
    }
}
