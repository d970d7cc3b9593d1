/*
 * Hosts the non-cancelable lyrics editor dialog. It wires the toolbar, save button and text input
 * to small listener objects and keeps the scroll padding above the keyboard. On close it either
 * dismisses at once or asks about unsaved edits. Screen state lives in LyricsEditViewModel, and
 * the listeners read that state and call back into requestClose, clearEditorFocus and closeEditor.
 * The unsaved-changes dialog and its result travel through the child fragment manager, and every
 * listener reaches views through getBinding, so they work only while the view exists.
 */
package app.lyrics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.TaskDispatcher;

import app.analytics.ScreenType;
import app.artist.BindingFactory;
import app.artist.FragmentResultCallback;
import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.binding.ViewBindingDelegate;
import app.library2.ViewBindings;
import app.media.BaseDialogFragment;
import app.media.DialogHelper;
import app.runnables.BindingRunnable;
import app.shape.AppSheetHelper;
import app.ui.common.AppHelpers;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.databinding.FragmentEditLyricsBinding;

import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;

public final class EditLyricsFragment extends BaseDialogFragment {
    /**
     * Property handle that getBinding passes to the binding delegate.
     */
    public static final KProperty<?>[] $$delegatedProperties = {new PropertyReference1Impl(EditLyricsFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentEditLyricsBinding;", 0)};
    public static final AppSheetHelper Companion = new AppSheetHelper(20);
    public final ViewBindingDelegate binding = new ViewBindingDelegate(this, new BindingFactory(1, 23));
    public final ScreenType screenType = ScreenType.LyricsEdit;
    /**
     * Holds the latest editor text, written by EditLyricsTextWatcher for each edit made while
     * isBindingText is false.
     */
    public String currentText;
    public boolean hasPendingDiscard;
    public boolean hasPendingSave;
    /**
     * While true, the text watcher skips pushing the text into the view model, so text set this
     * way is not marked as a change.
     */
    public boolean isBindingText;
    /**
     * Guard for closeEditor: once set, later close calls return without hiding the keyboard or
     * dismissing again.
     */
    public boolean isClosing;
    public final ViewModelLazy viewModel;

    /**
     * The store owner is resolved lazily with LazyThreadSafetyMode.NONE, which does no locking, so
     * the view model must be first reached from a single thread.
     */
    public EditLyricsFragment() {
        super(R.layout.fragment_edit_lyrics);
        IndexedProvider storeProvider = new IndexedProvider(16, this);
        IndexedProvider viewModelStoreSupplier = new IndexedProvider(17, storeProvider);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelStoreSupplier);
        KClass localKClass = Reflection.getOrCreateKotlinClass(LyricsEditViewModel.class);
        StateValueProvider storeProducer = new StateValueProvider(lazy, 22);
        StateValueProvider viewModelStoreSupplier2 = new StateValueProvider(lazy, 23);
        ViewModelStoreSupplier extrasProducer = new ViewModelStoreSupplier(this, lazy, 11);
        this.viewModel = new ViewModelLazy(localKClass, storeProducer, extrasProducer, viewModelStoreSupplier2);
    }

    /**
     * The first call creates or fetches the view model through the ViewModelLazy built in the
     * constructor; later calls return the same instance.
     */
    public final LyricsEditViewModel getViewModel() {
        return (LyricsEditViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With cancel off, back presses and outside taps do not dismiss the dialog, and closing
        // goes through requestClose or closeEditor.
        setCancelable(false);
    }

    @Override
    public final ScreenType getBottomInsets() {
        return this.screenType;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setDialogCallback(new TaskDispatcher(17, this));
        getBinding().topToolbar.setNavigationOnClickListener(new EditLyricsClickListener(1, this));
        getBinding().saveButton.setOnClickListener(new EditLyricsClickListener(2, this));
        // This key must match the result key passed to DialogHelper.show in requestClose.
        getChildFragmentManager().setFragmentResultListener("edit_lyrics_unsaved_dialog_result", getViewLifecycleOwner(), new FragmentResultCallback(15, this));
        // Action 0 makes the watcher copy each edit into currentText and the view model.
        getBinding().lyricsInput.addTextChangedListener(new EditLyricsTextWatcher(0, this));
        getBinding().lyricsInput.setOnClickListener(new EditLyricsClickListener(0, this));
        getBinding().lyricsInput.setOnFocusChangeListener(new EditLyricsFocusListener(0, this));
        // The layout's bottom padding is read once here, before any insets are applied, and kept
        // as the base that SheetInsetsListener adds the keyboard height to.
        int paddingBottom = getBinding().editorScroll.getPaddingBottom();
        NestedScrollView nestedScrollView = getBinding().editorScroll;
        SheetInsetsListener insetsListener = new SheetInsetsListener(paddingBottom, this);
        ViewCompat.setOnApplyWindowInsetsListener(nestedScrollView, insetsListener);
        // Forces an insets pass now, so the padding is right even if no later inset change
        // arrives.
        ViewCompat.requestApplyInsets(getBinding().editorScroll);
        // Both jobs run in the view lifecycle scope and are cancelled when the view is destroyed,
        // together with their collection of state.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LyricsRefreshJob(this, null, 3));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LyricsRefreshJob(this, null, 1));
    }

    public final FragmentEditLyricsBinding getBinding() {
        return (FragmentEditLyricsBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void onDestroyView() {
        // Runs before super.onDestroyView, while the binding can still reach lyricsInput.
        ViewBindings.hideKeyboard(getBinding().lyricsInput);
        super.onDestroyView();
    }

    public final void requestClose() {
        // Example: when hasChanges is false the editor closes at once, while a save is running
        // (isSaving) the request is ignored, and otherwise the discard dialog is shown.
        EditLyricsUiState value = (EditLyricsUiState) getViewModel().state.getValue();
        if (!value.isSaving) {
            if (!value.hasChanges) {
                closeEditor();
                return;
            }
            // Asks before dropping unsaved edits, once at a time.
            if (getChildFragmentManager().findFragmentByTag("EditLyricsUnsavedDialog") == null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                DialogHelper.show(fragmentManager, "EditLyricsUnsavedDialog", "edit_lyrics_unsaved_dialog_result", R.string.discard_changes, R.string.you_have_unsaved_changes, R.string.discard);
            }
        }
    }

    public final boolean clearEditorFocus() {
        FragmentEditLyricsBinding binding = getBinding();
        // Posts the focus change to run after the current input event, and returns whether the
        // view accepted the runnable into its queue.
        return binding.lyricsInput.post(new BindingRunnable(17, binding));
    }

    public final void closeEditor() {
        // Makes dismiss run at most once for this fragment, however many close paths fire.
        if (!this.isClosing) {
            this.isClosing = true;
            ViewBindings.hideKeyboard(getBinding().lyricsInput);
            dismiss();
        }
    }
}
