package app.motion;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.a1;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.TemporaryAudioSession;
import app.components.DeferredProvider;
import app.components.ProviderList;
import app.concurrent.ResultCallback;
import app.db.model.PlaylistSummary;
import app.fonts.TypefaceCallback;
import app.fragment.FragmentState;
import kotlin.jvm.functions.Function0;
import app.lang.NullSafeEquals;
import app.library2.AlbumsTabFragment;
import app.library2.LayoutMode;
import app.library2.PlaylistSummaryEntry;
import app.library2.PlaylistsTabFragment;
import app.library2.SummaryEntry;
import app.main.PlayerCallbackAdapter;
import app.menu.MediaListResult;
import app.menu.SelectionItem;
import app.prefs.PreferenceStore;
import app.providers.ProviderCallback;
import app.providers.ProviderResult;
import app.ranges.CollectionUtils;
import app.serial.CompletionTask;
import app.startup.InitTask;
import app.tasks.FragmentHost;
import app.tasks.ItemData;
import app.tasks.ItemDispatchTask;
import app.threads.ResultFuture;
import app.threads.ThreadTask;
import app.transport.TaskQueue;
import app.transport.TaskScheduler;
import app.util.Logger;
import app.util.ViewUtil;
import app.connection.CollectionController;
import app.connection.ScrollToPositionTask;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;

import encoding.TaskPriority;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

// Runs one of several small tasks, chosen by kind, on the two captured arguments.
public final class TaskDispatcher implements Runnable {
  /**
   * Picks the branch in run(); any value outside 0..14 runs the default branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The argument types must match the kind, or the casts in run() throw ClassCastException.
   */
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
        {
          TagTransition transition = (TagTransition) this.first;
          View[] views = (View[]) this.second;
          // -1 means no tag. Each view is stamped with the current nanoTime; when both ids are
          // equal, the clear runs last and the tag ends up null.
          if (transition.setTagId != -1) {
            for (View view : views) {
              view.setTag(transition.setTagId, Long.valueOf(System.nanoTime()));
            }
          }
          if (transition.clearTagId != -1) {
            int length = views.length;
            for (; position < length; position++) {
              views[position].setTag(transition.clearTagId, null);
            }
          }
          return;
        }
      case 1:
        {
          FragmentState state = (FragmentHost) this.first;
          ItemData data = (ItemData) this.second;
          state.taskRunner.execute(new ItemDispatchTask(data, 0, state));
          return;
        }
      case 2:
        {
          TemporaryAudioSession session = (TemporaryAudioSession) this.first;
          Function0 supplier = (Function0) this.second;
          // A cancelled session skips the work.
          if (!session.cancelled.get()) {
            session.execute(supplier);
          }
          return;
        }
      case 3:
        ((TypefaceCallback) this.first).onTypefaceRetrieved((Typeface) this.second);
        return;
      case 4:
        {
          CompletionTask task = (CompletionTask) this.first;
          Runnable runnable = (Runnable) this.second;
          // scheduleNext runs in finally, so the chain advances even when the runnable throws; the
          // exception still propagates.
          try {
            runnable.run();
          } finally {
            task.scheduleNext();
          }
          return;
        }
      case 5:
        {
          AlbumsTabFragment fragment = (AlbumsTabFragment) this.first;
          RecyclerView recyclerView = (RecyclerView) this.second;
          // Cleared first so another update can be posted, even when this one changes nothing.
          fragment.pendingSpanUpdate = null;
          if (recyclerView.H && fragment.layoutMode == LayoutMode.GRID && recyclerView.getWidth() > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
              gridManager = (GridLayoutManager) layoutManager;
            }
            if (gridManager != null) {
              int width = recyclerView.getWidth();
              int paddingLeft = recyclerView.getPaddingLeft();
              int horizontalPadding = recyclerView.getPaddingRight() + paddingLeft;
              int spacing = fragment.r().getDimensionPixelSize(R.dimen.album_grid_horizontal_spacing);
              int minItemWidth = fragment.r().getDimensionPixelSize(R.dimen.album_grid_min_item_width);
              // On invalid sizes the problem is reported and the span count stays as it was.
              if (horizontalPadding >= 0) {
                if (spacing >= 0) {
                  if (minItemWidth > 0) {
                    int availableWidth = width - horizontalPadding;
                    long spacingLong = spacing;
                    // Number of columns that fit, kept between 2 and 6.
                    int spanCount = CollectionUtils.coerceIn(
                        (int) (((availableWidth >= 0 ? availableWidth : position) + spacingLong) / (minItemWidth + spacingLong)),
                        2, 6);
                    // Layout is requested only when the span count actually changes.
                    if (gridManager.F != spanCount) {
                      gridManager.y1(spanCount);
                      if (recyclerView.E.size() != 0) {
                        RecyclerView.LayoutManager currentLayout = recyclerView.C;
                        if (currentLayout != null) {
                          currentLayout.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
                        }
                        com.pelnotra.arcmusic.R();
                        recyclerView.requestLayout();
                      }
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
          if (fragment.W == null) {
            fragment.pendingScrollPlaylistId = null;
            fragment.scrollToTopPending = false;
          } else {
            // If the id is not found, it stays pending so a later list can match it, and the
            // scroll to top below may still run.
            Number pendingId = fragment.pendingScrollPlaylistId;
            if (pendingId != null) {
              long longValue = pendingId.longValue();
              int entryIndex = 0;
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
              // A match takes precedence over scroll to top and clears both pending flags.
              if (foundIndex >= 0) {
                fragment.getBinding().recyclerView.h0(foundIndex);
                fragment.pendingScrollPlaylistId = null;
                fragment.scrollToTopPending = false;
                return;
              }
            }
            // Scroll to top waits for a non-empty list and stays pending until then.
            if (fragment.scrollToTopPending && !entries.isEmpty()) {
              fragment.getBinding().recyclerView.h0(0);
              fragment.scrollToTopPending = false;
            }
          }
          return;
        }
      case 7:
        {
          Runnable runnable = (Runnable) this.first;
          CompletionTask task = (CompletionTask) this.second;
          // scheduleNext runs in finally, so the chain advances even when the runnable throws.
          try {
            runnable.run();
          } finally {
            task.scheduleNext();
          }
          return;
        }
      case 8:
        {
          DeferredProvider provider = (DeferredProvider) this.first;
          ProviderResult result = (ProviderResult) this.second;
          // Only the first provide() takes effect; the swap happens under the lock and the
          // callback runs outside it.
          if (provider.delegate == DeferredProvider.EMPTY_PROVIDER) {
            ProviderCallback callback;
            synchronized (provider) {
              callback = provider.handler;
              provider.handler = null;
              provider.delegate = result;
            }
            callback.handle(result);
          } else {
            Logger.reportIllegalState("provide() can be called only once.");
          }
          return;
        }
      case 9:
        {
          ProviderList list = (ProviderList) this.first;
          ProviderResult result = (ProviderResult) this.second;
          // Before instances exist, results are queued unresolved; after that, each is resolved at
          // once with get().
          synchronized (list) {
            if (list.instances == null) {
              list.pendingProviders.add(result);
            } else {
              list.instances.add(result.get());
            }
          }
          return;
        }
      case 10:
        {
          ThreadTask task = (ThreadTask) this.first;
          Runnable runnable = (Runnable) this.second;
          // Priority and StrictMode policy apply to the thread running this, before the runnable.
          android.os.Process.setThreadPriority(task.threadPriority);
          StrictMode.ThreadPolicy policy = task.threadPolicy;
          if (policy != null) {
            StrictMode.setThreadPolicy(policy);
          }
          runnable.run();
          return;
        }
      case 11:
        {
          Callable callable = (Callable) this.first;
          ResultCallback future = (ResultFuture) ((PlayerCallbackAdapter) this.second).future;
          // Only Exception goes to the future; Errors propagate to the caller.
          try {
            future.set(callable.call());
          } catch (Exception e) {
            future.setException(e);
          }
          return;
        }
      case 12:
        ((PreferenceStore) this.first).putValue((String) this.second, Boolean.FALSE);
        return;
      case 13:
        {
          MusicSelectionFragment fragment = (MusicSelectionFragment) this.first;
          MediaListResult result = (MediaListResult) this.second;
          if (fragment.W == null) {
            fragment.scrollToSelectionPending = false;
          } else {
            List items = result.items;
            // With an empty list the flag stays set, so a later result can still scroll.
            if (fragment.scrollToSelectionPending && !items.isEmpty()) {
              String selectedId = fragment.getViewModel().selectedId;
              if (selectedId != null) {
                int itemIndex = 0;
                for (SelectionItem item : (List<SelectionItem>) items) {
                  if (NullSafeEquals.areEqual(item.getId(), selectedId)) {
                    foundIndex = itemIndex;
                    break;
                  }
                  itemIndex++;
                }
                // The flag is cleared whether or not the selection was found; the scroll runs just
                // before the next draw.
                fragment.scrollToSelectionPending = false;
                if (foundIndex >= 0) {
                  RecyclerView list = fragment.getBinding().recyclerView;
                  ViewUtil.runOnPreDraw(list, new ScrollToPositionTask(list, fragment, foundIndex));
                }
              } else {
                fragment.scrollToSelectionPending = false;
              }
            }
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
        {
          JobService service = (JobInfoSchedulerService) this.first;
          JobParameters params = (JobParameters) this.second;
          // false tells the job scheduler not to reschedule this job.
          service.jobFinished(params, false);
          return;
        }
      case 15:
        {
          InitTask task = (InitTask) this.first;
          CountDownLatch latch = (CountDownLatch) this.second;
          // Failures are swallowed so the latch below is always counted down and a waiting thread
          // is not blocked.
          try {
            a1 holder = task.transportHolder;
            TaskPriority priority = TaskPriority.HIGHEST;
            TaskQueue queue = ((TaskQueue) holder.q).withPriority(priority);
            TaskScheduler.getInstance().workScheduler.schedule(queue, 1);
          } catch (Exception e) {
            // Scheduling failures are ignored; the latch is released either way.
          }
          latch.countDown();
          return;
        }
      default:
        {
          CollectionController controller = (CollectionController) this.first;
          View button = (AppCompatImageButton) this.second;
          // The button is hidden only when the controller is not shown; it is never made visible
          // here.
          if (!controller.shown) {
            button.setVisibility(View.GONE);
          }
          return;
        }
    }
  }
}
