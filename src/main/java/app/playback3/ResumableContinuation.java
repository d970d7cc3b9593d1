package app.playback3;

public final class ResumableContinuation extends hb.c_2 {

   public final TuningSession owner;
   public Object result;
   public int label;


   public ResumableContinuation(TuningSession owner, hb.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   // Stores the resumed result, marks the call as resumed and re-enters the owner's call.
   @Override
   public final Object s(Object result) {
      this.result = result;
      // Sets only the sign bit and leaves the low 31 bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.runSession(this);
   }
}
