/*
 * Holds the continuation state for DocumentFileHelper.getMediaUri. Each resume stores the result
 * and re-enters getMediaUri with null arguments and this object, so the suspended call restores
 * its progress from this object.
 */
package app.songdelete2;

public final class DeleteTargetResolverContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	   public int label;
	   public Object result;
	   public final DocumentFileHelper owner;

	   public DeleteTargetResolverContinuation(DocumentFileHelper owner, kotlin.coroutines.Continuation completion) {
	      super(completion);
	      this.owner = owner;
	   }

	   @Override
	   public final Object invokeSuspend(Object result) {
	      this.result = result;
	      // Marks the call as a resumption of the suspended function.
	      this.label |= Integer.MIN_VALUE;
	      return this.owner.getMediaUri(null, null, this);
	   }
	}
