/*
 * Runs one small job chosen by kind, where first and second hold that job's two operands and run()
 * casts them to the types its case needs. Cases tag views, hand item data to a fragment host's
 * task runner, and deliver a typeface. Others run a runnable before advancing a serial task,
 * complete a one-shot provider, add a provider to a list, or run with a thread priority and
 * StrictMode policy. The rest complete a future, write a preference, finish a job, or schedule a
 * task queue. Kinds 2, 5, 6, 13 and any other unlisted value reach the default case and do
 * nothing.
 */
package app.motion;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.os.StrictMode;
import androidx.lifecycle.a1;
import app.components.DeferredProvider;
import app.components.ProviderList;
import app.concurrent.ResultCallback;
import app.fonts.TypefaceCallback;
import app.fragment.FragmentState;
import app.prefs.PreferenceStore;
import app.providers.ProviderCallback;
import app.providers.ProviderResult;
import app.serial.CompletionTask;
import app.startup.InitTask;
import app.tasks.FragmentHost;
import app.tasks.ItemData;
import app.tasks.ItemDispatchTask;
import app.threads.ResultFuture;
import app.threads.ThreadTask;
import app.transport.TaskQueue;
import app.transport.TaskScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import encoding.TaskPriority;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import app.main.PlayerCallbackAdapter;
import android.view.View;

/**
 * Library code that R8 merged into TaskDispatcher (view tag stamps of a transition, a fragment
 * host's item dispatch, ResourcesCompat font callbacks, serial executors, Firebase component
 * providers and thread factories, a future completer, a preference write, the datatransport job
 * service and its uploader). No app code runs these kinds, so this file stays out of the build
 * (see README); TaskDispatcher keeps the app's kinds.
 */
public final class LibraryTaskDispatcher implements Runnable {
  /**
   * Selects the case in run(); the constructor takes it between the two operands.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public LibraryTaskDispatcher(Object first, int kind, Object second) {
     this.kind = kind;
     this.first = first;
     this.second = second;
  }

  @Override
  public final void run() {
    int position = 0;
    switch (this.kind) {
      case 0:
        {
          TagTransition transition = (TagTransition) this.first;
          View[] views = (View[]) this.second;
          // Both ids are checked separately, so one call can stamp one tag with System.nanoTime()
          // and clear another; -1 turns either step off.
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
          // The item is not handled here but queued as an ItemDispatchTask on the host's own
          // runner.
          state.taskRunner.execute(new ItemDispatchTask(data, 0, state));
          return;
        }
      case 3:
        ((TypefaceCallback) this.first).onTypefaceRetrieved((Typeface) this.second);
        return;
      case 4:
        {
          CompletionTask task = (CompletionTask) this.first;
          Runnable runnable = (Runnable) this.second;
          // finally makes scheduleNext run even when the runnable throws, so the next queued task
          // still starts; kind 7 does the same with the operands swapped.
          try {
            runnable.run();
          } finally {
            task.scheduleNext();
          }
          return;
        }
      case 7:
        {
          Runnable runnable = (Runnable) this.first;
          CompletionTask task = (CompletionTask) this.second;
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
          // Only the first result is accepted. Handler and delegate are swapped under the
          // provider's lock, and the handler is called after the lock is released; a later call
          // reports an illegal state instead.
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
          synchronized (list) {
            // instances stays null until the list is resolved, so the provider waits in
            // pendingProviders; after that it is resolved at once through get().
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
          // Priority and policy apply to whichever thread runs this job, and are set before the
          // wrapped runnable starts.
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
          try {
            // The future gets either the call's result or the exception it threw.
            future.set(callable.call());
          } catch (Exception e) {
            future.setException(e);
          }
          return;
        }
      case 12:
        ((PreferenceStore) this.first).putValue((String) this.second, Boolean.FALSE);
        return;
      case 14:
        {
          JobService service = (JobInfoSchedulerService) this.first;
          JobParameters params = (JobParameters) this.second;
          // Passing false tells JobScheduler the job needs no reschedule.
          service.jobFinished(params, false);
          return;
        }
      case 15:
        {
          InitTask task = (InitTask) this.first;
          CountDownLatch latch = (CountDownLatch) this.second;
          try {
            a1 holder = task.transportHolder;
            TaskPriority priority = TaskPriority.HIGHEST;
            // The holder's q is taken as a TaskQueue and given HIGHEST priority through
            // withPriority, and the result is passed to the scheduler's workScheduler with 1 as
            // the second argument.
            TaskQueue queue = ((TaskQueue) holder.q).withPriority(priority);
            TaskScheduler.getInstance().workScheduler.schedule(queue, 1);
          } catch (Exception e) {
            // Scheduling failures are ignored; the latch is released either way.
          }
          latch.countDown();
          return;
        }
      default:
        return;
    }
  }
}
