package fragment;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * The fragment the selection actions run for, under the names they call: attached means added to
 * its activity; dialogs and sheets go on its child fragment manager; jobs run in its view's
 * lifecycle.
 */
public final class AlbumFragmentHost {
    public final Fragment fragment;

    public AlbumFragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isAttached() {
        return fragment.isAdded();
    }

    public FragmentManager getChildManager() {
        return fragment.getChildFragmentManager();
    }

    public LifecycleOwner getViewOwner() {
        return fragment.getViewLifecycleOwner();
    }

    public Resources getResources() {
        return fragment.getResources();
    }

    /** The activity the fragment is attached to, or null. */
    public Context getHostActivity() {
        return fragment.getActivity();
    }
}
