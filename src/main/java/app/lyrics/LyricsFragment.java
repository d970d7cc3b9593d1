package app.lyrics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.a1;

import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.collection.ClickHandler;
import app.library2.UiActionRunner;
import app.main.AttachLayoutListener;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.lyrics.PlayerLyricsView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;

import i8.b_2;

import java.util.WeakHashMap;

public final class LyricsFragment extends k1.y_2 {

    public final a1 viewModel;

    public final b_2 attachment;

    /**
     * The view model is not built here; these producers only describe how to build it, and
     * getLyricsViewModel reads it through the accessor.
     */
    public LyricsFragment() {
        final IndexedProvider ownerProducer = new IndexedProvider(18, this);
        final IndexedProvider storeOwnerProducer = new IndexedProvider(19, ownerProducer);
        bb.f_2 lazy = bb.a_2.c(bb.g_2.NONE, storeOwnerProducer);
        qb.e_2 viewModelClass = qb.u_2.a(LyricsViewModel.class);
        StateValueProvider storeProducer = new StateValueProvider(lazy, 24);
        StateValueProvider extrasProducer = new StateValueProvider(lazy, 25);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, lazy, 12);
        viewModel = new a1(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        attachment = new b_2(15, false);
    }

    public final LyricsViewModel getLyricsViewModel() {
        return (LyricsViewModel) viewModel.getValue();
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup) {
        inflater.getClass();
        LayoutInflater cloneInContext;
        // Cloning the inflater with the parent's context makes the inflated layout use that
        // context's theme. With no parent, the given inflater is used as is.
        if (viewGroup != null) { // 安全操作- 避免 NullPointerException
            Context context = viewGroup.getContext();
            if (context != null && (cloneInContext = inflater.cloneInContext(context)) != null)
                inflater = cloneInContext;
        }
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_player_lyrics, viewGroup, false);
        view.getClass();
        return view;
    }

    @Override
    public final void G() {
        b_2 holder = attachment;
        android.view.View view = (android.view.View) holder.r;
        if (view != null) {
            PlayerSurfaceRootLayout rootLayout = (PlayerSurfaceRootLayout) holder.q;
            if (rootLayout != null && qb.k_2.a(rootLayout.scrollTarget, view)) {
                rootLayout.scrollTarget = null;
            }
        }
        holder.q = null;
        holder.r = null;
        U = true;
    }

    /**
     * Stops auto-scroll, the scroll animation and any fling before the lines are emptied, so no
     * pending scroll step runs against an empty list. highlightIndex goes back to -1 and the
     * offset to 0.
     */
    public static void resetLyricsView(android.view.View view) {
        PlayerLyricsView lyricsView = (PlayerLyricsView) view.findViewById(R.id_2.lyricsView);
        lyricsView.cancelAutoScroll();
        lyricsView.cancelScrollAnimation();
        lyricsView.scroller.forceFinished(true);
        lyricsView.rawLyrics = cb.t_2.p;
        lyricsView.laidOutLines = cb.t_2.p;
        lyricsView.highlightIndex = -1;
        lyricsView.scrollOffset = 0.0f;
        lyricsView.invalidate();
    }

    @Override
    public final void O(android.view.View view, Bundle bundle) {
        view.getClass();
        View lyricsView = view.findViewById(R.id_2.lyricsView);
        lyricsView.getClass();
        b_2 holder = attachment;
        holder.getClass();
        // A binding left from an earlier view is dropped first, by the same rule as G, so a stale
        // view never stays the scroll target.
        Object attachedTarget = holder.r;
        android.view.View previousView = (android.view.View) attachedTarget;
        if (previousView != null) {
            PlayerSurfaceRootLayout rootLayout = (PlayerSurfaceRootLayout) holder.q;
            if (rootLayout != null && qb.k_2.a(rootLayout.scrollTarget, previousView)) {
                rootLayout.scrollTarget = null;
            }
        }
        holder.q = null;
        holder.r = null;
        WeakHashMap viewMap = q0.n0_2.a;
        // Ancestors can only be walked once the view is attached. Otherwise the listener binds on
        // attach. If no PlayerSurfaceRootLayout is found, parent ends as null and nothing is
        // bound.
        if (view.isAttachedToWindow()) {
            ViewParent parent = view.getParent();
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
                holder.q = rootLayout;
                holder.r = lyricsView;
            }
        } else {
            view.addOnAttachStateChangeListener(new AttachLayoutListener(view, holder, lyricsView));
        }
        ((PlayerLyricsView) view.findViewById(R.id_2.lyricsView)).setOnLineSeekRequested(new UiActionRunner(1, getLyricsViewModel(), LyricsViewModel.class, "onLineSeekRequested", "onLineSeekRequested(J)V", 0, 0, 15));
        ClickHandler clickHandler = new ClickHandler(9, this);
        view.findViewById(R.id_2.btnLyricsMore).setOnClickListener(clickHandler);
        view.findViewById(R.id_2.btnAddLyrics).setOnClickListener(clickHandler);
        // Each result key gets its own LyricsResultListener variant: 1 for saved edits, 2 for
        // overwrite confirmation and 0 for import results.
        m().g0("edit_lyrics_saved_result", u(), new LyricsResultListener(this, 1));
        m().g0("player_lyrics_import_overwrite_confirm_result", u(), new LyricsResultListener(this, 2));
        m().g0("player_lyrics_import_result", u(), new LyricsResultListener(this, 0));
        cc.z_2.s(androidx.lifecycle.t0_2.e(u()), null, null, new LyricsViewJob(this, view, null, 1), 3);
        cc.z_2.s(androidx.lifecycle.t0_2.e(u()), null, null, new LyricsPrefetchJob(this, null, 1), 3);
    }

}
