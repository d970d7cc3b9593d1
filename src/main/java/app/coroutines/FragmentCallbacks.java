package app.coroutines;

import android.view.View;

import app.connection.CollectionController;
import app.home.HomeFragmentRunnable;
import app.library3.Callback;
import app.lyrics.EditLyricsFragment;
import app.lyrics.LyricsSearchFragment;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.home.HomeFragment;

import app.library2.o0_2;

import k1.y_2;
import kotlin.reflect.KProperty;

/**
 * Fragment lifecycle listener shared by several owners, where kind chooses the owner type: 0
 * MainActivity, 1 MusicCollectionDetailFragment, 2 HomeFragment, 3 LyricsSearchFragment. Each
 * override handles only some kinds and ignores the rest.
 */
public final class FragmentCallbacks extends o0_2 {
    public final int kind;
    public final Object owner;

    public FragmentCallbacks(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void m(androidx.fragment.app.d_2 fragmentManager, y_2 fragment) {
        switch (this.kind) {
            case 3:
                fragment.getClass();
                if (fragment instanceof EditLyricsFragment) {
                    ((LyricsSearchFragment) this.owner).hasPendingLoad = false;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void n(androidx.fragment.app.d_2 fragmentManager, y_2 fragment) {
        switch (this.kind) {
            case 0:
                fragment.getClass();
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.onPrimaryFragmentChanged(fragment);
                return;
            case 1:
                fragment.getClass();
                MusicCollectionDetailFragment musicCollectionDetailFragment = (MusicCollectionDetailFragment) this.owner;
                KProperty[] kPropertyArr = MusicCollectionDetailFragment.PROPERTIES;
                musicCollectionDetailFragment.refreshCollectionState();
                return;
            case 2:
                fragment.getClass();
                HomeFragment homeFragment = (HomeFragment) this.owner;
                KProperty[] kPropertyArr2 = HomeFragment.PROPERTIES;
                if (fragment == homeFragment.getCurrentPage()) {
                    // The work is posted to the pager instead of run inline, so it happens after
                    // this callback returns.
                    homeFragment.getBinding().pager.post(new HomeFragmentRunnable(homeFragment, 1));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void o(androidx.fragment.app.d_2 fragmentManager, y_2 fragment, View view) {
        switch (this.kind) {
            case 1:
                fragment.getClass();
                view.getClass();
                MusicCollectionDetailFragment musicCollectionDetailFragment = (MusicCollectionDetailFragment) this.owner;
                KProperty[] kPropertyArr = MusicCollectionDetailFragment.PROPERTIES;
                musicCollectionDetailFragment.refreshCollectionState();
                return;
            case 2:
                fragment.getClass();
                view.getClass();
                HomeFragment homeFragment = (HomeFragment) this.owner;
                KProperty[] kPropertyArr2 = HomeFragment.PROPERTIES;
                if (fragment == homeFragment.getCurrentPage()) {
                    homeFragment.getBinding().pager.post(new HomeFragmentRunnable(homeFragment, 1));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void p(androidx.fragment.app.d_2 fragmentManager, y_2 fragment) {
        switch (this.kind) {
            case 1:
                fragment.getClass();
                if (fragment instanceof Callback) {
                    CollectionController collectionController = ((MusicCollectionDetailFragment) this.owner).touchHelper;
                    if (collectionController != null) {
                        collectionController.cancel();
                    }
                }
                return;
            case 2:
                fragment.getClass();
                HomeFragment homeFragment = (HomeFragment) this.owner;
                KProperty[] kPropertyArr = HomeFragment.PROPERTIES;
                if (fragment == homeFragment.getCurrentPage()) {
                    CollectionController collectionController2 = homeFragment.pillAnimator;
                    if (collectionController2 != null) {
                        collectionController2.cancel();
                    }
                }
                return;
            default:
                return;
        }
    }
}
