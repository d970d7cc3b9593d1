package app.artist;

import android.content.Context;
import android.os.Messenger;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.PlayerActionSuspend;
import app.coroutines.CoroutineLauncher;
import app.coroutines.IndexedSupplier;

import app.audio.PlayerTask;
import app.audio.TemporaryAudioSession;
import app.connection.CollectionController;
import app.library3.LibraryTabListViewModel;
import app.lyrics.EditLyricsFragment;
import app.shape.AppSheetHelper;
import app.sync.MusicRepository2;
import app.sync.SyncState;
import app.media.BrowserConnection;




import kotlin.reflect.KProperty;


/**
 * Runs one of many unrelated posted actions, chosen by kind. The type of target depends on kind
 * and is cast without a check, so a kind paired with the wrong target throws ClassCastException
 * only when run. The library kinds (PayloadLibraryCode) and any kind not listed throw
 * UnsupportedOperationException.
 */
public final class PayloadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Always yields kind 25, so the ControllerRef's controller must be an UploadController. The
     * boolean is not used.
     */
    public PayloadRunnable(Object controllerRef, boolean ignored) {
        this.kind = 25;
        this.target = controllerRef;
    }

    public PayloadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The owner is not kept; only kind and target are stored.
     */
    public PayloadRunnable(Object owner, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The first argument is the target and the second is dropped. Case 14 relies on this order
     * when it posts case 15 with the EditText first.
     */
    public PayloadRunnable(Object target, Object owner, int kind, boolean ignored) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int scrollX;
        int kind = this.kind;
        // Only case 28 reads this. It stays 0 unless the upload flag is on.
        long minLatencyMillis = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Nothing happens while the fragment has no recyclerHelper.
                CollectionController collectionController = ((ArtistDetailFragment) target).recyclerHelper;
                if (collectionController != null) {
                    collectionController.show(false);
                    return;
                }
                return;
            case 1:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 2:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 3:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 4:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 5:
                throw new NullPointerException();
            case 7:
                TemporaryAudioSession temporaryAudioSession = (TemporaryAudioSession) target;
                // Polls every 500 ms while the session is active and not released. The check is
                // repeated after submit because the submitted task can end the session, and
                // reposting after that would keep the loop running.
                if (temporaryAudioSession.cancelled.get() || !temporaryAudioSession.resumeWhenReady) {
                    return;
                }
                temporaryAudioSession.runTask(new PlayerTask(temporaryAudioSession, 2));
                if (temporaryAudioSession.cancelled.get() || !temporaryAudioSession.resumeWhenReady) {
                    return;
                }
                temporaryAudioSession.handler.postDelayed(this, 500L);
                return;
            case 8:
                HomeFragment homeFragment = (HomeFragment) target;
                // Runs only when the fragment is attached and has a view. The initialized flag
                // makes the rest run once per view model.
                if (homeFragment.isAdded() && homeFragment.getView() != null) {
                    LibraryTabListViewModel libraryTabListViewModel = (LibraryTabListViewModel) homeFragment.viewModel$delegate.getValue();
                    Context fragmentContext = homeFragment.getContext();
                    boolean hasAudioPermission = fragmentContext != null ? com.bumptech.glide.d_2.i(fragmentContext) : false;
                    if (!libraryTabListViewModel.initialized) {
                        libraryTabListViewModel.initialized = true;
                        // Without the permission no scan is launched. The startup state moves from
                        // AwaitingStartupCheck to Ready only if it is still waiting, so a later
                        // state is never overwritten.
                        if (!hasAudioPermission) {
                            MutableStateFlow mutableState = MusicRepository2.startupStateRef;
                            if (mutableState.getValue() == SyncState.AwaitingStartupCheck) {
                                mutableState.setValue(SyncState.Ready);
                                return;
                            }
                            return;
                        }
                        // With access the MediaStore observer starts too (once per process), so
                        // later device changes reach the library without a pull.
                        new IndexedSupplier(23).invoke();
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(libraryTabListViewModel), null, null, new PlayerActionSuspend(2, null, 6), 3);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 11:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 12:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 13:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 14:
                EditLyricsFragment editLyricsFragment = (EditLyricsFragment) target;
                AppSheetHelper sheetHelper = EditLyricsFragment.Companion;
                EditText editText = editLyricsFragment.getBinding().lyricsInput;
                // The cursor goes to the start, focus is requested and the keyboard is asked for.
                // A second request follows 200 ms later as case 15.
                editText.setSelection(0);
                editText.requestFocus();
                Context context = editText.getContext();
                InputMethodManager inputMethodManager = context.getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 1);
                }
                editText.postDelayed(new PayloadRunnable((Object) editText, (Object) editLyricsFragment, 15, false), 200L);
                editLyricsFragment.clearEditorFocus();
                return;
            case 15:
                EditText editText2 = (EditText) target;
                // The delayed request does nothing if the field was detached or lost focus in the
                // meantime.
                if (editText2.isAttachedToWindow() && editText2.hasFocus()) {
                    AppSheetHelper sheetHelper2 = EditLyricsFragment.Companion;
                    Context context2 = editText2.getContext();
                    InputMethodManager inputMethodManager2 = context2.getSystemService(InputMethodManager.class);
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.showSoftInput(editText2, 1);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 17:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 18:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 19:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 20:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 21:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 22:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 23:
                MusicSearchFragment musicSearchFragment = (MusicSearchFragment) target;
                KProperty[] delegatedProperties = MusicSearchFragment.delegatedProperties;
                musicSearchFragment.getBinding().searchInput.requestFocus();
                InputMethodManager inputMethodManager3 = musicSearchFragment.requireContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager3 != null) {
                    inputMethodManager3.showSoftInput(musicSearchFragment.getBinding().searchInput, 1);
                    return;
                }
                return;
            case 24:
                BrowserConnection browserConnection = (BrowserConnection) target;
                // Drops this client's entry, which is keyed by its messenger's binder.
                browserConnection.service.connections.remove(((Messenger) browserConnection.callbacks.messenger).getBinder());
                return;
            case 25:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 26:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 27:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 28:
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            default: {
                // Library code, kept in PayloadLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            }
        }
    }
}
