/*
 * Groups the search screen's views in final fields filled only through the constructor: the back
 * and clear buttons, the input, the filter tabs, the result list and the scroll-to-top button. It
 * has no root field or getRoot. emptyView is a nested binding, so its views are reached through
 * that binding.
 */
package com.pelnotra.arcmusic.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.EmptyStateBinding;

/** The views of layout fragment_music_search, the library search. */
public final class FragmentMusicSearchBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageButton btnScrollToTop;
    public final AppCompatImageView clearButton;
    public final EmptyStateBinding emptyView;
    public final TabLayout filterTabs;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchInput;

    /**
     * Arguments are stored as given, and none is checked for null. backButton and clearButton
     * share a type, so the compiler does not check their order.
     */
    public FragmentMusicSearchBinding(AppBarLayout appBarLayout, AppCompatImageView backButton,
            AppCompatImageButton btnScrollToTop, AppCompatImageView clearButton, EmptyStateBinding emptyView,
            TabLayout filterTabs, RecyclerView recyclerView, AppCompatEditText searchInput) {
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.btnScrollToTop = btnScrollToTop;
        this.clearButton = clearButton;
        this.emptyView = emptyView;
        this.filterTabs = filterTabs;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }
}
