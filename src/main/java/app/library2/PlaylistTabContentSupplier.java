/*
 * Supplies, on each invoke, either the tab's parent fragment (kind 0) or, for any other kind, a
 * new PlaylistAdapter. That adapter's callbacks are method references bound to the playlists tab
 * fragment.
 */
package app.library2;

import app.flow3.ServiceFunctionReference;
import app.tasks.SuspendAction;

public final class PlaylistTabContentSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PlaylistsTabFragment owner;

    public PlaylistTabContentSupplier(PlaylistsTabFragment fragment, int action) {
        kind = action;
        owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireParentFragment throws IllegalStateException when the fragment is not
                // nested in a parent.
                return owner.requireParentFragment();
            default:
                PlaylistsTabFragment fragment;
                // Selectors 9 and 10 route entry actions and the open check through
                // UiActionRunner. Each invoke builds a fresh adapter.
                return new PlaylistAdapter(new HomeEventHandler(fragment = owner, 0), new UiActionRunner(1, fragment, PlaylistsTabFragment.class, "showEntryActions", "showEntryActions(Lcom/pelnotra/arcmusic/ui/library/PlaylistTabEntry;)V", 0, 0, 9), new SuspendAction(0, fragment, PlaylistsTabFragment.class, "promptCreatePlaylist", "promptCreatePlaylist()V", 0, 0, 11), new UiActionRunner(1, fragment, PlaylistsTabFragment.class, "canOpenSelection", "canOpenSelection(Lcom/pelnotra/arcmusic/ui/library/PlaylistTabEntry;)Z", 0, 0, 10), new ServiceFunctionReference(2, fragment, PlaylistsTabFragment.class, "openSelection", "openSelection(Lcom/pelnotra/arcmusic/ui/library/PlaylistTabEntry;I)V", 0, 0, 5));
        }
    }
}
