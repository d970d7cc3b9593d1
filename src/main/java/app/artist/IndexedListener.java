package app.artist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.internal.measurement.d5_2;

/**
 * Fragment results, chosen by kind. Kinds 26 (MusicSelectionFragment) and 27
 * (SongSelectionFragment): the selected songs were deleted, so the selection screen closes.
 */
public final class IndexedListener implements FragmentResultListener {
    public final int kind;
    public final Fragment fragment;

    public IndexedListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (this.kind == 26 || this.kind == 27) {
            d5_2.m(this.fragment).navigateUp();
        }
    }
}
