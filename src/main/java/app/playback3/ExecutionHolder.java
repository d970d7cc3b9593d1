/*
 * Holds a fixed QueueExecutionAction together with a mutable pending coroutine Job that starts out
 * null.
 */
package app.playback3;

public final class ExecutionHolder {

   public final app.playback3.QueueExecutionAction action;
   public kotlinx.coroutines.Job pending;

   public ExecutionHolder(app.playback3.QueueExecutionAction action) {
      super();
      this.action = action;
   }
}
