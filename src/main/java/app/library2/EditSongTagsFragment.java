/*
 * A dialog that edits one song's tags and cover through a lazily created EditAlbumTagsViewModel.
 * onViewCreated ties each text input to the matching update method of the view model and routes
 * toolbar, save and change-cover clicks to EditTagsClickListener. It also listens for the
 * unsaved-changes prompt result and the cover crop result. Back navigation goes through
 * handleBackNavigation, which reads the view model state to close at once or ask first. A cover
 * result is applied only for the song in state, with a compare-and-set loop, and cropped files no
 * longer used are deleted.
 */
package app.library2;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;

import app.analytics.ScreenType;
import app.artist.ArtistDetailHandler;
import app.artist.BindingFactory;
import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.db.model.SongEntity;
import app.state.StateHolder;
import app.media.BaseDialogFragment;
import app.media.DialogHelper;
import app.tasks.SuspendAction;
import app.ui.binding.ExtendedFormBinding;
import app.ui.common.AppHelpers;

import java.io.File;
import java.util.WeakHashMap;

public final class EditSongTagsFragment extends BaseDialogFragment {
   public static final kotlin.reflect.KProperty[] bindingDelegates;
   public static final PlaylistSheets Companion = PlaylistSheets.INSTANCE;
   public String coverCroppedPath;
   public boolean hasUnsavedEdits;
   /**
    * Set once navigateBack has dismissed the dialog, so later calls do nothing.
    */
   public boolean navigatingBack;

   /**
    * Read through getBinding, using the property reference that the static block stores in
    * bindingDelegates.
    */
   public final StateHolder binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 13));
   public final ScreenType screen;
   public final ViewModelLazy viewModel$delegate;

   public EditSongTagsFragment() {
      super(com.pelnotra.arcmusic.R.layout.fragment_edit_song_tags);
      this.screen = ScreenType.EditTagsSong;
      // The store owner is produced lazily with LazyThreadSafetyMode.NONE, which does no locking,
      // so the view model must first be reached from one thread. The same lazy owner feeds all
      // three providers given to ViewModelLazy.
      IndexedProvider ownerProducer = new IndexedProvider(11, this);
      IndexedProvider storeOwnerProducer = new IndexedProvider(12, ownerProducer);
      kotlin.Lazy storeOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, storeOwnerProducer);
      this.viewModel$delegate = new ViewModelLazy(
         kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditAlbumTagsViewModel.class),
            new StateValueProvider(storeOwner, 14),
            new ViewModelStoreSupplier(this, storeOwner, 7),
            new StateValueProvider(storeOwner, 15)
      );
   }

   public final void bindTextWatcher(EditText input, kotlin.jvm.functions.Function1 onChanged) {
      // Each call adds another TextChangeWatcher rather than replacing one, so binding the same
      // input twice would forward every change twice.
      input.addTextChangedListener(new TextChangeWatcher(this, onChanged));
   }

   public final ExtendedFormBinding getBinding() {
      return (ExtendedFormBinding)this.binding.getValue(this, bindingDelegates[0]);
   }

   public final EditAlbumTagsViewModel getViewModel() {
      return (EditAlbumTagsViewModel)this.viewModel$delegate.getValue();
   }

   public final void handleBackNavigation() {
      // Nothing happens while a save is running. With no changes the dialog closes; otherwise the
      // discard prompt is shown.
      if (!((EditSongTagsUiState)this.getViewModel().state.getValue()).isSaving) {
         if (!((EditSongTagsUiState)this.getViewModel().state.getValue()).hasChanges) {
            this.navigateBack();
         } else if (this.getChildFragmentManager().findFragmentByTag("EditTagsUnsavedDialog") == null) {
            androidx.fragment.app.FragmentManager fragmentManager = this.getChildFragmentManager();
            String tag = "EditTagsUnsavedDialog";
            String key = "edit_tags_unsaved_dialog_result";
            int title = com.pelnotra.arcmusic.R.string.discard_changes;
            int message = com.pelnotra.arcmusic.R.string.you_have_unsaved_changes;
            int positive = com.pelnotra.arcmusic.R.string.discard;
            DialogHelper.show(fragmentManager, tag, key, title, message, positive);
         }
      }
   }

   public static void onCoverChangeResult(EditSongTagsFragment fragment, String requestKey, Bundle result) {
      // The listener is registered on both the child and the parent fragment manager, so any
      // stored result for this key is cleared in both to keep it from being delivered again.
      fragment.getChildFragmentManager().clearFragmentResult(requestKey);
      fragment.getParentFragmentManager().clearFragmentResult(requestKey);
      long targetId = result.getLong("cover_change_target_id");
      String croppedPath = result.getString("cover_change_cropped_path");
      // A missing path is treated as empty. When the target matches, that leads to no state
      // change; otherwise it leads to no deletion.
      if (croppedPath == null) {
         croppedPath = "";
      }

      SongEntity song = ((EditSongTagsUiState)fragment.getViewModel().state.getValue()).song;
      // Only a result for the song now in state is applied. A result for another id, or one that
      // arrives before the song is loaded, falls to the else branch.
      if (song != null && targetId == song.id) {
         EditAlbumTagsViewModel viewModel = fragment.getViewModel();
         kotlinx.coroutines.flow.MutableStateFlow mutableState = viewModel.mutableState;
         // Surrounding whitespace is dropped and an empty result becomes null, so a path of only
         // spaces changes nothing.
         String trimmed = kotlin.text.StringsKt.trim(croppedPath).toString();
         String newPath = trimmed.length() <= 0 ? null : trimmed;
         if (newPath != null) {
            // Read before the update so the replaced file can be removed once the new path is in
            // state.
            String previousPath = ((EditSongTagsUiState)mutableState.getValue()).pendingArtworkPath;
            Object current;
            EditSongTagsUiState state;
            EditSongTagsForm form;
            EditSongTagsForm lastSaved;
            // Rereads the latest state and lastSaved on each try and retries until compareAndSet
            // succeeds, so an update made at the same time is not overwritten. Because newPath is
            // trimmed and non-empty, it is never blank, so the changes flag computed here is
            // always true.
            do {
               current = mutableState.getValue();
               state = (EditSongTagsUiState)current;
               form = state.form;
               lastSaved = viewModel.lastSaved;
            } while (!mutableState.compareAndSet(current,
                  EditSongTagsUiState.copy(state, null, null, newPath, null, false,
                  (lastSaved != null ? !kotlin.jvm.internal.Intrinsics.areEqual(form, lastSaved) : false) || !kotlin.text.StringsKt.isBlank(newPath), null, null, null, 955)));

            // The previously cropped cover is no longer referenced, so its file is removed
            if (!kotlin.jvm.internal.Intrinsics.areEqual(previousPath, newPath) && previousPath != null && !kotlin.text.StringsKt.isBlank(previousPath)) {
               try {
                  new File(previousPath).delete();
               } catch (Throwable ignored) {
               }
            }
         }
      } else if (!kotlin.text.StringsKt.isBlank(croppedPath)) {
         // The cropped file will not be attached to the song in state, so it is deleted; any
         // failure during deletion is ignored.
         try {
            new File(croppedPath).delete();
         } catch (Throwable ignored) {
         }
      }

   }

   /**
    * Text is set only when it differs, which avoids moving the cursor and firing the input's text
    * watchers again when state echoes what was typed. After a real change the cursor goes to the
    * end; for example, new text of length 4 puts it at 4. A null current text counts as different
    * from any non-null text.
    */
   public static void setTextPreservingCursor(EditText input, String text) {
      Editable current = input.getText();
      String currentText;
      if (current != null) {
         currentText = current.toString();
      } else {
         currentText = null;
      }

      if (!kotlin.jvm.internal.Intrinsics.areEqual(currentText, text)) {
         input.setText(text);
         CharSequence updated = input.getText();
         int length;
         if (updated != null) {
            length = updated.length();
         } else {
            length = 0;
         }

         input.setSelection(length);
      }

   }

   public final void navigateBack() {
      if (!this.navigatingBack) {
         this.navigatingBack = true;
         this.dismiss();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Back presses and outside touches then cannot dismiss the dialog by themselves; back is
      // routed instead to handleBackNavigation through the callback set in onViewCreated.
      this.setCancelable(false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setDialogCallback(new SuspendAction(0, this, EditSongTagsFragment.class, "handleBackNavigation", "handleBackNavigation()V", 0, 0, 9));
      this.getBinding().toolbar.setNavigationOnClickListener(new EditTagsClickListener(this, 1));
      this.getBinding().saveButton.setOnClickListener(new EditTagsClickListener(this, 2));
      // Both result keys are tied to the view lifecycle, so the listeners go away with the view.
      // The cover result is also listened to on the parent manager, since it may be posted to
      // either manager.
      this.getChildFragmentManager().setFragmentResultListener("edit_tags_unsaved_dialog_result", this.getViewLifecycleOwner(), new EditTagsDialogListener(this, 0));
      this.getChildFragmentManager().setFragmentResultListener("edit_song_tags_cover_result", this.getViewLifecycleOwner(), new EditTagsDialogListener(this, 1));
      this.getParentFragmentManager().setFragmentResultListener("edit_song_tags_cover_result", this.getViewLifecycleOwner(), new EditTagsDialogListener(this, 1));
      ExtendedFormBinding views = this.getBinding();
      // Each input forwards its text to the view model method for the same field, named in the
      // reference.
      this.bindTextWatcher(views.titleInput, new ArtistDetailHandler(1, this.getViewModel(), EditAlbumTagsViewModel.class, "updateTitle", "updateTitle(Ljava/lang/String;)V", 0, 0, 22));
      this.bindTextWatcher(views.artistInput, new ArtistDetailHandler(1, this.getViewModel(), EditAlbumTagsViewModel.class, "updateArtist", "updateArtist(Ljava/lang/String;)V", 0, 0, 23));
      this.bindTextWatcher(views.albumInput, new ArtistDetailHandler(1, this.getViewModel(), EditAlbumTagsViewModel.class, "updateAlbum", "updateAlbum(Ljava/lang/String;)V", 0, 0, 24));
      this.bindTextWatcher(views.albumArtistInput, new ArtistDetailHandler(1, this.getViewModel(), EditAlbumTagsViewModel.class, "updateAlbumArtist", "updateAlbumArtist(Ljava/lang/String;)V", 0, 0, 25));
      this.bindTextWatcher(views.yearInput, new ArtistDetailHandler(1, this.getViewModel(), EditAlbumTagsViewModel.class, "updateYear", "updateYear(Ljava/lang/String;)V", 0, 0, 26));
      this.bindTextWatcher(views.discNumberInput, new ArtistDetailHandler(1, this.getViewModel(), EditAlbumTagsViewModel.class, "updateDiscNumber", "updateDiscNumber(Ljava/lang/String;)V", 0, 0, 27));
      this.bindTextWatcher(views.trackInput, new ArtistDetailHandler(1, this.getViewModel(), EditAlbumTagsViewModel.class, "updateTrack", "updateTrack(Ljava/lang/String;)V", 0, 0, 28));
      // Clipping makes the cover image follow its view's outline.
      this.getBinding().coverImage.setClipToOutline(true);
      this.getBinding().changeCoverButton.setOnClickListener(new EditTagsClickListener(this, 0));
      // The padding is read before the inset listener is attached and is passed to it as the base
      // value. requestApplyInsets then asks for insets to be dispatched, so the listener runs for
      // the current window.
      int paddingBottom = this.getBinding().contentRoot.getPaddingBottom();
      FrameLayout contentRoot = this.getBinding().contentRoot;
      BottomInsetListener insetListener = new BottomInsetListener(paddingBottom, 1);
      androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(contentRoot, insetListener);
      androidx.core.view.ViewCompat.requestApplyInsets(this.getBinding().contentRoot);
      // Both collectors run in the view lifecycle scope and stop with the view.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollectContinuation(this, null, 3));
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollectContinuation(this, null, 1));
   }

   static {
      // This property reference is the key that getBinding passes to the state holder.
      kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(EditSongTagsFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentEditSongTagsBinding;", 0);
      bindingDelegates = new kotlin.reflect.KProperty[]{bindingProperty};
   }

   /**
    * Returns ScreenType.EditTagsSong, set in the constructor.
    */
   @Override
   public final ScreenType getBottomInsets() {
      return this.screen;
   }

}
