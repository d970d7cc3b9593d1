package app.callback;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import app.library2.SongUtils;
import app.songdelete2.AbstractSafDeleteFragment;
import app.songdelete2.LegacyStorageDeleteFragment;

import java.util.List;

/**
 * Results that reach the song delete flows. Kind 9: the storage-access flow's fragment result
 * ("song_delete_saf_result"): the songs it deleted go on to be dropped from the library, with the
 * failure toast when there are none. Kind 10: the storage permission answer of the legacy flow:
 * granted runs the file deletes, refused ends with the failure toast.
 */
public final class CallbackAdapter implements FragmentResultListener, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        AbstractSafDeleteFragment fragment = (AbstractSafDeleteFragment) target;
        Bundle deletedBundle = result.getBundle("saf_result_deleted_targets");
        List deleted = deletedBundle != null ? SongUtils.getSongs(deletedBundle) : kotlin.collections.CollectionsKt.emptyList();
        fragment.deleteTargets(deleted, true);
    }

    @Override
    public void onActivityResult(Object granted) {
        LegacyStorageDeleteFragment fragment = (LegacyStorageDeleteFragment) target;
        if (Boolean.TRUE.equals(granted)) {
            fragment.deleteFiles();
        } else {
            fragment.showDeleteFailure();
        }
    }
}
