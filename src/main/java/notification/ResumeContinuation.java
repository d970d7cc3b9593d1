/*
 * Continuation for a suspended PlaybackSettings.resume call: on resumption it stores the result,
 * sets the top bit of labelBits and calls owner.resume again with itself.
 */
package notification;

import app.coroutine.c_2;

import settings.PlaybackSettings;

public final class ResumeContinuation extends c_2 {
  public final PlaybackSettings owner;
  public Object result;
  public int labelBits;

  public ResumeContinuation(PlaybackSettings owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  // Stores the result and re-enters the suspended call.
  @Override
  public final Object s(Object result) {
    this.result = result;
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.resume(null, this);
  }
}
