/*
 * Dispatches dialog button presses by kind. Kind 0 is SaveChangesDialog's negative button and
 * posts its cancel result. Kind 1 is its positive button and posts a confirmed result. Any other
 * kind treats the target as a UiActionRunner and passes it a cropper image source chosen from the
 * tapped item index.
 */
package app.library2;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import com.canhub.cropper.CropImageActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (this.kind) {

            case 0:
                ((SaveChangesDialog) this.target).sendCancelResult();
                return;

            case 1:
                SaveChangesDialog downloadViewBinder = (SaveChangesDialog) this.target;
                // resultSent is shared with sendCancelResult, so at most one result is posted,
                // whichever path runs first.
                if (downloadViewBinder.resultSent) {
                    return;
                }
                downloadViewBinder.resultSent = true;
                FragmentManager fragmentManager = downloadViewBinder.getParentFragmentManager();
                // The key is a lazy value, resolved the first time it is read.
                String key = (String) downloadViewBinder.resultKey.getValue();
                Pair[] pairs = {new Pair("confirmed", Boolean.TRUE)};
                Bundle result2 = com.bumptech.glide.d_2.d(pairs);
                // The parent manager delivers the bundle to whichever listener is registered under
                // this key.
                fragmentManager.setFragmentResult(key, result2);
                return;

            default:
                // Item index 0 selects the camera; every other index selects the gallery.
                // The cropper's image sources: the camera or the gallery.
                ((UiActionRunner) this.target).invoke(i == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY);
                return;

        }
    }
}
