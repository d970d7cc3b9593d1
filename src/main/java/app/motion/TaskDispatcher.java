/*
 * Bundles several unrelated deferred jobs into one Runnable: the constructor stores an int kind
 * and two untyped arguments, and run() switches on kind and casts the arguments to the types that
 * branch needs. Each kind must therefore be paired with matching argument types, or run() fails
 * with ClassCastException. The branches gate an audio session task on its cancelled flag,
 * recompute an album grid's column count, restore a playlist list's scroll position, scroll a
 * selection list to its initial item while showing or hiding a collection controller, and hide a
 * button.
 */
package app.motion;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.TemporaryAudioSession;
import app.db.model.PlaylistSummary;
import kotlin.jvm.functions.Function0;
import app.lang.NullSafeEquals;
import app.library2.AlbumsTabFragment;
import app.library2.LayoutMode;
import app.library2.PlaylistSummaryEntry;
import app.library2.PlaylistsTabFragment;
import app.library2.SummaryEntry;
import app.menu.MediaListResult;
import app.menu.SelectionItem;
import kotlin.ranges.RangesKt;
import app.util.Logger;
import app.util.ViewUtil;
import app.connection.CollectionController;
import app.connection.ScrollToPositionTask;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;


import java.util.List;

// Runs one of several small tasks, chosen by kind, on the two captured arguments.
public final class TaskDispatcher implements Runnable {
  /**
   * Selects the branch in run(); any value the switch does not list, including negatives, falls to
   * the default branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public TaskDispatcher(Object first, int kind, Object second) {
     super();
     this.kind = kind;
     this.first = first;
     this.second = second;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    int foundIndex = -1;
    GridLayoutManager gridManager = null;
    int position = 0;
    switch (kind) {
      case 0:
      case 1:
        // Library code R8 merged in here (README, library code kept out of the build).
        throw new UnsupportedOperationException();
      case 2:
        {
          TemporaryAudioSession session = (TemporaryAudioSession) this.first;
          Function0 supplier = (Function0) this.second;
          // The cancelled flag is checked when the job runs, not when it is posted, so a session
          // cancelled in between never runs the supplier.
          if (!session.cancelled.get()) {
            session.runTask(supplier);
          }
          return;
        }
      case 3:
      case 4:
        // Library code R8 merged in here (README, library code kept out of the build).
        throw new UnsupportedOperationException();
      case 5:
        {
          AlbumsTabFragment fragment = (AlbumsTabFragment) this.first;
          RecyclerView recyclerView = (RecyclerView) this.second;
          // Cleared before any check, so the fragment no longer holds this job even when it exits
          // without touching the layout.
          fragment.pendingLayoutRunnable = null;
          // Skips the work while the list is detached, outside grid mode, or before it has a
          // width.
          if (recyclerView.isAttachedToWindow() && fragment.layoutMode == LayoutMode.GRID && recyclerView.getWidth() > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
              gridManager = (GridLayoutManager) layoutManager;
            }
            if (gridManager != null) {
              int width = recyclerView.getWidth();
              int paddingLeft = recyclerView.getPaddingLeft();
              int horizontalPadding = recyclerView.getPaddingRight() + paddingLeft;
              int spacing = fragment.getResources().getDimensionPixelSize(R.dimen.album_grid_horizontal_spacing);
              int minItemWidth = fragment.getResources().getDimensionPixelSize(R.dimen.album_grid_min_item_width);
              if (horizontalPadding >= 0) {
                if (spacing >= 0) {
                  if (minItemWidth > 0) {
                    // For a width of 1080 with 16 px padding on each side, 8 px spacing and a 160
                    // px minimum, this gives (1048 + 8) / 168 = 6; a width of 400 with no padding
                    // gives 408 / 168 = 2. A negative available width is replaced by position,
                    // which stays 0, so the quotient is 0 and coerceIn lifts it to 2.
                    int availableWidth = width - horizontalPadding;
                    long spacingLong = spacing;
                    // Number of columns that fit, kept between 2 and 6.
                    int spanCount = RangesKt.coerceIn(
                        (int) (((availableWidth >= 0 ? availableWidth : position) + spacingLong) / (minItemWidth + spacingLong)),
                        2, 6);
                    // Only a changed count touches the layout manager, so repeated runs at the
                    // same width cause no relayout; invalidating decorations makes them recompute
                    // offsets for the new column count.
                    if (gridManager.getSpanCount() != spanCount) {
                      gridManager.setSpanCount(spanCount);
                      recyclerView.invalidateItemDecorations();
                      recyclerView.requestLayout();
                    }
                  } else {
                    Logger.reportIllegalArgument("minimumItemWidthPx must be positive");
                  }
                } else {
                  Logger.reportIllegalArgument("itemSpacingPx must not be negative");
                }
              } else {
                Logger.reportIllegalArgument("totalHorizontalPaddingPx must not be negative");
              }
            }
          }
          return;
        }
      case 6:
        {
          PlaylistsTabFragment fragment = (PlaylistsTabFragment) this.first;
          List entries = (List) this.second;
          // With no view, both pending requests are dropped instead of being kept for a later
          // list.
          if (fragment.getView() == null) {
            fragment.pendingScrollPlaylistId = null;
            fragment.scrollToTopPending = false;
          } else {
            Number pendingId = fragment.pendingScrollPlaylistId;
            if (pendingId != null) {
              long longValue = pendingId.longValue();
              int entryIndex = 0;
              // Entries that are not playlists still advance entryIndex, so foundIndex is the
              // entry's position in the whole list.
              for (SummaryEntry entry : (List<SummaryEntry>) entries) {
                PlaylistSummaryEntry playlistEntry;
                if (entry instanceof PlaylistSummaryEntry) {
                  playlistEntry = (PlaylistSummaryEntry) entry;
                } else {
                  playlistEntry = null;
                }
                if (playlistEntry != null) {
                  PlaylistSummary playlist = playlistEntry.playlist;
                  if (playlist != null && playlist.id == longValue) {
                    foundIndex = entryIndex;
                    break;
                  }
                }
                entryIndex++;
              }
              // A found playlist wins over scroll-to-top and clears both flags; when none matches,
              // pendingScrollPlaylistId stays set so a later list can still match it.
              if (foundIndex >= 0) {
                fragment.getBinding().list.scrollToPosition(foundIndex);
                fragment.pendingScrollPlaylistId = null;
                fragment.scrollToTopPending = false;
                return;
              }
            }
            // An empty list leaves scrollToTopPending set for the next update.
            if (fragment.scrollToTopPending && !entries.isEmpty()) {
              fragment.getBinding().list.scrollToPosition(0);
              fragment.scrollToTopPending = false;
            }
          }
          return;
        }
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
        // Library code R8 merged in here (README, library code kept out of the build).
        throw new UnsupportedOperationException();
      case 13:
        {
          MusicSelectionFragment fragment = (MusicSelectionFragment) this.first;
          MediaListResult result = (MediaListResult) this.second;
          if (fragment.getView() == null) {
            fragment.firstLaunch = false;
          } else {
            List items = result.items;
            // firstLaunch is cleared only once items arrive, so an empty first result keeps the
            // initial scroll pending; after that it is cleared whether or not the id was found.
            if (fragment.firstLaunch && !items.isEmpty()) {
              String selectedId = fragment.getViewModel().initialSelectedId;
              if (selectedId != null) {
                int itemIndex = 0;
                for (SelectionItem item : (List<SelectionItem>) items) {
                  if (NullSafeEquals.areEqual(item.getId(), selectedId)) {
                    foundIndex = itemIndex;
                    break;
                  }
                  itemIndex++;
                }
                fragment.firstLaunch = false;
                if (foundIndex >= 0) {
                  RecyclerView list = fragment.getBinding().recyclerView;
                  // The scroll waits for the next pre-draw pass, after the list has laid out the
                  // new items.
                  ViewUtil.runOnPreDraw(list, new ScrollToPositionTask(list, fragment, foundIndex));
                }
              } else {
                fragment.firstLaunch = false;
              }
            }
            // The controller is hidden for an empty result and shown otherwise on every run that
            // has a view, not only on the first launch.
            boolean empty = result.items.isEmpty();
            CollectionController controller = fragment.collectionController;
            if (empty) {
              if (controller != null) {
                controller.hide(false);
              }
            } else if (controller != null) {
              controller.show(false);
            }
          }
          return;
        }
      case 14:
      case 15:
        // Library code R8 merged in here (README, library code kept out of the build).
        throw new UnsupportedOperationException();
      default:
        {
          // Every kind the switch does not list lands here; the button is hidden when the
          // controller's tintApplied is false and otherwise left as it is, never made visible.
          CollectionController controller = (CollectionController) this.first;
          View button = (AppCompatImageButton) this.second;
          if (!controller.tintApplied) {
            button.setVisibility(View.GONE);
          }
          return;
        }
    }
  }
}
