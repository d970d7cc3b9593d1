/*
 * Shows the player's lyrics panel. It inflates the layout, makes the lyrics view the scroll target
 * of the enclosing PlayerSurfaceRootLayout, wires the buttons and seek requests to
 * LyricsViewModel, and listens for results from the child edit and import screens. The attachment
 * holder records which root and view were linked, so onViewCreated and onDestroyView can undo the
 * link. They clear the root's target only when it still points at that view. Two coroutines tied
 * to the view lifecycle start at the end of onViewCreated.
 */
package app.lyrics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.collection.ClickHandler;
import app.library2.UiActionRunner;
import app.main.AttachLayoutListener;
import app.slide.LayoutAnchor;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.lyrics.PlayerLyricsView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;

import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;

public final class LyricsFragment extends Fragment {

    /**
     * Lazily obtains LyricsViewModel through producers built around this fragment.
     */
    public final ViewModelLazy viewModel;

    /**
     * Remembers the root layout and the lyrics view linked as scroll target; both fields are null
     * when nothing is linked.
     */
    public final LayoutAnchor attachment;

    public LyricsFragment() {
        final IndexedProvider ownerProducer = new IndexedProvider(18, this);
        final IndexedProvider storeOwnerProducer = new IndexedProvider(19, ownerProducer);
        // The owner is resolved once, on first use, without locking.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LyricsViewModel.class);
        StateValueProvider storeProducer = new StateValueProvider(lazy, 24);
        StateValueProvider extrasProducer = new StateValueProvider(lazy, 25);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, lazy, 12);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        attachment = new LayoutAnchor();
    }

    /**
     * Resolves the view model on the first call and returns the same instance after that.
     */
    public final LyricsViewModel getLyricsViewModel() {
        return (LyricsViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        inflater.getClass();
        LayoutInflater cloneInContext;
        // Clones the inflater into the container's context so the layout picks up that context's
        // theme; without a container the given inflater is used.
        if (viewGroup != null) { // 安全操作- 避免 NullPointerException
            Context context = viewGroup.getContext();
            if (context != null && (cloneInContext = inflater.cloneInContext(context)) != null)
                inflater = cloneInContext;
        }
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_player_lyrics, viewGroup, false);
        view.getClass();
        return view;
    }

    @Override
    public final void onDestroyView() {
        LayoutAnchor holder = attachment;
        android.view.View view = holder.anchorView;
        if (view != null) {
            PlayerSurfaceRootLayout rootLayout = holder.rootLayout;
            // Clears the root's scroll target only when it still points at this view, so a target
            // set by another view is left alone.
            if (rootLayout != null && Intrinsics.areEqual(rootLayout.scrollTarget, view)) {
                rootLayout.scrollTarget = null;
            }
        }
        // Both references are dropped even when nothing was linked, so the old view and root are
        // no longer held.
        holder.rootLayout = null;
        holder.anchorView = null;
        super.onDestroyView();
    }

    /**
     * Stops all scrolling on the lyrics view and clears its lyrics, its laid-out lines and its
     * highlight, leaving it blank at offset 0; highlightIndex -1 means no line is highlighted.
     */
    public static void resetLyricsView(android.view.View view) {
        PlayerLyricsView lyricsView = (PlayerLyricsView) view.findViewById(R.id.lyricsView);
        lyricsView.cancelAutoScroll();
        lyricsView.cancelScrollAnimation();
        // forceFinished(true) halts any fling still running in the scroller.
        lyricsView.scroller.forceFinished(true);
        lyricsView.rawLyrics = CollectionsKt.emptyList();
        lyricsView.laidOutLines = CollectionsKt.emptyList();
        lyricsView.highlightIndex = -1;
        lyricsView.scrollOffset = 0.0f;
        // Requests a redraw so the cleared state is shown.
        lyricsView.invalidate();
    }

    @Override
    public final void onViewCreated(android.view.View view, Bundle bundle) {
        view.getClass();
        View lyricsView = view.findViewById(R.id.lyricsView);
        lyricsView.getClass();
        LayoutAnchor holder = attachment;
        holder.getClass();
        // Undoes a link left over from a previous view before making a new one, with the same
        // guard as onDestroyView.
        Object attachedTarget = holder.anchorView;
        android.view.View previousView = (android.view.View) attachedTarget;
        if (previousView != null) {
            PlayerSurfaceRootLayout rootLayout = holder.rootLayout;
            if (rootLayout != null && Intrinsics.areEqual(rootLayout.scrollTarget, previousView)) {
                rootLayout.scrollTarget = null;
            }
        }
        holder.rootLayout = null;
        holder.anchorView = null;
        // When the view is already in a window, the root can be found now; otherwise
        // AttachLayoutListener is registered to make the link once the view is attached.
        if (view.isAttachedToWindow()) {
            ViewParent parent = view.getParent();
            // Walks up the parents until it reaches a PlayerSurfaceRootLayout or a parent that is
            // not a View; in the second case parent becomes null and nothing is linked.
            while (true) {
                if (!(parent instanceof android.view.View)) {
                    parent = null;
                    break;
                } else {
                    if (parent instanceof PlayerSurfaceRootLayout) {
                        break;
                    }
                    parent = ((android.view.View) parent).getParent();
                }
            }
            PlayerSurfaceRootLayout rootLayout = (PlayerSurfaceRootLayout) parent;
            if (rootLayout != null) {
                rootLayout.scrollTarget = lyricsView;
                holder.rootLayout = rootLayout;
                holder.anchorView = lyricsView;
            }
        } else {
            view.addOnAttachStateChangeListener(new AttachLayoutListener(view, holder, lyricsView));
        }
        ((PlayerLyricsView) view.findViewById(R.id.lyricsView)).setOnLineSeekRequested(new UiActionRunner(1, getLyricsViewModel(), LyricsViewModel.class, "onLineSeekRequested", "onLineSeekRequested(J)V", 0, 0, 15));
        // One handler serves both buttons.
        ClickHandler clickHandler = new ClickHandler(9, this);
        view.findViewById(R.id.btnLyricsMore).setOnClickListener(clickHandler);
        view.findViewById(R.id.btnAddLyrics).setOnClickListener(clickHandler);
        // Results are routed by request key to LyricsResultListener kinds 1, 2 and 0, and are tied
        // to the view lifecycle so they stop when the view is destroyed.
        getChildFragmentManager().setFragmentResultListener("edit_lyrics_saved_result", getViewLifecycleOwner(), new LyricsResultListener(this, 1));
        getChildFragmentManager().setFragmentResultListener("player_lyrics_import_overwrite_confirm_result", getViewLifecycleOwner(), new LyricsResultListener(this, 2));
        getChildFragmentManager().setFragmentResultListener("player_lyrics_import_result", getViewLifecycleOwner(), new LyricsResultListener(this, 0));
        // Both jobs run in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LyricsViewJob(this, view, null, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LyricsPrefetchJob(this, null, 1));
    }

}
