/*
 * Shows a collection's songs in a vertical list. The view binding comes from a state holder keyed
 * by a property reference. The adapter is created lazily, attached in onViewCreated and detached
 * in onDestroyView. onViewCreated also sets the empty-state text according to whether the source
 * is a playlist, then launches a CollectionLifecycleCollector coroutine on the view lifecycle
 * scope.
 */
package app.collection;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.R;

import app.artist.BindingFactory;
import app.state.StateHolder;
import app.library2.AlbumSongsAdapter;
import app.library2.MediaItemUtils;
import app.library3.Callback;
import app.ui.binding.ScrollListBinding;
import app.ui.common.AppHelpers;

public final class MusicCollectionSongListFragment extends LazyViewModelBase implements Callback {
    /**
     * Holds the one property reference that getBinding2 passes to the binding delegate.
     */
    public static final kotlin.reflect.KProperty[] BINDING_PROPERTIES;
    public final kotlin.Lazy adapter;
    public final StateHolder bindingDelegate;

    static {
        kotlin.jvm.internal.PropertyReference1Impl property1 = new kotlin.jvm.internal.PropertyReference1Impl(MusicCollectionSongListFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicCollectionSongListBinding;", 0);
        kotlin.jvm.internal.Reflection.property1(property1);
        BINDING_PROPERTIES = new kotlin.reflect.KProperty[]{property1};
    }

    public MusicCollectionSongListFragment() {
        super(R.layout.fragment_music_collection_song_list);
        this.bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 2));
        androidx.lifecycle.TaskDispatcher dispatcher = new androidx.lifecycle.TaskDispatcher(2, this);
        // Built on the first getValue and kept in a fragment field, so the same adapter instance
        // is reused each time the view is recreated.
        this.adapter = kotlin.LazyKt.lazy(dispatcher);
    }

    @Override
    public final void onDestroyView() {
        // Clearing the adapter first stops the RecyclerView from keeping a reference to an adapter
        // that outlives the view.
        getBinding2().contentList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        getBinding2().contentList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding2().contentList.setAdapter((AlbumSongsAdapter) this.adapter.getValue());
        // Playlists get their own empty message, and every other source type uses the general one.
        int emptyTextResId = (getViewModel().source instanceof PlaylistIdCollection) ? R.string.no_songs_in_playlist : R.string.no_songs;
        ((AppCompatTextView) getBinding2().header.root).setText(emptyTextResId);
        // Running in the view lifecycle scope means the collector is cancelled when the view is
        // destroyed, even if the fragment itself remains.
        app.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new CollectionLifecycleCollector(this, null, 1), 3);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return getBinding2().contentList;
    }

    public final ScrollListBinding getBinding2() {
        kotlin.reflect.KProperty kProperty = BINDING_PROPERTIES[0];
        return (ScrollListBinding) this.bindingDelegate.getValue(this, kProperty);
    }

    @Override
    public final void onRecyclerInvalidated() {
        // Invoked through the Callback interface whenever the list is invalidated; it resets the
        // list's scroll to the top.
        MediaItemUtils.scrollToTop(getBinding2().contentList);
    }
}
