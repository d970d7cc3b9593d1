package app.coroutine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The app's suspend lambdas run as real kotlin coroutines: built through create, run on the given dispatcher. */
public class SuspendLambdaTest {
    static final class ThreadName extends SuspendLambda implements Function2 {
        ThreadName(Continuation completion) {
            super(2, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((ThreadName) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new ThreadName(completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            return Thread.currentThread().getName();
        }
    }

    @Test
    public void startsThroughCreateAndRunsOnTheGivenDispatcher() throws InterruptedException {
        // runBlocking starts the lambda through create(value, completion) and intercepts it, so the
        // body runs on an IO worker, not on the test's thread.
        Object name = BuildersKt.runBlocking(Dispatchers.getIO(), new ThreadName(null));
        assertEquals(true, ((String) name).startsWith("DefaultDispatcher-worker"));
    }
}
