package holders;

import app.library2.PlaylistItemHolder;
import app.ui.binding.MediaEntryBinding;

/** The view holders of the list rows, made from their bindings. */
public final class ItemHolders {
    private ItemHolders() {
    }

    /** A playlist row's views. */
    public static PlaylistItemHolder fromBinding(MediaEntryBinding binding) {
        return new PlaylistItemHolder(binding.root, binding.title, binding.subtitle, binding.icon, binding.moreButton);
    }
}
