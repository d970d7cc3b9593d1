/*
 * Suspension frame for RateSheetHelper.saveThemeSettings that keeps a context across suspension
 * and, on resumption, re-enters saveThemeSettings with itself.
 */
package app.rating;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class SettingsRowContinuation extends ContinuationImpl {

    public Context context;
    public Object result;
    public int label;
    public final RateSheetHelper owner;

    public SettingsRowContinuation(RateSheetHelper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit that Kotlin suspend functions test to tell a resumed frame from a new
        // call.
        label |= 0x80000000;
        return owner.saveThemeSettings(null, null, this);
    }
}
