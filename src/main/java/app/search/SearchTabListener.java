/*
 * TabLayout listener with two modes picked by kind. Kind 0 maps the tab position to a
 * SearchFilter, marks the fragment playPending when the filter really changes so the list is later
 * reset to the top, and pushes the filter into the view model; any other kind keeps a ViewPager2
 * and its indicator in step with the tab. Unselect and reselect events are ignored.
 */
package app.search;

import androidx.viewpager2.widget.ViewPager2;

import app.shape.ShapeAppearanceBuilder;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.reflect.KProperty;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public SearchTabListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int i = this.kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MusicSearchFragment musicSearchFragment = (MusicSearchFragment) obj;
                List tabKey = SearchFilter.ENTRIES;
                // getOrNull yields null for a position beyond the filter entries, and such a tab
                // is ignored.
                SearchFilter selected = (SearchFilter) CollectionsKt.getOrNull(tabKey, tab.getPosition());
                if (selected != null) {
                    KProperty[] properties = MusicSearchFragment.delegatedProperties;
                    if (selected != ((MusicSearchUiState) musicSearchFragment.getViewModel().uiState.getValue()).selectedFilter) {
                        musicSearchFragment.playPending = true;
                    }
                    // The filter is written even when unchanged; only the playPending flag depends
                    // on the comparison above.
                    MutableStateFlow tabState = musicSearchFragment.getViewModel().filterState;
                    tabState.setValue(selected);
                    return;
                }
                return;
            default:
                int i2 = tab.getPosition();
                ShapeAppearanceBuilder shapeAppearanceBuilder = (ShapeAppearanceBuilder) obj;
                ViewPager2 viewPager2 = (ViewPager2) shapeAppearanceBuilder.viewPager;
                // Only a different page is set, with smooth scrolling off, so the pager jumps
                // straight there.
                if (viewPager2.getCurrentItem() != i2) {
                    viewPager2.setCurrentItem(i2, false);
                }
                shapeAppearanceBuilder.updateIndicator(i2, 0.0f);
                return;
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        int i = this.kind;
    }

    private final void ignoreTab(TabLayout.Tab tab) {
    }

    private final void skipTab(TabLayout.Tab tab) {
    }
}
