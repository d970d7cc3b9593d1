package imagetarget;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target sized by the request (Target.SIZE_ORIGINAL unless overridden) whose subclasses
 * take the loaded resource without the transition.
 */
public abstract class BaseImageTarget<R> extends CustomTarget<R> {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(R resource, Transition<? super R> transition) {
        onResourceReady((Object) resource);
    }
}
