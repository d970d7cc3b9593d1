/*
 * Click listener shared by two controls of an AlbumViewHolder; index picks which of the holder's
 * callbacks gets the holder's current album.
 */
package app.library2;

import android.view.View;

import app.db.model.ArtistSummary;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int index;
    public final AlbumViewHolder owner;

    public ActionClickListener4(AlbumViewHolder albumViewHolder, int i) {
        this.index = i;
        this.owner = albumViewHolder;
    }

    public final void onClick(View view) {
        ArtistSummary albumSummary;
        // Index 0 goes to listener and any other value to onAction. The album is read at click
        // time, so a rebound holder passes its new album, and a null album makes the click do
        // nothing.
        switch (this.index) {
            case 0:
                albumSummary = this.owner.album;
                if (albumSummary != null) {
                    this.owner.listener.invoke(albumSummary);
                }
                return;
            default:
                albumSummary = this.owner.album;
                if (albumSummary != null) {
                    this.owner.onAction.invoke(albumSummary);
                }
                return;
        }
    }
}
