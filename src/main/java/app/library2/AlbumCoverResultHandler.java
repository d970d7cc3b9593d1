/*
 * Handles two results for the album cover dialog it holds: an image Uri from an activity result,
 * and the answer from a save-confirmation fragment result. A non-null Uri starts a
 * MediaActionCoroutine in the dialog's lifecycle scope. The confirmation path reads and clears the
 * dialog's pendingCoverFile, then either starts a BackgroundJob with that file or deletes it and
 * reopens the crop dialog.
 */
package app.library2;

import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import app.artist.MediaActionCoroutine;
import app.async.CoroutineLauncher;
import androidx.fragment.app.FragmentResultListener;
import app.media.BackgroundJob;
import androidx.activity.result.ActivityResultCallback;

public final class AlbumCoverResultHandler implements ActivityResultCallback, FragmentResultListener {
    public final AlbumCoverDialog dialog;

    public AlbumCoverResultHandler(AlbumCoverDialog context) {
        this.dialog = context;
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri2 = (Uri) obj;
        AlbumCoverDialog context = this.dialog;
        // A null Uri means no image came back, so the crop dialog is shown again and no work is
        // launched.
        if (uri2 == null) {
            context.showCropDialog();
            return;
        }
        CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(context),
                null,
                null,
                new MediaActionCoroutine(context, uri2, null, 7),
                3);

    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        requestKey.getClass();
        result.getClass();
        AlbumCoverDialog context = this.dialog;

        // Clearing the stored result first keeps the same answer from being delivered a second
        // time.
        context.getChildFragmentManager().clearFragmentResult("album_cover_save_confirm_result");
        File savedFile = context.pendingCoverFile;
        if (savedFile == null) {
            return;
        }
        // The field is cleared before acting, so a repeated delivery finds null and returns; if
        // neither flag is set, the file is dropped from the dialog but left on disk.
        context.pendingCoverFile = null;
        if (result.getBoolean("confirmed")) {
            CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(context), null, null,
                    new BackgroundJob(context, savedFile, null, 1), 3);
        } else if (result.getBoolean("cancelled")) {
            // A failed delete is swallowed so the crop dialog still reappears.
            try {
                savedFile.delete();
            } catch (Throwable localThrowable) {
            }
            context.showCropDialog();
        }
    }
}
