/*
 * Acts as one callback object for the artist detail screen. The destination number picks which
 * action invoke runs on its single argument. The argument type depends on the destination: a
 * RecyclerView for 0 and the default, a SongEntity for 1 and 2, and a boxed Integer sort id for 3.
 * A mismatch fails with ClassCastException. Every branch returns Unit except the default, which
 * returns a Boolean.
 */
package app.artist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

import app.db.model.SongEntity;

import app.library2.DefaultSongMenu;
import app.library2.MediaItemUtils;
import app.library2.SongUtils;

import pb.Function1;

import app.sync.MusicRepository2;

import kotlin.reflect.KProperty;

public final class ArtistDetailActions implements Function1 {
    public final int destination;
    public final ArtistDetailFragment task;

    public ArtistDetailActions(ArtistDetailFragment fragment, int destination) {
        this.destination = destination;
        this.task = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit_0 = Unit.INSTANCE;
        ArtistDetailFragment this$0 = this.task;
        switch (this.destination) {
            case 0:
                {
                    RecyclerView view = (RecyclerView) p0;
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    // Expands the app bar with animation before scrolling, so after the jump the
                    // header shows again along with the first row.
                    this$0.getBinding().appBarLayout.setExpanded(true, true);
                    MediaItemUtils.scrollToTop(view);
                    return unit_0;
                }
            case 1:
                {
                    SongEntity song = (SongEntity) p0;
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed, not only when the fragment goes.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(this$0, song, null, 0));
                    return unit_0;
                }
            case 2:
                {
                    SongEntity song = (SongEntity) p0;
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    SongUtils.showSongMenu(this$0, song, DefaultSongMenu.INSTANCE);
                    return unit_0;
                }
            case 3:
                {
                    int sortId = (Integer) p0;
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    // Sets loading only when the pick differs from the current sort. With
                    // currentGenreQuery at 2, picking 2 leaves isLoading false and picking 5 sets
                    // it true. The unboxing throws if the flow holds null.
                    this$0.isLoading = sortId != ((Number) MusicRepository2.currentGenreQuery.getValue()).intValue();
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaUriContinuation(sortId, null, 0));
                    return unit_0;
                }
            default:
                {
                    View rv = (RecyclerView) p0;
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    // True only when the list is at the top and the app bar is fully expanded.
                    return !rv.canScrollVertically(-1) && this$0.appBarOffset <= 0.0F;
                }
        }
    }
}
