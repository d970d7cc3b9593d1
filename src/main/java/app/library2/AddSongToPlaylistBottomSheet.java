/*
 * Bottom sheet that lists playlists in a vertical RecyclerView so a song can be added to one of
 * them. The adapter is built once per sheet and reports picks to this sheet's handleSelection
 * method. A coroutine started in onViewCreated collects the list contents. A sheet recreated from
 * saved state dismisses itself at once.
 */
package app.library2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AddSongToPlaylistBottomSheet extends app.sheet.BaseBottomSheetFragment {

    public static final app.properties.KProperty[] BINDING_PROPERTIES = {
            new app.jvm.PropertyReference1(AddSongToPlaylistBottomSheet.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetAddSongToPlaylistBinding;")};
    public static final PlaylistSheets Companion = PlaylistSheets.INSTANCE;
    public final app.state.StateHolder binding =
            app.ui.common.AppHelpers.createStateHolder(this, new app.artist.BindingFactory(1, 7));
    /**
     * Despite its name, this field holds the list adapter. The adapter's callback is the sheet's
     * handleSelection method, which it refers to by name.
     */
    public final AddSongToPlaylistAdapter handleSelection;
    /**
     * A plain field that is not written to the instance state, so it is empty on a recreated
     * sheet.
     */
    public PlaylistPickerListener selection;

    public AddSongToPlaylistBottomSheet() {
        super(com.pelnotra.arcmusic.R.layout.bottom_sheet_add_song_to_playlist);
        final AddSongToPlaylistAdapter adapter = new AddSongToPlaylistAdapter(new app.artist.ArtistDetailHandler(1, this, AddSongToPlaylistBottomSheet.class, "handleSelection", "handleSelection(Lcom/pelnotra/arcmusic/ui/library/AddSongToPlaylistBottomSheet$PlaylistSelection;)V", 0, 0, 6));
        handleSelection = adapter;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system recreated the sheet. The sheet then closes rather
        // than showing without the selection listener its opener set.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedState) {
        ((app.ui.binding.ListContainerBinding) binding.getValue(this, BINDING_PROPERTIES[0]))
                .recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        ((app.ui.binding.ListContainerBinding) binding.getValue(this, BINDING_PROPERTIES[0]))
                .recyclerView.setAdapter(handleSelection);

        // Tied to the view lifecycle scope, so collection stops when the sheet's view is
        // destroyed.
        app.scope.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new ProviderCollectContinuation(this, null, 1), 3);
    }
}
