package app.qualedor

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs one of the project's suspend-lambda classes (a Function2 of receiver and continuation) in
 * the calling coroutine and returns its result.
 */
internal suspend fun runSuspendTask(task: Function2<Any?, Any?, Any?>, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> task.invoke(receiver, continuation) }
