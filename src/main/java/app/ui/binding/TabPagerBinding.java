/*
 * Holds a back button, a TabLayout, a toolbar and a ViewPager2 for a tabbed screen, reaching the
 * screen root through the toolbar's parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
  public final AppCompatImageButton backButton;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final MaterialToolbar toolbar;

  /**
   * The order back button, tabs, toolbar, pager differs from the field order; all four types
   * differ, so a swapped argument fails to compile.
   */
  public TabPagerBinding(AppCompatImageButton backButton, TabLayout tabs, MaterialToolbar toolbar,
      ViewPager2 pager) {
    this.backButton = backButton;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  /** The layout root is not kept; it is the parent of toolbar. */
  @Override
  public View getRoot() {
    return (View) toolbar.getParent();
  }
}
