/*
 * Hosts the home screen, with a tab row over a ViewPager2 of library pages, and keeps the tab
 * styling, the back button and the menus tied to the page on show. onViewCreated wires the toolbar
 * and the pager, then builds a ShapeAppearanceBuilder that coordinates the tabs, the pager and its
 * adapter with five theme colours. It also creates a CollectionController around the back button,
 * whose updateMenuState attaches it to the current page's RecyclerView when that page is a
 * Callback. onDestroyView undoes this wiring and clears the fields, so code that runs later finds
 * nulls and returns early.
 */
package com.pelnotra.arcmusic.ui.home;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.j0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.collection.ClickHandler;

import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.material.tabs.TabLayout;
import com.pelnotra.arcmusic.R;

import app.coroutines.BaseTask;
import app.coroutines.FragmentCallbacks;
import app.coroutines.ResultDispatcher;

import app.connection.CollectionController;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.binding.TabPagerBinding;

import datastore.DataStoreKt;

import app.state.StateHolder;

import app.ui.common.AppHelpers;

import functions.IndexedCallback;

import app.artist.BindingFactory;
import app.artist.IndexedProvider;
import helpers.MenuClickListener;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;


import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.library3.Callback;
import library.LibraryPagerAdapter;
import app.library3.LibraryTabListViewModel;

import app.menu.MultiActionHandler;

import pager.PageChangeCallback;
import pager.TabDataObserver;

import palette.PillColors;

import kotlin.reflect.KProperty;

import app.search.SearchTabListener;

import setup.DeferredSetup;

import support.Logger;
import support.ViewUtil;

import app.shape.ShapeAppearanceBuilder;


public final class HomeFragment extends BaseTask {
    public static final KProperty[] PROPERTIES;
    /**
     * Gives the view binding through the property reference in PROPERTIES; getBinding reads it on
     * every call instead of caching it.
     */
    public final StateHolder binding$delegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 5));
    public final ViewModelLazy viewModel$delegate;
    public FragmentCallbacks menuProvider;
    public PageChangeCallback pageChangeCallback;
    public CollectionController pillAnimator;
    public ShapeAppearanceBuilder pillTabCoordinator;

    public HomeFragment() {
        super(R.layout.fragment_home);
        // The owner, store, factory and extras producers all come from one lazyOwner. It is
        // computed once without locking, so the view model is meant to be reached only from the
        // main thread.
        IndexedProvider ownerProducer = new IndexedProvider(5, this);
        IndexedProvider storeOwnerProducer = new IndexedProvider(6, ownerProducer);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LibraryTabListViewModel.class);
        StateValueProvider storeProducer = new StateValueProvider(lazyOwner, 6);
        StateValueProvider extrasProducer = new StateValueProvider(lazyOwner, 7);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, lazyOwner, 3);
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.getBinding().toolbar.setNavigationOnClickListener(new ClickHandler(3, this));
        this.getBinding().toolbar.setOnMenuItemClickListener(new MenuClickListener(8, this));
        this.setupMenuItems();
        this.getBinding().pager.setAdapter(new LibraryPagerAdapter(this));
        // One offscreen page is kept on each side of the current one, so neighbouring library
        // pages stay created while swiping.
        this.getBinding().pager.setOffscreenPageLimit(1);
        PageChangeCallback pageCallback = new PageChangeCallback(2, this);
        this.getBinding().pager.registerOnPageChangeCallback(pageCallback);
        this.pageChangeCallback = pageCallback;
        TabLayout tabs = this.getBinding().tabs;
        ViewPager2 pager = this.getBinding().pager;
        IndexedCallback tabClickHandler = new IndexedCallback(19);
        // Every field the coordinator uses is assigned before sync() runs.
        ShapeAppearanceBuilder coordinator = new ShapeAppearanceBuilder(0);
        coordinator.tabLayout = tabs;
        coordinator.viewPager = pager;
        coordinator.tabClickHandler = tabClickHandler;
        coordinator.argbEvaluator = new ArgbEvaluator();
        coordinator.normalTypeface = Typeface.create("sans-serif", 0);
        coordinator.boldTypeface = Typeface.create("sans-serif", 1);
        coordinator.colorCache = new LinkedHashMap<>();
        coordinator.sync();
        RecyclerView.Adapter adapter = pager.getAdapter();
        // If the pager has no adapter, the rest of the setup is skipped and only an error is
        // logged. pillAnimator then stays null, so updateMenuState returns at once.
        if (adapter != null) {
            coordinator.adapter = adapter;
            int primary = h4_2.k(tabs, R.attr.appColorPrimary);
            int surfaceContainer = h4_2.k(tabs, R.attr.appColorSurfaceContainer);
            int onPrimary = h4_2.k(tabs, R.attr.appColorOnPrimary);
            int onSurface = h4_2.k(tabs, R.attr.appColorOnSurface);
            int outline = h4_2.k(tabs, R.attr.appColorOutline);
            coordinator.palette = new PillColors(primary, surfaceContainer, onPrimary, onSurface, outline);
            // applyColors runs only after the palette is set, because the palette is built from
            // the five colour ints just above.
            coordinator.applyColors();
            SearchTabListener tabListener = new SearchTabListener(1, coordinator);
            tabs.addOnTabSelectedListener(tabListener);
            coordinator.tabListener = tabListener;
            // The coordinator keeps each listener, callback and observer it registers so that each
            // can be found again by reference.
            PageChangeCallback coordinatorCallback = new PageChangeCallback(3, coordinator);
            pager.registerOnPageChangeCallback(coordinatorCallback);
            coordinator.pageChangeCallback = coordinatorCallback;
            TabDataObserver adapterObserver = new TabDataObserver(1, coordinator);
            RecyclerView.Adapter currentAdapter = coordinator.adapter;
            if (currentAdapter != null) {
                currentAdapter.registerAdapterDataObserver(adapterObserver);
            }

            coordinator.adapterObserver = adapterObserver;
            // Both the tab strip and the indicator start at the pager's current item with offset
            // 0, so a restored page starts with its tab selected and not mid-animation.
            tabs.setScrollPosition(pager.getCurrentItem(), 0.0F, true);
            coordinator.updateIndicator(pager.getCurrentItem(), 0.0F);
            this.pillTabCoordinator = coordinator;
            // A null bundle means a fresh creation, so this coroutine is skipped when the view is
            // recreated from saved state.
            if (bundle == null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new j0_2(this, null, 8));
            }

            AppCompatImageButton backButton = this.getBinding().backButton;
            this.pillAnimator = new CollectionController(backButton);
            FragmentCallbacks callbacks = new FragmentCallbacks(2, this);
            this.getChildFragmentManager().registerFragmentLifecycleCallbacks(callbacks, false);
            this.menuProvider = callbacks;
            // Posting to the pager runs DeferredSetup after the current layout pass, when the
            // pager's pages can already exist.
            this.getBinding().pager.post(new DeferredSetup(this, 0));
            ViewUtil.applyInsets(view, new HomeInsetsListener(view, view, this));
            return;
        }

        Logger.logError("PillTabCoordinator attached before ViewPager2 has an adapter");
    }

    @Override
    public final void onDestroyView() {
        // Each field is released and then nulled, so repeat calls and late callbacks find nothing
        // to act on.
        CollectionController pillAnimator = this.pillAnimator;
        if (pillAnimator != null) {
            pillAnimator.detach();
        }

        this.pillAnimator = null;
        FragmentCallbacks menuProvider = this.menuProvider;
        if (menuProvider != null) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            fragmentManager.unregisterFragmentLifecycleCallbacks(menuProvider);
        }

        this.menuProvider = null;
        ShapeAppearanceBuilder coordinator = this.pillTabCoordinator;
        if (coordinator != null) {
            coordinator.sync();
        }

        this.pillTabCoordinator = null;
        PageChangeCallback pageCallback = this.pageChangeCallback;
        if (pageCallback != null) {
            // getBinding is still valid here, because super.onDestroyView has not run yet.
            this.getBinding().pager.unregisterOnPageChangeCallback(pageCallback);
        }

        this.pageChangeCallback = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.getContext();
        // getContext returns null when the fragment is not attached; the refresh is skipped in
        // that case.
        if (context == null) {
            return;
        }

        DataStoreKt.refresh(context, this.getParentFragmentManager());
    }

    public final void updateMenuState() {
        CollectionController pillAnimator = this.pillAnimator;
        if (pillAnimator == null) {
            return;
        }

        // Pages that are not a Callback leave library null, so the controller is attached with a
        // null RecyclerView, and library is passed to the ResultDispatcher as null as well.
        Fragment page = this.getCurrentPage();
        boolean isLibrary = page instanceof Callback;
        RecyclerView recyclerView = null;
        Callback library;
        if (isLibrary) {
            library = (Callback) page;
        } else {
            library = null;
        }

        pillAnimator.attach(library != null ? library.getRecyclerView() : recyclerView,
                new ResultDispatcher(7, library), new MultiActionHandler(28));
    }

    public final TabPagerBinding getBinding() {
        KProperty property = PROPERTIES[0];
        return (TabPagerBinding) this.binding$delegate.getValue(this, property);
    }

    public final Fragment getCurrentPage() {
        if (this.isAdded() && this.getView() != null) {
            // The page is found by the tag "f" plus the pager's current index, so the third page
            // gives "f2"; this relies on the adapter tagging its pages that way.
            return this.getChildFragmentManager().findFragmentByTag("f" + this.getBinding().pager.getCurrentItem());
        }

        // Before the fragment is added or after its view is gone, there is no current page.
        return null;
    }

    public final void setupMenuItems() {
        MenuItem item = this.getBinding().toolbar.getMenu().findItem(R.id.menuSearch);
        if (item != null) {
            item.setVisible(true);
        }

        item = this.getBinding().toolbar.getMenu().findItem(R.id.menuSettings);
        if (item != null) {
            item.setVisible(true);
        }
    }

    static {
        KProperty bindingProperty = new PropertyReference1Impl(HomeFragment.class, "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentHomeBinding;", 0);
        PROPERTIES = new KProperty[]{bindingProperty};
    }
}
