/*
 * Dialog screen for editing an album's name, album artist, year and cover. Field edits flow
 * through text watchers into AlbumEditViewModel update methods. The view model's stateFlow holds
 * the form, the saving and change flags, and the pending cover path. Child dialogs and the cover
 * picker report back through fragment results under the keys registered in onViewCreated, handled
 * by EditTagsResultListener. Back navigation closes directly only when nothing has changed and
 * otherwise asks through an unsaved-changes dialog; closeScreen makes dismissal happen only once.
 */
package app.library2;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.analytics.ScreenType;
import app.artist.ArtistDetailHandler;
import app.artist.BindingFactory;
import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.db.model.AlbumSummary;
import app.media.BaseDialogFragment;
import app.media.DialogHelper;
import app.tasks.SuspendAction;
import app.ui.binding.MetadataFormBinding;
import app.ui.common.AppHelpers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.coroutines.BuildersKt;
import com.pelnotra.arcmusic.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.WeakHashMap;

public final class EditAlbumTagsFragment extends BaseDialogFragment {

    /**
     * Reflection handle for the binding property, passed as the key when getBinding reads the
     * view-binding holder.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(EditAlbumTagsFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentEditAlbumTagsBinding;", 0))};

    public static final PlaylistSheets Companion = PlaylistSheets.INSTANCE;

    public final app.state.StateHolder binding;

    /**
     * Created lazily on first getValue; its owner comes from a lazy provider built around this
     * fragment, so no lookup happens during construction.
     */
    public final ViewModelLazy viewModel;

    public final ScreenType screen;

    public boolean isCoverChanged;

    public String croppedCoverPath;

    /**
     * Set once closeScreen has asked for dismissal, so repeated back events or results do not call
     * dismiss again.
     */
    public boolean popPending;

    public EditAlbumTagsFragment() {
        super(R.layout.fragment_edit_album_tags);
        // The binding is not inflated here; getBinding reads it from this holder on demand.
        this.binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 12));
        IndexedProvider ownerProvider;
        IndexedProvider indexedProvider = new IndexedProvider(9, this);
        ownerProvider = new IndexedProvider(10, indexedProvider);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be first read from a single
        // thread.
        Lazy deferredOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProvider);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlbumEditViewModel.class), new StateValueProvider(deferredOwner, 12), new ViewModelStoreSupplier(this, deferredOwner, 6), new StateValueProvider(deferredOwner, 13));
        this.screen = ScreenType.EditTagsAlbum;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cancel cannot dismiss the dialog by itself; leaving goes through closeScreen, which
        // handleBackNavigation calls when there is nothing unsaved.
        setCancelable(false);
    }

    @Override
    public final ScreenType getBottomInsets() {
        return this.screen;
    }

    public final MetadataFormBinding getBinding() {
        KProperty property = bindingProperties[0];
        Object value = this.binding.getValue(this, property);
        return (MetadataFormBinding) value;
    }

    public final AlbumEditViewModel getViewModel() {
        return (AlbumEditViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final View view2 = view;
        // getClass() acts as a null check on the view and throws before any listener is attached.
        view2.getClass();
        super.onViewCreated(view2, savedInstanceState);
        // The callback names handleBackNavigation, so back events reach the unsaved-changes check
        // instead of closing the dialog outright.
        setDialogCallback(new SuspendAction(0, this, EditAlbumTagsFragment.class, "handleBackNavigation", "handleBackNavigation()V", 0, 0, 8));
        getBinding().toolbar.setNavigationOnClickListener(new EditAlbumTagsClickHandler(this, 1));
        getBinding().saveButton.setOnClickListener(new EditAlbumTagsClickHandler(this, 2));
        final int defaultTitle = 0;
        // Listener kind 0 takes the save-dialog key, kind 1 the unsaved-changes key used by
        // handleBackNavigation, and kind 2 the cover key. Tying them to the view lifecycle drops
        // them when the view is destroyed and registers them again when it is recreated.
        getChildFragmentManager().setFragmentResultListener("edit_album_tags_save_dialog_result", getViewLifecycleOwner(), new EditTagsResultListener(this, defaultTitle));
        getChildFragmentManager().setFragmentResultListener("edit_album_tags_unsaved_dialog_result", getViewLifecycleOwner(), new EditTagsResultListener(this, 1));
        getChildFragmentManager().setFragmentResultListener("edit_album_tags_cover_result", getViewLifecycleOwner(), new EditTagsResultListener(this, 2));
        // The cover result is listened for on both the child and the parent manager, so it arrives
        // whichever manager the sender posts to; handleCoverResult clears it from both.
        getParentFragmentManager().setFragmentResultListener("edit_album_tags_cover_result", getViewLifecycleOwner(), new EditTagsResultListener(this, 2));

        MetadataFormBinding metadataFormBinding = getBinding();
        TextView tvAlbum = metadataFormBinding.album;
        // Each watcher forwards its field's text to the matching view model update method.
        ArtistDetailHandler artistDetailHandler = new ArtistDetailHandler(1, getViewModel(), AlbumEditViewModel.class, "updateAlbum", "updateAlbum(Ljava/lang/String;)V", 0, 0, 19);
        tvAlbum.addTextChangedListener(new TextChangeWatcher(this, artistDetailHandler));

        TextView tvAlbumArtist = metadataFormBinding.albumArtist;
        ArtistDetailHandler artistDetailHandler2 = new ArtistDetailHandler(1, getViewModel(), AlbumEditViewModel.class, "updateAlbumArtist", "updateAlbumArtist(Ljava/lang/String;)V", 0, 0, 20);
        tvAlbumArtist.addTextChangedListener(new TextChangeWatcher(this, artistDetailHandler2));

        TextView tvYear = metadataFormBinding.year;
        ArtistDetailHandler artistDetailHandler3 = new ArtistDetailHandler(1, getViewModel(), AlbumEditViewModel.class, "updateYear", "updateYear(Ljava/lang/String;)V", 0, 0, 21);
        tvYear.addTextChangedListener(new TextChangeWatcher(this, artistDetailHandler3));
        // Clipping to the outline makes the cover image follow the container's outline shape.
        getBinding().coverContainer.setClipToOutline(true);

        getBinding().coverButton.setOnClickListener(new EditAlbumTagsClickHandler(this, defaultTitle));

        int paddingBottom = getBinding().contentContainer.getPaddingBottom();
        // The listener receives the content container's original bottom padding, read before any
        // insets are applied.
        BottomInsetListener insetListener = new BottomInsetListener(paddingBottom, defaultTitle);
        FrameLayout flScrollContent = getBinding().contentContainer;
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(flScrollContent, insetListener);
        // Asks for a fresh inset dispatch so the newly set listener runs even if insets were
        // already delivered.
        androidx.core.view.ViewCompat.requestApplyInsets(getBinding().contentContainer);

        // Both coroutines run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new LifecycleLaunchCoroutine(this, null, 3), 3);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new LifecycleLaunchCoroutine(this, null, 1), 3);
    }

    public final void handleBackNavigation() {
        // While a save is in progress, back navigation does nothing.
        if (!((EditAlbumTagsUiState) getViewModel().stateFlow.getValue()).isSaving) {
            if (!((EditAlbumTagsUiState) getViewModel().stateFlow.getValue()).hasChanges) {
                closeScreen();
                return;
            }
            // If the unsaved-changes dialog is already showing, another back press does not stack
            // a second copy.
            if (getChildFragmentManager().findFragmentByTag("EditAlbumTagsUnsavedDialog") != null) {
                return;
            }
            // The answer comes back under "edit_album_tags_unsaved_dialog_result", which
            // onViewCreated routes to listener kind 1.
            DialogHelper.show(getChildFragmentManager(), "EditAlbumTagsUnsavedDialog", "edit_album_tags_unsaved_dialog_result", R.string.discard_changes, R.string.you_have_unsaved_changes, R.string.discard);
        }
    }

    public final void closeScreen() {
        if (this.popPending) {
            return;
        }
        this.popPending = true;
        dismiss();
    }

    /**
     * Writes only when the text differs, because setText notifies the attached text watchers and
     * resets the cursor. When it does write, the cursor moves to the end. Example: a field holding
     * "Abbey" given "Abbey" is left untouched.
     */
    public static void setTextIfChanged(EditText manageStorageButton, String latinView) {
        Editable editable = manageStorageButton.getText();
        // A null Editable counts as null text, which matches only a null value.
        String sb = editable != null ? editable.toString() : null;
        if (Intrinsics.areEqual(sb, latinView)) {
            return;
        }
        manageStorageButton.setText(latinView);
        CharSequence charSequence = manageStorageButton.getText();
        manageStorageButton.setSelection(charSequence != null ? charSequence.length() : 0);
    }

    /**
     * Applies a cover-picker result. The stored result is first cleared from both managers so it
     * is not delivered again. If no album is loaded, or the target id differs from the loaded
     * album's id, the cropped file is deleted because nothing will use it. Otherwise a non-empty
     * trimmed path becomes the pending cover, and the file of any different earlier pending cover
     * is deleted.
     */
    public static void handleCoverResult(EditAlbumTagsFragment featuredProductsAdapter, String playHelperView, Bundle bundle) {
        featuredProductsAdapter.getChildFragmentManager().clearFragmentResult(playHelperView);
        featuredProductsAdapter.getParentFragmentManager().clearFragmentResult(playHelperView);
        long downloadAsView = bundle.getLong("cover_change_target_id");
        String shuffleDrawable = bundle.getString("cover_change_cropped_path");
        // A missing path becomes "", which is blank and therefore neither deleted nor stored.
        if (shuffleDrawable == null) {
            shuffleDrawable = "";
        }
        AlbumSummary saveButtonNullView = ((EditAlbumTagsUiState) featuredProductsAdapter.getViewModel().stateFlow.getValue()).album;
        // Example: a result aimed at album id 42 while album 7 is loaded takes this branch and
        // discards the crop.
        if (saveButtonNullView == null || downloadAsView != saveButtonNullView.album.id) {
            if (!StringsKt.isBlank(shuffleDrawable)) {
                try {
                    // Delete failures are swallowed, so a leftover file never breaks result
                    // handling.
                    new File(shuffleDrawable).delete();
                } catch (Throwable unused) {
                }
            }
        } else {
            AlbumEditViewModel viewModel5 = featuredProductsAdapter.getViewModel();
            kotlinx.coroutines.flow.MutableStateFlow stateFlow4 = viewModel5.mutableStateFlow;
            String message2 = StringsKt.trim(shuffleDrawable).toString();
            // A path made only of whitespace trims to "" and is dropped, leaving the state
            // unchanged.
            if (message2.length() <= 0) {
                message2 = null;
            }
            if (message2 != null) {
                // The previous pending path is read before the update so its file can be removed
                // afterwards.
                String veilGradientView = ((EditAlbumTagsUiState) stateFlow4.getValue()).pendingCoverPath;
                // compareAndSet retries the copy against the latest value, so a state update made
                // between the read and the write is not overwritten.
                while (true) {
                    Object value4 = stateFlow4.getValue();
                    EditAlbumTagsUiState editAlbumTagsUiState = (EditAlbumTagsUiState) value4;
                    boolean changed;
                    // The flag is true when the form differs from lastSelected. Otherwise it
                    // follows whether the new path is non-blank, which it always is here, so a new
                    // cover on its own marks the state as changed.
                    if (viewModel5.lastSelected == null || Intrinsics.areEqual(editAlbumTagsUiState.form, viewModel5.lastSelected)) {
                        if (StringsKt.isBlank(message2)) {
                            changed = false;
                        } else {
                            changed = true;
                        }
                    } else {
                        changed = true;
                    }
                    // The trimmed path and the computed flag are passed into a copy of the current
                    // state.
                    if (stateFlow4.compareAndSet(value4, EditAlbumTagsUiState.copy(editAlbumTagsUiState, null, null, message2, false, changed, null, 91))) {
                        break;
                    }
                }
                // The old file is deleted only when a different, non-blank path was pending;
                // choosing the same path again keeps its file.
                if (!Intrinsics.areEqual(veilGradientView, message2) && veilGradientView != null && !StringsKt.isBlank(veilGradientView)) {
                    try {
                        new File(veilGradientView).delete();
                    } catch (Throwable unused2) {
                    }
                }
            }
        }
    }
}
