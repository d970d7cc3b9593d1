package app.collection;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.R;

import app.artist.BindingFactory;
import app.delegate.ViewBindingDelegate;
import app.library2.AlbumSongsAdapter;
import app.library2.MediaItemUtils;
import app.library3.Callback;
import app.ui.binding.ScrollListBinding;
import app.ui.common.AppHelpers;

/**
 * Song list of one collection. Callback lets the list be scrolled to the top when it is
 * invalidated.
 */
public final class MusicCollectionSongListFragment extends LazyViewModelBase implements Callback {
    public static final xb.b_2[] BINDING_PROPERTIES;
    public final bb.m_2 adapter;
    public final ViewBindingDelegate bindingDelegate;

    static {
        // The property reference names the binding getter. The delegate is keyed by
        // BINDING_PROPERTIES[0], so this array must keep it at index 0.
        qb.n_2 property1 = new qb.n_2(MusicCollectionSongListFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicCollectionSongListBinding;");
        qb.u_2.a.getClass();
        BINDING_PROPERTIES = new xb.b_2[]{property1};
    }

    public MusicCollectionSongListFragment() {
        super(R.layout.fragment_music_collection_song_list);
        this.bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 2));
        androidx.lifecycle.TaskDispatcher dispatcher = new androidx.lifecycle.TaskDispatcher(2, this);
        this.adapter = new bb.m_2(dispatcher);
    }

    @Override
    public final void G() {
        // The adapter outlives the view, so detaching it here stops it keeping the old
        // RecyclerView attached.
        getBinding2().contentList.setAdapter(null);
        U = true;
    }

    @Override
    public final void O(View view, Bundle bundle) {
        view.getClass();
        getBinding2().contentList.setLayoutManager(new LinearLayoutManager(U()));
        getBinding2().contentList.setAdapter((AlbumSongsAdapter) this.adapter.getValue());
        // Playlists get their own empty-list text; every other collection kind shows the generic
        // one.
        int emptyTextResId = (getViewModel().collection instanceof PlaylistIdCollection) ? R.string.no_songs_in_playlist : R.string.no_songs;
        ((AppCompatTextView) getBinding2().header.rootView).setText(emptyTextResId);
        // Collection starts only after the adapter and empty text are set, so first emissions find
        // the list ready.
        app.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(u()), null, null, new CollectionLifecycleCollector(this, null, 1), 3);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return getBinding2().contentList;
    }

    public final ScrollListBinding getBinding2() {
        xb.b_2 kProperty = BINDING_PROPERTIES[0];
        return (ScrollListBinding) this.bindingDelegate.a(this, kProperty);
    }

    @Override
    public final void onRecyclerInvalidated() {
        MediaItemUtils.scrollToTop(getBinding2().contentList);
    }
}
