package pager;

import androidx.viewpager2.widget.ViewPager2;

import app.shape.ShapeAppearanceBuilder;

import com.pelnotra.arcmusic.ui.home.HomeFragment;

/**
 * Page changes of the home pager. Kind 2 (HomeFragment): a newly selected page becomes the one
 * the scroll-to-top button follows. Kind 3 (the pill tab coordinator): the tabs and the pill
 * colours follow the pager while it scrolls.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (kind == 3) {
            ShapeAppearanceBuilder coordinator = (ShapeAppearanceBuilder) target;
            if (coordinator.tabLayout != null) {
                coordinator.tabLayout.setScrollPosition(position, positionOffset, false);
            }
            coordinator.updateIndicator(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) {
            ((HomeFragment) target).updateMenuState();
            return;
        }
        ShapeAppearanceBuilder coordinator = (ShapeAppearanceBuilder) target;
        if (coordinator.tabLayout != null) {
            com.google.android.material.tabs.TabLayout.Tab tab = coordinator.tabLayout.getTabAt(position);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }
}
