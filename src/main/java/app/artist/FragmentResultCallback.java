package app.artist;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.lyrics.EditLyricsFragment;

/**
 * Fragment results, chosen by kind. Kind 15: the lyrics editor's discard-changes dialog; a
 * confirmed discard closes the editor.
 */
public final class FragmentResultCallback implements FragmentResultListener {
    public final int kind;
    public final Object target;

    public FragmentResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (this.kind == 15 && result.getBoolean("confirmed")) {
            ((EditLyricsFragment) this.target).closeEditor();
        }
    }
}
