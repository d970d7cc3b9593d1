/*
 * A suspend lambda that writes a float into DataStore MutablePreferences under
 * MusicSettings.playbackSpeed. invoke builds a fresh instance bound to the given preferences
 * through create, then runs invokeSuspend at once with Unit. invokeSuspend rethrows a failed
 * result before it stores the value.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;
import app.coroutine.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFloatAction extends SuspendLambda implements Function2 {
    /**
     * The MutablePreferences this run edits. Only the copy made by create sets it; the constructor
     * leaves it unset.
     */
    public Object receiver;
    public final float value;

    public SetFloatAction(float value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        MutablePreferences preferences = (MutablePreferences) arg;
        SetFloatAction setFloatAction = (SetFloatAction) create((Continuation) completion, preferences);
        Unit unit = Unit.INSTANCE;
        setFloatAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        SetFloatAction setFloatAction = new SetFloatAction(this.value, continuation);
        setFloatAction.receiver = receiver;
        return setFloatAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        ResultKt.throwOnFailure(result);
        MusicSettings.INSTANCE.getClass();
        // The float is boxed because the preference set call takes an object value.
        preferences.set(MusicSettings.playbackSpeed, new Float(this.value));
        return Unit.INSTANCE;
    }
}
