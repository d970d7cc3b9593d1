/*
 * Runs a screen that lists hidden items in a RecyclerView with tabs and two action buttons. Its
 * data comes from a MusicThemeViewModel that is created on first use. onViewCreated wires the
 * toolbar, the back callback and the buttons. It also attaches the lazily created adapter, links
 * the tabs to the list through a CollectionController, and starts a collector coroutine on the
 * view lifecycle scope. The view model's load is started only once. onDestroyView undoes the
 * controller link and the adapter link, so a new view can repeat the same setup. applyChipStyle
 * colors a chip according to whether it is selected.
 */
package com.pelnotra.arcmusic.ui.settings;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.ScreenType;
import app.coroutines.BackCallback;
import app.coroutines.BaseTask;
import com.google.android.gms.internal.measurement.ColorResolver;
import com.pelnotra.arcmusic.R;
import app.ui.common.AppHelpers;
import kotlinx.coroutines.BuildersKt;
import app.ui.binding.LibraryTabsBinding;
import app.state.StateHolder;
import app.artist.IndexedProvider;
import app.artist.ViewModelStoreSupplier;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.main.VisibilityMode;
import app.main.VisibilityProvider;
import app.menu.BindingFactory;
import app.menu.MultiActionHandler;
import app.menu.OwnerValueProducer;
import app.playback3.TaskContinuation;
import kotlin.reflect.KProperty;
import app.rating.HiddenFilesClickListener;
import app.rating.HiddenFilesCollector;
import app.rating.HiddenFilesTab;
import app.rating.HiddenItemAdapter;
import app.rating.MusicThemeViewModel;
import app.search.LazyProviderFactory;
import app.connection.CollectionController;

public final class MusicHiddenFilesFragment extends BaseTask implements VisibilityProvider {
    public static final KProperty[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(MusicHiddenFilesFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicHiddenFilesBinding;", 0)};
    /**
     * Created on the first getValue and then kept for the life of the fragment, so every new view
     * reuses the same adapter instance.
     */
    public final Lazy<HiddenItemAdapter> adapterHolder;
    public final VisibilityMode barMode;
    public final StateHolder bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 4));
    public HiddenFilesTab selectedTab;
    public final ScreenType screen;
    public boolean hasLoaded;
    /**
     * Set in onViewCreated and cleared in onDestroyView. It is null whenever no view is attached.
     */
    public CollectionController selectionTracker;
    public final ViewModelLazy viewModel;

    public MusicHiddenFilesFragment() {
        super(R.layout.fragment_music_hidden_files);
        IndexedProvider ownerProvider = new IndexedProvider(28, this);
        IndexedProvider storeOwnerProvider = new IndexedProvider(29, ownerProvider);
        // LazyThreadSafetyMode.NONE takes no lock, so this value must first be read from a single
        // thread.
        Lazy specified = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProvider);

        // The view model is built only when getViewModel first calls getValue. The store and the
        // producers are taken from the lazy value above.
        viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(MusicThemeViewModel.class), new OwnerValueProducer(specified, 4), new ViewModelStoreSupplier(this, specified, 17), new OwnerValueProducer(specified, 5));

        LazyProviderFactory adapterFactory = new LazyProviderFactory(3, this);
        this.adapterHolder = LazyKt.lazy(adapterFactory);
        this.barMode = VisibilityMode.HIDE;
        this.screen = ScreenType.HiddenFiles;
    }

    @Override
    public final VisibilityMode getVisibilityMode() {
        return this.barMode;
    }

    @Override
    public final ScreenType createTask() {
        return this.screen;
    }

    public final LibraryTabsBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (LibraryTabsBinding) bindingDelegate.getValue(MusicHiddenFilesFragment.this, kProperty);
    }

    public final MusicThemeViewModel getViewModel() {
        return (MusicThemeViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().toolbar.setNavigationOnClickListener(new HiddenFilesClickListener(this, 2));

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackCallback(this, 9, false));

        getBinding().primaryAction.setOnClickListener(new HiddenFilesClickListener(this, 0));
        getBinding().secondaryAction.setOnClickListener(new HiddenFilesClickListener(this, 1));
        getBinding().list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter comes from adapterHolder, so it outlives any one view.
        getBinding().list.setAdapter(((HiddenItemAdapter) adapterHolder.getValue()));
        CollectionController controller = new CollectionController(getBinding().tabs);
        controller.attach(getBinding().list, new MultiActionHandler(3), new MultiActionHandler(28));
        // The controller is kept so onDestroyView can detach it from the list.
        selectionTracker = controller;

        // The collector runs on the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HiddenFilesCollector(this, null, 1));

        // The view model starts its loading only once
        MusicThemeViewModel model = getViewModel();
        if (model.loadStarted) {
            return;
        }
        // The flag is set before the launch and lives in the view model. A recreated view
        // therefore finds it true and returns above. The launch uses the view model scope, so the
        // load is not tied to the view.
        model.loadStarted = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskContinuation(model, null, 22));
    }

    public final void applyChipStyle(AppCompatTextView chip, boolean selected) {
        // The cast assumes the chip's background is a GradientDrawable. mutate gives this chip its
        // own drawable state, so changing its colors does not affect other views that share the
        // same drawable.
        GradientDrawable backgroundDrawable = (GradientDrawable) chip.getBackground().mutate();

        int primary = ColorResolver.resolveColor(chip, R.attr.appColorPrimary);
        int surfaceContainer = ColorResolver.resolveColor(chip, R.attr.appColorSurfaceContainer);
        int onPrimary = ColorResolver.resolveColor(chip, R.attr.appColorOnPrimary);
        int onSurfaceVariant = ColorResolver.resolveColor(chip, R.attr.appColorOnSurfaceVariant);
        int outline = ColorResolver.resolveColor(chip, R.attr.appColorOutline);
        // The stroke is half a density unit, truncated to an int and raised to at least 1 pixel.
        // For example, density 1.5 gives 0.75, which truncates to 0 and is raised to 1. Density 3
        // gives 1, and density 4 gives 2.
        int strokeWidth = (int) (0.5f * getResources().getDisplayMetrics().density);
        if (strokeWidth < 1) {
            strokeWidth = 1;
        }

        // A selected chip uses primary for both fill and stroke, with onPrimary text. An
        // unselected chip uses surfaceContainer fill, an outline stroke and onSurfaceVariant text.
        backgroundDrawable.setColor(selected ? primary : surfaceContainer);
        backgroundDrawable.setStroke(strokeWidth, selected ? primary : outline);
        chip.setTextColor(selected ? onPrimary : onSurfaceVariant);
    }

    @Override
    public final void onDestroyView() {
        // The controller is detached before the field is cleared, so the next onViewCreated starts
        // from an unlinked state.
        CollectionController controller = this.selectionTracker;
        if (controller != null) {
            controller.detach();
        }
        this.selectionTracker = null;
        // The adapter lives on the fragment, so clearing it here unhooks the old RecyclerView from
        // that adapter before the view goes away.
        getBinding().list.setAdapter(null);
        super.onDestroyView();
    }
}
