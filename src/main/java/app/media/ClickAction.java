/*
 * Dialog button listener that does one of two things depending on kind. The meaning of the first
 * and second fields changes with kind.
 */
package app.media;

import android.content.DialogInterface;

import app.db.model.SongEntity;

import app.library2.ItemActionHandler;
import app.library2.SongPropertiesDialogFragment;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

public final class ClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickAction(final Object first, final int kind, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Kind 0: first is the message dialog and second is its request key. The parent fragment
        // manager receives a result under that key, built from the pair confirmed set to true.
        if (kind == 0) {
            final Fragment fragmentManager = (MessageDialogFragment) first;
            fragmentManager.getParentFragmentManager().setFragmentResult((String) second, com.bumptech.glide.d_2.d(new Pair("confirmed", Boolean.TRUE)));
        } else {
            // Any other kind: first is the song and second is the properties dialog. Nothing
            // happens if the song is null or the dialog's handler is null.
            final SongEntity songEntity = (SongEntity) first;
            final SongPropertiesDialogFragment propertiesDialog = (SongPropertiesDialogFragment) second;

            if (songEntity != null) {
                final ItemActionHandler actionHandler = propertiesDialog.handler;

                if (actionHandler != null) {
                    actionHandler.invoke(songEntity);
                }
            }
        }
    }
}
