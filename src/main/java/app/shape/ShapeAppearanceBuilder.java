package app.shape;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.LinkedHashMap;

import palette.PillColors;

/**
 * Keeps the home screen's pill tabs in step with its pager: one tab per page, named by
 * tabClickHandler, each drawn as a rounded pill. The selected pill is filled with the primary
 * colour and bold; while the pager scrolls the two pills involved blend from one look to the other.
 */
public final class ShapeAppearanceBuilder {
    public final int kind;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TabLayoutMediator.TabConfigurationStrategy tabClickHandler;
    public ArgbEvaluator argbEvaluator;
    public Typeface normalTypeface;
    public Typeface boldTypeface;
    /** The pill background of each tab, by position. */
    public LinkedHashMap<Integer, GradientDrawable> colorCache;
    public RecyclerView.Adapter adapter;
    public PillColors palette;
    public TabLayout.OnTabSelectedListener tabListener;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public RecyclerView.AdapterDataObserver adapterObserver;

    public ShapeAppearanceBuilder(int kind) {
        this.kind = kind;
    }

    /** Detaches from the tabs, the pager and the adapter. */
    public final void sync() {
        if (tabLayout != null && tabListener != null) {
            tabLayout.removeOnTabSelectedListener(tabListener);
        }
        if (viewPager != null && pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (adapter != null && adapterObserver != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        tabListener = null;
        pageChangeCallback = null;
        adapterObserver = null;
    }

    /** Makes one pill tab per page when the page count changed, then colours every pill. */
    public final void applyColors() {
        TabLayout tabs = tabLayout;
        RecyclerView.Adapter pages = adapter;
        if (tabs == null || pages == null) {
            return;
        }
        int count = pages.getItemCount();
        if (tabs.getTabCount() != count) {
            tabs.removeAllTabs();
            colorCache.clear();
            Context context = tabs.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = tabs.newTab();
                tabClickHandler.onConfigureTab(tab, i);
                GradientDrawable pill = new GradientDrawable();
                pill.setShape(GradientDrawable.RECTANGLE);
                pill.setCornerRadius(100.0f * density);
                colorCache.put(i, pill);
                TextView label = new TextView(context);
                label.setText(tab.getText());
                label.setGravity(Gravity.CENTER);
                label.setSingleLine(true);
                int horizontal = Math.round(16.0f * density);
                int vertical = Math.round(6.0f * density);
                label.setPadding(horizontal, vertical, horizontal, vertical);
                label.setBackground(pill);
                tab.setCustomView(label);
                tabs.addTab(tab, false);
            }
            int current = viewPager != null ? Math.min(viewPager.getCurrentItem(), count - 1) : 0;
            if (current >= 0) {
                tabs.selectTab(tabs.getTabAt(current));
            }
        }
        updateIndicator(viewPager != null ? viewPager.getCurrentItem() : 0, 0.0f);
    }

    /**
     * Colours the pills for the pager standing at position, offset of the way to the next page:
     * the pill at position is selected by 1 - offset, the next one by offset, all others not.
     */
    public final void updateIndicator(int position, float offset) {
        TabLayout tabs = tabLayout;
        PillColors colors = palette;
        if (tabs == null || colors == null) {
            return;
        }
        float density = tabs.getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            float selected;
            if (i == position) {
                selected = 1.0f - offset;
            } else if (i == position + 1) {
                selected = offset;
            } else {
                selected = 0.0f;
            }
            int background = (int) argbEvaluator.evaluate(selected, colors.surfaceContainer, colors.primary);
            int text = (int) argbEvaluator.evaluate(selected, colors.onSurface, colors.onPrimary);
            int stroke = (int) argbEvaluator.evaluate(selected, colors.outline, colors.primary);
            GradientDrawable pill = colorCache.get(i);
            if (pill != null) {
                pill.setColor(background);
                pill.setStroke(Math.round(density), stroke);
            }
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null && tab.getCustomView() instanceof TextView) {
                TextView label = (TextView) tab.getCustomView();
                label.setTextColor(text);
                label.setTypeface(selected >= 0.5f ? boldTypeface : normalTypeface);
            }
        }
    }
}
