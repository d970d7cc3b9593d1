/*
 * Passes a Java launch call, with every argument and the defaults mask unchanged, to
 * app.coroutines.CoroutineLauncher and returns the Job it gives.
 */
package app.async;

import app.coroutines.CoroutineLauncher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx launch for Java callers, with kotlin's default-argument mask (see CoroutineLauncher). */
public final class Launcher {
    /**
     * The private constructor keeps the class to its static method, so it is never instantiated.
     */
    private Launcher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return CoroutineLauncher.launch(scope, context, start, block, defaults);
    }
}
