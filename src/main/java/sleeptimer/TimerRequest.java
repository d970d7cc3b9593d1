/*
 * Carries a timer id and a duration in milliseconds, and passes 6 and false to FlowBuilder.
 */
package sleeptimer;

import f0.FlowBuilder;

public final class TimerRequest extends FlowBuilder {
   public final int timerId;
   public final long durationMillis;

   public TimerRequest(int timerId, long durationMillis) {
      super(6, false);
      this.timerId = timerId;
      this.durationMillis = durationMillis;
   }
}
