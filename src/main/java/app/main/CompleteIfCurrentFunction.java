/*
 * Wraps MediaTransitionController.completeIfCurrent as a no-argument Supplier so it can be run
 * later. The four arguments are captured at construction, and invoke passes them unchanged and
 * returns Unit.
 */
package app.main;

import app.library2.UiActionRunner;

import callbacks.Supplier;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class CompleteIfCurrentFunction extends FunctionReferenceImpl implements Supplier {
    /**
     * Flag shared with completeIfCurrent. Once it is set, every later invocation that shares it
     * does nothing.
     */
    public final BooleanRef completed;
    public final UiActionRunner runner;
    public final String itemId;
    public final MediaTransitionController controller;

    public CompleteIfCurrentFunction(BooleanRef completed, UiActionRunner runner, String itemId, MediaTransitionController controller) {
        // Arity 0, owner class, name and signature string are function-reference metadata only and
        // do not change what invoke does.
        super(0, MediaTransitionController.class, "completeIfCurrent", "renderArtworkForConfirmedItem$completeIfCurrent(Lkotlin/jvm/internal/Ref$BooleanRef;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Lcom/pelnotra/arcmusic/ui/player/PlayerSurfaceMediaTransitionController;)V", 0);
        this.completed = completed;
        this.runner = runner;
        this.itemId = itemId;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        MediaTransitionController.completeIfCurrent(completed, runner, itemId, controller);
        return Unit.INSTANCE;
    }
}
