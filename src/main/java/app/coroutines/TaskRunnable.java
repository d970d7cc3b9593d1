/*
 * Wraps a numeric kind and a target object so that one Runnable class can be posted for many
 * different deferred UI actions. run() switches on kind, casts target to the type that kind
 * expects, and acts on it. Several kinds use a one-shot flag on the target, such as expanding the
 * player or scrolling a list to the top, and clear it so that a repeated post does nothing. Others
 * show the soft keyboard, keep a text cursor in view, re-layout a seek bar or restart a preview
 * render. The caller must pair each kind with a target of the matching type, or the cast in run()
 * throws ClassCastException.
 */
package app.coroutines;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.MusicCollectionSongListFragment;
import app.connection.CollectionController;
import app.lyrics.EditLyricsFragment;
import app.lyrics.LyricsSearchFragment;
import app.library2.AlbumsTabFragment;
import app.library2.ArtistsTabFragment;
import app.library2.FoldersTabFragment;
import app.main.SeekBarController;
import app.library3.Callback;
import app.rating.ThemeImagePreviewBitmapLoader;
import app.shape.AppSheetHelper;
import app.ui.binding.PlayerBinding;
import app.ui.binding.SearchScreenBinding;


import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.lyrics.PlayerLyricsView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkControlView;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment;





/** Runs one of several deferred actions, chosen by {@code kind}, on {@code target}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run(). Only the values handled by the switch are valid; any other value
     * makes run() throw.
     */
    public final int kind;
    /**
     * The object the action works on. Its runtime type must match what the chosen kind casts it
     * to.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads and changes state on the target only. Nothing is kept in this object
        // between runs, so the same instance can be posted again.
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                // A one-shot request: the flag is cleared before the panel expands, so a second
                // post of this kind leaves the player as it is.
                if (mainActivity.expandPlayerOnOpen) {
                    mainActivity.expandPlayerOnOpen = false;
                    mainActivity.ensurePlayerSurfaceBinder().layoutHandler.expandPanel();
                    return;
                }
                return;
            }
            case 1: {
                ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) this.target;
                // When isLoading is set, it is cleared and the screen is reset to its top: the app
                // bar is expanded without animation, the song list jumps to position 0, and the
                // controller is hidden. When it is not set, the controller is only shown again.
                if (artistDetailFragment.isLoading) {
                    artistDetailFragment.isLoading = false;
                    artistDetailFragment.getBinding().appBarLayout.setExpanded(true, false);
                    artistDetailFragment.getBinding().songsRecyclerView.scrollToPosition(0);
                    CollectionController collectionController = artistDetailFragment.recyclerHelper;
                    if (collectionController != null) {
                        collectionController.hide(false);
                        return;
                    }
                    return;
                }
                CollectionController collectionController2 = artistDetailFragment.recyclerHelper;
                if (collectionController2 != null) {
                    collectionController2.show(false);
                    return;
                }
                return;
            }
            case 3: {
                MusicCollectionDetailFragment musicCollectionDetailFragment = (MusicCollectionDetailFragment) this.target;
                musicCollectionDetailFragment.refreshCollectionState();
                return;
            }
            case 4: {
                androidx.fragment.app.Fragment parentFragment = ((MusicCollectionSongListFragment) this.target).getParentFragment();
                MusicCollectionDetailFragment musicCollectionDetailFragment = null;
                if (parentFragment instanceof MusicCollectionDetailFragment) {
                    musicCollectionDetailFragment = (MusicCollectionDetailFragment) parentFragment;
                }
                // The ready flag is cleared only after the parent, its content fragment and that
                // fragment's RecyclerView have all been found. If any of them is missing, ready
                // stays set, so a later post of this kind can still do the scroll-to-top.
                if (musicCollectionDetailFragment != null && musicCollectionDetailFragment.ready) {
                    Callback contentFragment = musicCollectionDetailFragment.findContentFragment();
                    if (contentFragment != null) {
                        RecyclerView recyclerView = contentFragment.getRecyclerView();
                        if (recyclerView != null) {
                            musicCollectionDetailFragment.ready = false;
                            musicCollectionDetailFragment.getBinding().appBarLayout.setExpanded(true, false);
                            recyclerView.scrollToPosition(0);
                            CollectionController collectionController = musicCollectionDetailFragment.touchHelper;
                            if (collectionController != null) {
                                collectionController.hide(false);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                EditText editText = (EditText) this.target;
                // A view with no window token is not attached to a window, so focusing it and
                // asking for the keyboard would have no effect. In that case the run does nothing.
                if (editText.getWindowToken() != null) {
                    editText.requestFocus();
                    Object service = editText.getContext().getSystemService(InputMethodManager.class);
                    InputMethodManager inputMethodManager = service instanceof InputMethodManager ? (InputMethodManager) service : null;
                    if (inputMethodManager != null) {
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which asks for the keyboard
                        // without forcing it to stay open.
                        inputMethodManager.showSoftInput(editText, 1);
                        return;
                    }
                }
                return;
            }
            case 14: {
                AlbumsTabFragment albumsTabFragment = (AlbumsTabFragment) this.target;
                // If the fragment's view has already been destroyed, the pending scroll is dropped
                // instead of kept. This stops a stale request from scrolling a later view back to
                // the top.
                if (albumsTabFragment.getView() == null) {
                    albumsTabFragment.scrollPending = false;
                    return;
                } else if (albumsTabFragment.scrollPending) {
                    albumsTabFragment.getBinding().recyclerView.scrollToPosition(0);
                    albumsTabFragment.scrollPending = false;
                    return;
                } else {
                    return;
                }
            }
            case 15: {
                ArtistsTabFragment artistsTabFragment = (ArtistsTabFragment) this.target;
                // Works the same way as the albums tab: with no view the flag is cleared,
                // otherwise a set flag triggers one scroll to position 0 and is then cleared.
                if (artistsTabFragment.getView() == null) {
                    artistsTabFragment.isReady = false;
                    return;
                } else if (artistsTabFragment.isReady) {
                    artistsTabFragment.getBinding().recyclerView.scrollToPosition(0);
                    artistsTabFragment.isReady = false;
                    return;
                } else {
                    return;
                }
            }
            case 16: {
                FoldersTabFragment foldersTabFragment = (FoldersTabFragment) this.target;
                // Works the same way as the other two tabs, using this fragment's isReady flag as
                // the one-shot scroll request.
                if (foldersTabFragment.getView() == null) {
                    foldersTabFragment.isReady = false;
                    return;
                } else if (foldersTabFragment.isReady) {
                    foldersTabFragment.getBinding().recyclerView.scrollToPosition(0);
                    foldersTabFragment.isReady = false;
                    return;
                } else {
                    return;
                }
            }
            case 17: {
                // Scrolls so that the line holding the cursor stays visible, with a 48px margin.
                SearchScreenBinding searchScreenBinding = (SearchScreenBinding) this.target;
                AppSheetHelper appSheetHelper = EditLyricsFragment.Companion;
                EditText editText2 = searchScreenBinding.searchInput;
                NestedScrollView nestedScrollView = searchScreenBinding.scroll;
                Layout layout = editText2.getLayout();
                // getLayout() returns null before the text has been laid out, and then there is
                // nothing to measure.
                if (layout != null) {
                    int selectionStart = editText2.getSelectionStart();
                    // getSelectionStart() returns -1 when there is no selection, so it is clamped
                    // to the first character.
                    if (selectionStart < 0) {
                        selectionStart = 0;
                    }
                    int lineForOffset = layout.getLineForOffset(selectionStart);
                    // Both bounds are taken from the EditText's own top inside the scroll content,
                    // and each is widened by 48px on its side.
                    int lineTop = layout.getLineTop(lineForOffset) + editText2.getTop() + (-48);
                    int lineBottom = layout.getLineBottom(lineForOffset) + editText2.getTop() + 48;
                    int scrollY = nestedScrollView.getScrollY() + nestedScrollView.getPaddingTop();
                    // The line overflows the bottom edge when its padded bottom passes scrollY
                    // plus height minus bottom padding. For example, with scrollY 100, height 500,
                    // no padding, EditText top 20 and line bottom 560, lineBottom is 628, which is
                    // more than 600. The target becomes 628 - 500 = 128, so the view scrolls down
                    // by 28.
                    if (lineBottom > nestedScrollView.getScrollY() + nestedScrollView.getHeight() + (-nestedScrollView.getPaddingBottom())) {
                        int height = (lineBottom - nestedScrollView.getHeight()) + nestedScrollView.getPaddingBottom();
                        // The x delta 0 - scrollX also brings any horizontal scroll back to 0.
                        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), height - nestedScrollView.getScrollY());
                        return;
                    } else if (lineTop < scrollY) {
                        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), (lineTop - nestedScrollView.getPaddingTop()) - nestedScrollView.getScrollY());
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 19: {
                PlayerLyricsView playerLyricsView = (PlayerLyricsView) this.target;
                // The drag flag is cleared on every run, even when no scroll follows.
                playerLyricsView.hasHighlightOnDrag = false;
                // The view re-centres on the highlighted line only when the user is not scrolling
                // it by hand and a highlight exists.
                if (!playerLyricsView.isUserScrolling && playerLyricsView.hasHighlight()) {
                    playerLyricsView.scrollToHighlight(true);
                    return;
                }
                return;
            }
            case 22: {
                PlayerSurfaceArtworkControlView artworkControlView = (PlayerSurfaceArtworkControlView) this.target;
                artworkControlView.resetSeekState();
                return;
            }
            case 23: {
                PlayerBinding playerBinding = ((SeekBarController) this.target).binding;
                // forceLayout marks the seek bar as needing measurement even when its size is
                // unchanged, and requestLayout then schedules the pass.
                playerBinding.seekBar.forceLayout();
                playerBinding.seekBar.requestLayout();
                return;
            }
            case 25: {
                MusicThemeImagePreviewFragment musicThemeImagePreviewFragment = (MusicThemeImagePreviewFragment) this.target;
                View view = musicThemeImagePreviewFragment.previewImage;
                if (view != null) {
                    int width = view.getWidth();
                    int height2 = view.getHeight();
                    // A size of 0 means the image has not been laid out yet. Rendering is then
                    // skipped, because the bitmap is built at exactly this width and height.
                    if (width > 0 && height2 > 0) {
                        Job renderJob = musicThemeImagePreviewFragment.renderJob;
                        if (renderJob != null) {
                            // Any earlier render is cancelled first, so that only the newest job,
                            // started with the current size, can deliver its result.
                            renderJob.cancel((CancellationException) null);
                        }
                        // The job runs in the view lifecycle's scope, so it is cancelled when the
                        // fragment's view is destroyed.
                        musicThemeImagePreviewFragment.renderJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(musicThemeImagePreviewFragment.getViewLifecycleOwner()), null, null, new ThemeImagePreviewBitmapLoader(musicThemeImagePreviewFragment, width, height2, null), 3);
                        return;
                    }
                    return;
                }
                return;
            }
            case 26: {
                MusicThemePreviewFragment musicThemePreviewFragment = (MusicThemePreviewFragment) this.target;
                musicThemePreviewFragment.updatePreviewScale();
                return;
            }
            case 27: {
                View view2 = (AppCompatEditText) this.target;
                Context context = view2.getContext();
                // Unlike kind 7, this case neither checks for a window token nor requests focus
                // first. It only asks the input method to show for this view.
                if (context != null) {
                    Object systemService = context.getSystemService(InputMethodManager.class);
                    if (!(systemService instanceof InputMethodManager)) {
                        systemService = null;
                    }
                    InputMethodManager inputMethodManager2 = (InputMethodManager) systemService;
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.showSoftInput(view2, 1);
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                // The other kinds were library code (TaskRunnableLibraryCode); no app code posts them.
                throw new IllegalStateException("Unknown TaskRunnable kind " + this.kind);
        }
    }
}
