package app.artist;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.lyrics.LyricsSearchFragment;

/**
 * Fragment results, chosen by kind. Kind 17: lyrics copied from the online search were saved in
 * the editor; the result goes on to the lyrics panel and the search closes.
 */
public final class ResultListener implements FragmentResultListener {
    public final int kind;
    public final Object target;

    public ResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (this.kind == 17) {
            LyricsSearchFragment fragment = (LyricsSearchFragment) this.target;
            fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
            fragment.dismiss();
        }
    }
}
