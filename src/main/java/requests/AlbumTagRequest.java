package requests;

import androidx.activity.result.ActivityResultCallback;

import com.pelnotra.arcmusic.MainActivity;

import kotlin.NoWhenBranchMatchedException;

/**
 * Result callback of the launchers MainActivity registers in its constructor. Nothing in the app
 * launches them, so no result arrives; a result that does arrive is left unused.
 */
public final class AlbumTagRequest implements ActivityResultCallback<Object> {
    public final MainActivity activity;

    public AlbumTagRequest(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
    }

    /** A `when` over an enum met a constant it does not list. */
    public static void throwInternalError() {
        throw new NoWhenBranchMatchedException();
    }
}
