package app.audio;

import app.coroutine.c_2;

/**
 * Holds the suspended state of MediaSourceResolver.resolveCandidate between resumptions, including
 * the value it resumes with.
 */
public final class ResolveCandidateContinuation extends c_2 {
   public Object result;
   public int label;
   public final MediaSourceResolver parent;

   public ResolveCandidateContinuation(MediaSourceResolver parent, c_2 continuation) {
      super(continuation);
      this.parent = parent;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Marks this call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      return parent.resolveCandidate(null, this);
   }
}
