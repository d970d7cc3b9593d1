/*
 * FlowBuilder subclass that passes its kind and flag unchanged to the superclass.
 */
package sleeptimer;

import f0.FlowBuilder;

public final class TimerSignal extends FlowBuilder {
   public TimerSignal(int kind, boolean flag) {
      super(kind, flag);
   }
}
