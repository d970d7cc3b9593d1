/*
 * Wraps the inflated playlists tab layout: inflate builds the view tree, and bind looks up each
 * required child by id, casts it and keeps it in a final field, so callers reach the views without
 * their own lookups.
 */
package com.pelnotra.arcmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.EmptyStateBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnotra.arcmusic.R;

/**
 * Views of fragment_playlists_tab.xml, written by hand as view binding would generate them.
 */
public final class FragmentPlaylistsTabBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, as ViewBinding requires.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final AppCompatImageView sortButton;
    public final AppCompatImageView importButton;
    public final AppCompatImageView createButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView list;
    public final EmptyStateBinding emptyView;

    private FragmentPlaylistsTabBinding(CoordinatorLayout rootView, AppBarLayout appBar, AppCompatImageView sortButton,
            AppCompatImageView importButton, AppCompatImageView createButton, SwipeRefreshLayout refreshLayout,
            RecyclerView list, EmptyStateBinding emptyView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.sortButton = sortButton;
        this.importButton = importButton;
        this.createButton = createButton;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.emptyView = emptyView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentPlaylistsTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view itself when asked, so bind always gets the
        // layout's own root and not the parent that inflating with attach true would return.
        View root = inflater.inflate(R.layout.fragment_playlists_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static FragmentPlaylistsTabBinding bind(View rootView) {
        // Each id's index here fixes the cast below, from views[0] as the app bar to views[6] as
        // the empty view, so reordering this array means reordering the constructor arguments too.
        int[] ids = {R.id.appBar, R.id.sortButton, R.id.importButton, R.id.createButton, R.id.refreshLayout, R.id.list, R.id.emptyView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full resource name, such as package:id/list, so the
                // message names the id the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root must itself be a CoordinatorLayout, and the empty view must be a single text
        // view, which EmptyStateBinding wraps.
        return new FragmentPlaylistsTabBinding((CoordinatorLayout) rootView, (AppBarLayout) views[0], (AppCompatImageView) views[1],
                (AppCompatImageView) views[2], (AppCompatImageView) views[3], (SwipeRefreshLayout) views[4], (RecyclerView) views[5],
                new EmptyStateBinding((AppCompatTextView) views[6]));
    }
}
