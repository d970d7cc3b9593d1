/*
 * Forwards a click on a folder row to one of two callbacks on the FolderViewHolder, each given the
 * holder's current folder. Kind 0 calls its listener, and every other kind calls onAction.
 */
package app.library2;

import android.view.View;

import app.db.model.FolderInfo;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int kind;
    public final FolderViewHolder owner;

    public ActionClickListener5(FolderViewHolder holder, int action) {
        kind = action;
        owner = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    FolderViewHolder viewHolder = owner;
                    FolderInfo folder = viewHolder.folder;
                    // If no folder is bound yet, the click is dropped, so neither callback ever
                    // receives null.
                    if (folder != null) {
                        viewHolder.listener.invoke(folder);
                    }
                    return;
                }
            default:
                {
                    FolderViewHolder viewHolder = owner;
                    FolderInfo folder = viewHolder.folder;
                    if (folder != null) {
                        viewHolder.onAction.invoke(folder);
                    }
                    return;
                }
        }
    }
}
