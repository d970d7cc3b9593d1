/*
 * A one-argument continuation whose caseId picks one of several jobs on the two captured objects.
 * Those jobs are: removing a scheduled runnable from a handler, completing a task with null once a
 * request was cancelled, clearing a recorder's pending-task slot, setting back-stack options
 * before a graph navigation, or resolving a navigation event's node and navigating to it. The
 * receiver is the failure cause in the first three cases, a NavResult in case 28 and a NavEvent
 * otherwise.
 */
package app.collection;

import app.concurrent.DelayedRunner;
import app.coroutines.ActiveTask;
import app.coroutines.CompletableTask;
import app.coroutines.CompletableTaskImpl;
import app.events.EventRecorder;
import app.graphics.ShapeAppearance;
import app.lang.Sequences;
import androidx.navigation.NavArgs;
import androidx.navigation.NavController;
import app.navigation.NavEvent;
import androidx.navigation.NavGraph;
import app.navigation.NavNode;
import app.navigation.NavRequest;
import app.navigation.NavResolver;
import app.navigation.NavResult;
import app.navigation.state.NavBackStack;
import app.menu.MultiActionHandler;
import app.tasks.RunnableTask;
import java.util.Iterator;
import java.util.NoSuchElementException;
import app.playback3.PendingRequest;
import kotlin.Unit;

/**
 * The library callbacks R8 merged into {@link TaskContinuation} (kept out of the build): the
 * coroutine handler's delayed-run cleanup (2), a pending request's completion (22), an event
 * recorder's task slot (27) and the navigation back-stack and deep-link steps (28 and the rest).
 * No app code builds these cases; TaskContinuation throws for them.
 */
public final class TaskContinuationLibraryCode {
   /**
    * Fixed in the constructor; 2, 22, 27 and 28 have their own branches, and every other value
    * takes the navigation-event branch.
    */
   public final int caseId;
   public final Object firstCapture;
   public final Object secondCapture;

   public TaskContinuationLibraryCode(Object firstCapture, int caseId, Object secondCapture) {
      this.caseId = caseId;
      this.firstCapture = firstCapture;
      this.secondCapture = secondCapture;
   }

   public final Object invoke(Object receiver) {
         switch (this.caseId) {
            case 2: {
               DelayedRunner runner = (DelayedRunner)this.firstCapture;
               RunnableTask task = (RunnableTask)this.secondCapture;
               Throwable cause = (Throwable)receiver;
               // Removes the scheduled runnable so it can't run after the task has finished.
               runner.handler.removeCallbacks(task);
               return Unit.INSTANCE;
            }
            case 22: {
               PendingRequest request = (PendingRequest)this.firstCapture;
               CompletableTask completable = (CompletableTaskImpl)this.secondCapture;
               Throwable cause = (Throwable)receiver;
               // Only a cancelled result completes the task, with null; any other outcome leaves
               // it untouched.
               if (request.result.isCancelled()) {
                  completable.complete(null);
               }

               return Unit.INSTANCE;
            }
            case 27: {
               EventRecorder recorder = (EventRecorder)this.firstCapture;
               ActiveTask task = (ActiveTask)this.secondCapture;
               Throwable cause = (Throwable)receiver;
               // Under the recorder's lock, the slot is cleared only if it still holds this task,
               // so a newer task placed there meanwhile is kept.
               synchronized (recorder.lock) {
                  if ((ActiveTask)recorder.pending == task) {
                     recorder.pending = null;
                  }
               }

               return Unit.INSTANCE;
            }
            case 28: {
               NavNode node = (NavNode)this.firstCapture;
               NavBackStack backStack = ((NavController)this.secondCapture).backStack;
               NavResult result = (NavResult)receiver;
               result.getClass();
               NavArgs options = result.args;
               // Both padding fields of the args are reset to zero before any pop-up rules are
               // set.
               options.paddingStart = 0;
               options.paddingEnd = 0;
               // Only a graph destination gets pop-up rules; any other node returns Unit with the
               // options as reset.
               if (node instanceof NavGraph) {
                  Iterator iterator = Sequences.generate(node, new MultiActionHandler(20)).iterator();

                  NavNode candidate;
                  NavNode current;
                  do {
                     if (!iterator.hasNext()) {
                        // If no node matched, the back stack pops up to the outermost graph's
                        // destination, keeping it on the stack and saving the popped state; with
                        // no graph set it only logs a warning and returns null.
                        NavGraph graph = backStack.currentGraph;
                        if (graph != null) {
                           Iterator graphIterator = Sequences.generate(graph, new MultiActionHandler(21)).iterator();
                           if (!graphIterator.hasNext()) {
                              throw new NoSuchElementException("Sequence is empty.");
                           }

                           // The last element of the sequence is the outermost graph
                           Object last = graphIterator.next();

                           while (graphIterator.hasNext()) {
                              last = graphIterator.next();
                           }

                           result.popUpToId = ((NavNode)last).destination.id;
                           result.popUpToInclusive = false;
                           result.saveState = true;
                           break;
                        }

                        Logger.warn("You must call setGraph() before calling getGraph()");
                        return null;
                     }

                     // The search stops as soon as a node in the sequence from the destination
                     // equals the parent of the back stack's top entry; in that case no pop-up
                     // rule is set.
                     candidate = (NavNode)iterator.next();
                     current = backStack.peek();
                  } while (!NullSafeEquals.equal(candidate, current != null ? current.parent : null));
               }

               return Unit.INSTANCE;
            }
            default: {
               NavResolver resolver = (NavResolver)this.firstCapture;
               NavRequest request = (NavRequest)this.secondCapture;
               NavEvent event = (NavEvent)receiver;
               event.getClass();
               ShapeAppearance shape = event.shape;
               NavNode node = event.node;
               if (node == null) {
                  node = null;
               }

               Object navigated = null;
               if (node != null) {
                  NavNode resolved = resolver.resolve(node, shape.getRadius(), request);
                  if (resolved != null) {
                     // If resolving gives back the same node, the event itself is returned
                     // unchanged; a different node is navigated to with its resolved args, and a
                     // null resolution or a null node returns null.
                     if (resolved.equals(node)) {
                        navigated = event;
                     } else {
                        navigated = resolver.navigator().navigate(resolved, resolved.resolveArgs(shape.getRadius()));
                     }
                  }
               }

               return navigated;
            }
         }
   }
}
