package app.search;

import androidx.viewpager2.widget.ViewPager2;

import app.shape.ShapeAppearanceBuilder;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.flow.r1_2;

import kotlin.reflect.KProperty;

import x6.c_2;
import x6.f_2;

public final class SearchTabListener implements c_2 {
    public final int kind;
    public final Object target;

    public SearchTabListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(f_2 tab) {
        int i = this.kind;
    }

    @Override
    public final void c(f_2 tab) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MusicSearchFragment musicSearchFragment = (MusicSearchFragment) obj;
                ib.b_2 tabKey = SearchTab.ENTRIES;
                // A tab position with no matching SearchTab is ignored.
                SearchTab selected = (SearchTab) cb.k_2.J(tab.a, tabKey);
                if (selected != null) {
                    KProperty[] properties = MusicSearchFragment.DOWNLOADS_PAGE;
                    // Only a real tab change asks for the list to be scrolled back to the top.
                    if (selected != ((DownloadSession) musicSearchFragment.getViewModel().uiState.p.getValue()).tab) {
                        musicSearchFragment.playPending = true;
                    }
                    r1_2 tabState = musicSearchFragment.getViewModel().selectedTab;
                    tabState.m(null, selected);
                    return;
                }
                return;
            default:
                int i2 = tab.a;
                ShapeAppearanceBuilder shapeAppearanceBuilder = (ShapeAppearanceBuilder) obj;
                ViewPager2 viewPager2 = (ViewPager2) shapeAppearanceBuilder.viewPager;
                // The pager is moved only when it is on a different page, without smooth
                // scrolling. The indicator position is always reset to offset 0.
                if (viewPager2.getCurrentItem() != i2) {
                    viewPager2.c(i2, false);
                }
                shapeAppearanceBuilder.updateIndicator(i2, 0.0f);
                return;
        }
    }

    @Override
    public final void b(f_2 tab) {
        int i = this.kind;
    }

    private final void ignoreTab(f_2 tab) {
    }

    private final void skipTab(f_2 tab) {
    }
}
