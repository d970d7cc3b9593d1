/*
 * Forwards every launch argument, the defaults mask included, unchanged to BuildersKt.launch,
 * which replaces the masked arguments before calling kotlinx.coroutines.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * launch for Java callers, with kotlin's default-argument mask (see BuildersKt).
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {}

    /**
     * For example, defaults 3 discards both given arguments: the coroutine gets an empty context
     * and starts DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context, start, block, defaults);
    }
}
