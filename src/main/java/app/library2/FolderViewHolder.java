/*
 * Holds a folder row's binding, its click, action and image callbacks, and a
 * DefaultFolderItemHolder built from the row's views. Row taps, long presses and more-button taps
 * go to shared listener classes, with kind numbers telling them apart. FolderAdapter replaces
 * folder on every bind.
 */
package app.library2;

import app.db.model.FolderInfo;
import app.flow3.ServiceFunctionReference;
import app.ui.binding.MediaEntryBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FolderViewHolder extends ViewHolder {

    public final MediaEntryBinding binding;

    public final Function1 listener;

    public final Function1 onAction;

    public final Function2 imageLoader;

    public final DefaultFolderItemHolder folderViewBinder;

    public FolderInfo folder;

    public FolderViewHolder(MediaEntryBinding folderViewBinder, FolderEventHandler listener, UiActionRunner onAction, ServiceFunctionReference imageLoader) {
        super(folderViewBinder.root);
        this.binding = folderViewBinder;
        this.listener = listener;
        this.onAction = onAction;
        this.imageLoader = imageLoader;
        // The item holder receives root, title, subtitle, icon and more button, in that order.
        this.folderViewBinder = new DefaultFolderItemHolder(folderViewBinder.root, folderViewBinder.title, folderViewBinder.subtitle, folderViewBinder.icon, folderViewBinder.moreButton);
        folderViewBinder.root.setOnClickListener(new ActionClickListener5(this, 0));
        // Kind 1 here, where AlbumViewHolder passes 0, lets ActionLongClickListener tell folder
        // rows from artist rows.
        folderViewBinder.root.setOnLongClickListener(new ActionLongClickListener(1, this));
        folderViewBinder.moreButton.setOnClickListener(new ActionClickListener5(this, 1));
    }
}
