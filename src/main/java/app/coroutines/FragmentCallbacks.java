/*
 * Fragment lifecycle listener whose behaviour is picked by kind, with owner as the screen it
 * reports to, cast to the type that kind expects. Kind 0 tells a MainActivity which fragment
 * resumed. Kind 1 refreshes a collection detail screen on resume and view creation, and unbinds
 * its touch helper when a Callback child loses its view. Kind 2 does the same for the home
 * screen's current pager page: it posts a deferred setup, and later unbinds its pill animator.
 * Kind 3 clears a lyrics search screen's pending-load flag when an edit-lyrics fragment attaches.
 * A kind without a case in a callback does nothing there.
 */
package app.coroutines;

import android.view.View;

import app.connection.CollectionController;
import setup.DeferredSetup;
import app.library3.Callback;
import app.lyrics.EditLyricsFragment;
import app.lyrics.LyricsSearchFragment;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.home.HomeFragment;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;
import kotlin.reflect.KProperty;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Chooses the branch in each callback; it must match the runtime type of owner, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public FragmentCallbacks(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, android.content.Context context) {
        switch (this.kind) {
            case 3:
                // getClass() only forces a NullPointerException when the fragment is null; the
                // same pattern recurs for each argument below.
                fragment.getClass();
                // Only an edit-lyrics child clears the flag; any other attached fragment leaves it
                // as it is.
                if (fragment instanceof EditLyricsFragment) {
                    ((LyricsSearchFragment) this.owner).hasPendingLoad = false;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.kind) {
            case 0:
                fragment.getClass();
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.onPrimaryFragmentChanged(fragment);
                return;
            case 1:
                fragment.getClass();
                MusicCollectionDetailFragment musicCollectionDetailFragment = (MusicCollectionDetailFragment) this.owner;
                musicCollectionDetailFragment.refreshCollectionState();
                return;
            case 2:
                fragment.getClass();
                HomeFragment homeFragment = (HomeFragment) this.owner;
                KProperty[] kPropertyArr2 = HomeFragment.PROPERTIES;
                // Only the page the pager currently shows triggers setup; post queues it on the UI
                // thread's message queue, so it runs after this callback returns rather than in
                // the middle of the fragment transition.
                if (fragment == homeFragment.getCurrentPage()) {
                    homeFragment.getBinding().pager.post(new DeferredSetup(homeFragment, 1));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, android.os.Bundle savedInstanceState) {
        switch (this.kind) {
            case 1:
                fragment.getClass();
                view.getClass();
                MusicCollectionDetailFragment musicCollectionDetailFragment = (MusicCollectionDetailFragment) this.owner;
                musicCollectionDetailFragment.refreshCollectionState();
                return;
            case 2:
                fragment.getClass();
                view.getClass();
                HomeFragment homeFragment = (HomeFragment) this.owner;
                KProperty[] kPropertyArr2 = HomeFragment.PROPERTIES;
                if (fragment == homeFragment.getCurrentPage()) {
                    homeFragment.getBinding().pager.post(new DeferredSetup(homeFragment, 1));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.kind) {
            case 1:
                fragment.getClass();
                // The touch helper is unbound only for children that implement Callback, and only
                // if it has been created.
                if (fragment instanceof Callback) {
                    CollectionController collectionController = ((MusicCollectionDetailFragment) this.owner).touchHelper;
                    if (collectionController != null) {
                        collectionController.unbind();
                    }
                }
                return;
            case 2:
                fragment.getClass();
                HomeFragment homeFragment = (HomeFragment) this.owner;
                KProperty[] kPropertyArr = HomeFragment.PROPERTIES;
                // Mirrors the resumed case: only the current page's view going away unbinds the
                // animator, and only when one exists.
                if (fragment == homeFragment.getCurrentPage()) {
                    CollectionController collectionController2 = homeFragment.pillAnimator;
                    if (collectionController2 != null) {
                        collectionController2.unbind();
                    }
                }
                return;
            default:
                return;
        }
    }
}
