/*
 * Holds references to the artist detail screen's views in twenty-two fields, covering the header,
 * the album list, the play and shuffle buttons, the sort row, the song list and the toolbar.
 * Unlike the bottom sheet bindings, it has no inflate or bind and does not implement ViewBinding.
 * Whoever creates it finds the views and passes them to the public constructor in field order.
 * emptyState is itself a binding, so its views are reached through it rather than directly.
 */
package com.pelnotra.arcmusic.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.ui.binding.EmptyStateBinding;

/**
 * The views of layout fragment_artist_detail. Fields are named after their ids, except
 * fallbackIcon (avatarFallback), contentLayout (contentCoordinator), emptyState (emptyView) and
 * loadingView (progressBar).
 */
public final class FragmentArtistDetailBinding {
    public final ConstraintLayout root;
    /**
     * Two RecyclerViews are kept: albumsRecyclerView inside albumsSection, and songsRecyclerView
     * for the songs. Passing them in swapped order still compiles, since both parameters have the
     * same type.
     */
    public final RecyclerView albumsRecyclerView;
    public final LinearLayout albumsSection;
    public final AppBarLayout appBarLayout;
    public final TextView artistName;
    public final LinearLayout artistTextContainer;
    public final AppCompatImageView fallbackIcon;
    public final TextView avatarText;
    public final MaterialButton btnPlay;
    public final AppCompatImageButton btnScrollToTop;
    public final AppCompatImageButton btnSelect;
    public final MaterialButton btnShuffle;
    public final CoordinatorLayout contentLayout;
    public final EmptyStateBinding emptyState;
    public final ProgressBar loadingView;
    public final TextView songCount;
    public final RecyclerView songsRecyclerView;
    public final AppCompatImageView sortIcon;
    public final TextView sortLabel;
    public final LinearLayout sortRow;
    public final AppCompatTextView toolbarTitle;
    public final MaterialToolbar topToolbar;

    /**
     * Parameters are positional and several share a type, such as btnPlay and btnShuffle or
     * btnScrollToTop and btnSelect, so the compiler does not catch swapped arguments. No argument
     * is checked for null.
     */
    public FragmentArtistDetailBinding(ConstraintLayout root, RecyclerView albumsRecyclerView, LinearLayout albumsSection,
            AppBarLayout appBarLayout, TextView artistName, LinearLayout artistTextContainer, AppCompatImageView fallbackIcon,
            TextView avatarText, MaterialButton btnPlay, AppCompatImageButton btnScrollToTop, AppCompatImageButton btnSelect,
            MaterialButton btnShuffle, CoordinatorLayout contentLayout, EmptyStateBinding emptyState, ProgressBar loadingView,
            TextView songCount, RecyclerView songsRecyclerView, AppCompatImageView sortIcon, TextView sortLabel,
            LinearLayout sortRow, AppCompatTextView toolbarTitle, MaterialToolbar topToolbar) {
        this.root = root;
        this.albumsRecyclerView = albumsRecyclerView;
        this.albumsSection = albumsSection;
        this.appBarLayout = appBarLayout;
        this.artistName = artistName;
        this.artistTextContainer = artistTextContainer;
        this.fallbackIcon = fallbackIcon;
        this.avatarText = avatarText;
        this.btnPlay = btnPlay;
        this.btnScrollToTop = btnScrollToTop;
        this.btnSelect = btnSelect;
        this.btnShuffle = btnShuffle;
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.loadingView = loadingView;
        this.songCount = songCount;
        this.songsRecyclerView = songsRecyclerView;
        this.sortIcon = sortIcon;
        this.sortLabel = sortLabel;
        this.sortRow = sortRow;
        this.toolbarTitle = toolbarTitle;
        this.topToolbar = topToolbar;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
