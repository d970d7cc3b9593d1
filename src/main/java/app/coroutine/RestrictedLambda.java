/*
 * Restricted-suspension continuation that is also a function object of fixed arity; without a
 * completion toString renders it as a lambda, otherwise it uses the base continuation's text.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import runtime.LambdaRenderer;
import runtime.Reflection;

public abstract class RestrictedLambda extends RestrictedContinuation implements FunctionBase {
    public final int arity;

    public RestrictedLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (super.completion == null) {
            Reflection.factory.getClass();
            return LambdaRenderer.render(this);
        }

        return super.toString();
    }
}
