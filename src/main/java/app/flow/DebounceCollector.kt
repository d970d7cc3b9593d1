/*
 * Debounces the upstream: a producer coroutine feeds values into a channel, and a loop repeatedly
 * selects between receiving the next value and a timeout that emits the value being held. The held
 * value lives in pendingResult, which the loop and both clause actions share. Null means nothing
 * is pending, Symbols.DONE ends collection, and Symbols.NULL marks a null value. The timeout is
 * read again from debounceSettings.key on each pass.
 */
package app.flow

import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2
import cc.CoroutineScope
import cc.CoroutineStart
import cc.newCoroutineContext
import com.bumptech.glide.d_2
import app.library.PendingEmitAction
import app.library.QueryTask
import ec.BufferOverflow
import ec.ProducerCoroutine
import ec.ReceiveCatchingRegistration
import ec.ReceiveCatchingResultProcessor
import fb.EmptyCoroutineContext
import app.flow2.Symbols
import kc.ClauseData
import kc.OnTimeout
import kc.SelectImplementation
import kc.SelectSymbols
import kc.TimeoutRegistration
import kc.TimeoutResultProcessor
import q0.Logger
import qb.PendingResult
import qb.PositionHolder
import kotlin.coroutines.coroutineContext

class DebounceCollector(
    private val debounceSettings: QueryTask,
    private val upstream: LinkAttempt,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        downstream: FlowCollector<Any?>,
    ) {
        // Upstream values are handed over through a rendezvous channel
        val producerBlock = j0_2(upstream, null, 6)
        val channel = d_2.a(0, 4, BufferOverflow.SUSPEND)
        val context = scope.newCoroutineContext(EmptyCoroutineContext)
        val values = ProducerCoroutine(context, channel)
        // The producer starts right away, so values can arrive before the first select is
        // registered.
        values.start(CoroutineStart.DEFAULT, values, producerBlock)
        // Starts empty, so the first pass registers only the receive clause.
        val pendingResult = PendingResult()
        while (true) {
            val lastValue = pendingResult.value
            // Once DONE is stored, the loop returns without emitting anything else.
            if (lastValue === Symbols.DONE) {
                return
            }
            // A new holder each pass keeps the timeout from a previous pass out of this select.
            val positionHolder = PositionHolder()
            if (lastValue != null) {
                val nullSymbol = Symbols.NULL
                positionHolder.value = debounceSettings.key
                // A negative timeout is logged and breaks out of the loop, so invoke ends without
                // emitting the pending value.
                if (positionHolder.value < 0L) {
                    Logger.illegalArgument("Debounce timeout should not be negative")
                    break
                }
                // With a zero timeout, the value is emitted now and cleared. For example, when key
                // is 0 and a value is pending, it goes downstream at once and this pass waits only
                // on receive.
                if (positionHolder.value == 0L) {
                    var obj = pendingResult.value
                    if (obj === nullSymbol) {
                        obj = null
                    }
                    downstream.emit(obj)
                    pendingResult.value = null
                }
            }
            val select = SelectImplementation(coroutineContext)
            // The timeout clause only applies while a value is waiting to be emitted
            if (pendingResult.value != null) {
                // The action gets downstream and pendingResult, so the value still pending is what
                // gets emitted when the timeout fires.
                val timeoutAction = PendingEmitAction(downstream, pendingResult, null, 2)
                select.register(
                    ClauseData(
                        select,
                        OnTimeout(positionHolder.value),
                        TimeoutRegistration,
                        TimeoutResultProcessor,
                        SelectSymbols.NO_PARAM,
                        timeoutAction,
                        null,
                    ),
                    false,
                )
            }
            val receiveClause = values.onReceiveCatching()
            // The receive action gets the same pendingResult and downstream that the timeout
            // action uses.
            val receiveAction = k0_2(pendingResult, downstream, null, 2)
            select.register(
                ClauseData(
                    select,
                    receiveClause.clauseObject,
                    ReceiveCatchingRegistration,
                    ReceiveCatchingResultProcessor,
                    null,
                    receiveAction,
                    receiveClause.onCancellationConstructor,
                ),
                false,
            )
            // A ClauseData already in the state means a clause was selected during registration,
            // so the select completes without suspending.
            if (SelectImplementation.stateUpdater.get(select) is ClauseData) {
                select.complete()
            } else {
                select.doSelectSuspend()
            }
        }
    }
}
