/*
 * Single-argument callback for the collection detail fragment whose behaviour depends on kind.
 * Kind 0 and every value other than 0 or 1 take an integer, mark the fragment ready and launch an
 * IndexedSuspendLambda on its view lifecycle scope; they differ only in the variant number passed
 * (2 or 1). Kind 1 takes a RecyclerView and reports whether the list sits at its top with no
 * positive slide offset.
 */
package app.collection;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.artist.IndexedSuspendLambda;

import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class CollectionDetailCallback implements app.functions.Task {

    /**
     * Chooses the branch in invoke, which also fixes the argument type: an Integer for the
     * launching branches, a RecyclerView for kind 1.
     */
    public final int kind;
    public final MusicCollectionDetailFragment fragment;

    public CollectionDetailCallback(MusicCollectionDetailFragment musicCollectionDetailFragment, int i) {
        fragment = musicCollectionDetailFragment;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MusicCollectionDetailFragment musicCollectionDetailFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // Marked ready before the launch, so the flag is already set when the coroutine
                // starts.
                musicCollectionDetailFragment.ready = true;
                app.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(musicCollectionDetailFragment.getViewLifecycleOwner()), null, null, new IndexedSuspendLambda(intValue, null, 2), 3);
                return unit;
            case 1:
                RecyclerView recyclerView = (RecyclerView) obj;
                KProperty[] kPropertyArr = MusicCollectionDetailFragment.$$delegatedProperties;
                recyclerView.getClass();
                boolean z = false;
                // Direction -1 asks about scrolling toward the top. For example, a list at its top
                // with offset 0.0 gives true, while the same list with offset 0.3 gives false.
                if (!recyclerView.canScrollVertically(-1) && musicCollectionDetailFragment.slideOffset <= 0.0f) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                int intValue2 = ((Integer) obj).intValue();
                musicCollectionDetailFragment.ready = true;
                app.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(musicCollectionDetailFragment.getViewLifecycleOwner()), null, null, new IndexedSuspendLambda(intValue2, null, 1), 3);
                return unit;
        }
    }
}
