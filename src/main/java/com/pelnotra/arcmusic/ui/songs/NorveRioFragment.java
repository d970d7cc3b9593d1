/*
 * Runs a song-picking screen with a searchable RecyclerView of songs, a toolbar title that shows
 * the selected count, and a confirm button. The constructor builds a lazy view model whose
 * suppliers all read one lazily resolved owner, and it wraps onPagesUpdated as a listener object.
 * onViewCreated wires the listeners, the adapter, a CollectionController and two collectors in the
 * view lifecycle scope. onDestroyView releases the listener, keyboard, loader and adapter that
 * onViewCreated set up. The back handler, openSearch, updateTitle and updateSearchButtonVisibility
 * share one rule: the search bar's visibility decides whether the title is blank and whether the
 * search button shows.
 */
package com.pelnotra.arcmusic.ui.songs;

import app.coroutines.BackCallback;
import app.coroutines.BaseTask;
import app.coroutines.ResultDispatcher;

import app.artist.ViewModelStoreSupplier;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.coroutines.BuildersKt;

import androidx.navigation.fragment.NavHostFragment;
import com.pelnotra.arcmusic.R;

import app.tasks.SuspendAction;

import app.connection.CollectionController;

import app.ui.binding.SearchBinding2;

import app.state.StateHolder;

import app.library2.ViewBindings;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import app.playback4.FragmentFactory;

import app.menu.MultiActionHandler;
import app.menu.SongSelectionAdapter;
import app.menu.BindingFactory;
import app.menu.OwnerValueProducer;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.norverio.NorveRioClickListener;
import app.norverio.NorveRioCollector;
import app.norverio.NorveRioOwnerProvider;
import app.norverio.NorveRioUiState;
import app.norverio.NorveRioViewModel;

import kotlin.reflect.KProperty;

import app.search.SearchEditorActionListener;

import app.lyrics.EditLyricsTextWatcher;

import app.ui.common.AppHelpers;

public final class NorveRioFragment extends BaseTask implements VisibilityProvider {
  /**
   * Property metadata passed to binding.getValue so the StateHolder can resolve the binding; it
   * holds one entry, read as index 0.
   */
  public static final KProperty[] $$delegatedProperties = {
      new PropertyReference1Impl(NorveRioFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentNorveRioBinding;", 0)
  };
  public static final FragmentFactory fragmentFactory = new FragmentFactory(2);
  public final StateHolder binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 12));
  /**
   * Fixed at HIDE and returned by getVisibilityMode for VisibilityProvider.
   */
  public final VisibilityMode navigationVisibility = VisibilityMode.HIDE;
  public final ViewModelLazy viewModel;
  public final SongSelectionAdapter songAdapter;
  /**
   * Null until onViewCreated attaches a loader, and set back to null in onDestroyView, so it is
   * non-null only while a view exists.
   */
  public CollectionController skeletonLoader;
  public final SuspendAction pagesUpdatedCallback;

  public NorveRioFragment() {
    super(R.layout.fragment_song_picker);
    NorveRioOwnerProvider ownerProducer = new NorveRioOwnerProvider(0, this);
    NorveRioOwnerProvider storeProducer = new NorveRioOwnerProvider(1, ownerProducer);
    // NONE means the lazy does no locking, so the owner must only be resolved and read from a
    // single thread.
    Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeProducer);
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(NorveRioViewModel.class);
    OwnerValueProducer selectionStateSupplier = new OwnerValueProducer(owner$delegate, 6);
    OwnerValueProducer selectionStateSupplier2 = new OwnerValueProducer(owner$delegate, 7);
    ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(this, owner$delegate, 18);
    // The two OwnerValueProducer instances and the ViewModelStoreSupplier all read the same
    // owner$delegate, so the view model and its store resolve against one owner; nothing is
    // created until getViewModel first calls getValue.
    this.viewModel = new ViewModelLazy(viewModelClass, selectionStateSupplier, viewModelStoreSupplier, selectionStateSupplier2);
    this.songAdapter = new SongSelectionAdapter(new ResultDispatcher(23, this));
    // One instance is kept in a field because removeOnPagesUpdatedListener in onDestroyView must
    // receive the same object that was added.
    this.pagesUpdatedCallback = new SuspendAction(0, this, NorveRioFragment.class, "onPagesUpdated", "onPagesUpdated()V", 0, 0, 24);
  }

  public final SearchBinding2 getBinding2() {
    return (SearchBinding2) binding.getValue(this, $$delegatedProperties[0]);
  }

  @Override
  public final VisibilityMode getVisibilityMode() {
    return navigationVisibility;
  }

  public final NorveRioViewModel getViewModel() {
    // The first call creates the view model through the suppliers built in the constructor; later
    // calls return that same instance.
    return (NorveRioViewModel)viewModel.getValue();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    getBinding2().toolbar.setNavigationOnClickListener(new NorveRioClickListener(this, 0));
    getBinding2().searchButton.setOnClickListener(new NorveRioClickListener(this, 1));
    getBinding2().selectAllButton.setOnClickListener(new NorveRioClickListener(this, 2));
    getBinding2().confirmButton.setOnClickListener(new NorveRioClickListener(this, 3));
    getBinding2().searchInput.addTextChangedListener(new EditLyricsTextWatcher(2, this));
    getBinding2().searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    getBinding2().songList.setLayoutManager(new LinearLayoutManager(requireContext()));
    getBinding2().songList.setAdapter(songAdapter);
    // songAdapter is created once per fragment and outlives each view, so this registration must
    // be undone in onDestroyView or the adapter keeps calling into an old view.
    songAdapter.addOnPagesUpdatedListener(pagesUpdatedCallback);
    CollectionController loader = new CollectionController(getBinding2().root);
    // The loader is stored only after attach returns, so onDestroyView sees either null or an
    // attached loader.
    loader.attach(getBinding2().songList, new MultiActionHandler(14), new MultiActionHandler(28));
    skeletonLoader = loader;
    // Both collectors run in the view lifecycle scope and stop when the view is destroyed; they
    // differ only by the index passed to NorveRioCollector.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new NorveRioCollector(this, null, 1), 3);
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new NorveRioCollector(this, null, 3), 3);
    // Bound to the view lifecycle owner, so the callback is removed with the view and a fresh one
    // is added each time the view is recreated.
    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackCallback(this, 10, false));
  }

  @Override
  public final void onDestroyView() {
    // Removed first because songAdapter survives into the next view.
    songAdapter.removeOnPagesUpdatedListener(pagesUpdatedCallback);
    ViewBindings.hideKeyboard(getBinding2().searchInput);
    CollectionController loader = skeletonLoader;
    if (loader != null) {
      loader.detach();
    }
    skeletonLoader = null;
    // Clearing the adapter releases the RecyclerView's hold on songAdapter, which is reused when
    // the view is recreated.
    getBinding2().songList.setAdapter(null);
    // marks the lifecycle callback as completed
    super.onDestroyView();
  }

  /**
   * Back closes an open search first. Only when the search bar is not visible (0 is View.VISIBLE)
   * does it leave through navigateUp().
   */
  public final void handleBackPress() {
    if (getBinding2().searchBar.getVisibility() == 0) {
      getBinding2().searchInput.setText("");
      getBinding2().searchBar.setVisibility(8);
      getViewModel().queryState.setValue("");
      // The bar was just set to 8, so updateTitle shows the plural count again, e.g. a
      // selectedCount of 3 gives the quantity string formatted with 3, and the search button is
      // set back to 0.
      updateTitle(((NorveRioUiState)getViewModel().uiState.getValue()).selectedCount);
      updateSearchButtonVisibility();
      ViewBindings.hideKeyboard(getBinding2().searchInput);
    } else {
      NavHostFragment.findNavController(this).navigateUp();
    }
  }

  /**
   * Shows the search bar in place of the title and search button, and puts the cursor in the
   * query field with the keyboard up.
   */
  public final void openSearch() {
    getBinding2().searchBar.setVisibility(View.VISIBLE);
    // The bar is already visible here, so updateTitle sets an empty title and the search button
    // gets visibility 8.
    updateTitle(((NorveRioUiState) getViewModel().uiState.getValue()).selectedCount);
    updateSearchButtonVisibility();
    getBinding2().searchInput.requestFocus();
    android.view.inputmethod.InputMethodManager keyboard = requireContext().getSystemService(android.view.inputmethod.InputMethodManager.class);
    // If no InputMethodManager is returned the keyboard is not shown, but the field still holds
    // focus.
    if (keyboard != null) {
      keyboard.showSoftInput(getBinding2().searchInput, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }
  }

  /**
   * Inverse of the search bar: a bar at 0 sets the button to 8, and any other bar visibility sets
   * the button to 0.
   */
  public final void updateSearchButtonVisibility() {
    getBinding2().searchButton.setVisibility(getBinding2().searchBar.getVisibility() == 0 ? 8 : 0);
  }

  /**
   * Blank while the search bar is visible; otherwise the plural resource picks its form from
   * selectedCount and inserts that same number into the text.
   */
  public final void updateTitle(int selectedCount) {
    CharSequence titleText = getBinding2().searchBar.getVisibility() == 0
        ? ""
        : getResources().getQuantityString(R.plurals.selected_count, selectedCount, Integer.valueOf(selectedCount));
    getBinding2().toolbar.setTitle(titleText);
  }
}
