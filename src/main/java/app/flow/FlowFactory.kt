package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/** kotlinx flow builders and operators for the Java view models (each hands on to the library's). */
object FlowFactory {

    @JvmStatic
    fun mutableStateOf(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic
    fun mutableState(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic
    fun createState(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    /**
     * MutableSharedFlow(replay, extraBufferCapacity) as its `$default` form: bits 1 and 2 of [mask]
     * take the default (0) for replay and extra capacity, overflow is always SUSPEND.
     */
    @JvmStatic
    fun mutableEvents(replay: Int, extraBufferCapacity: Int, mask: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            BufferOverflow.SUSPEND,
        )

    @JvmStatic
    fun stateIn(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)

    @OptIn(FlowPreview::class)
    @JvmStatic
    fun debounce(flow: Flow<Any?>, timeoutMillis: Long): Flow<Any?> = flow.debounce(timeoutMillis)

    @JvmStatic
    fun distinctUntilChanged(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    /**
     * [transform] is the compiled flatMapLatest step (collector, value): it emits all of the flow it
     * follows for the value into the collector, so it runs as a transformLatest step.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun flatMapLatest(flow: Flow<Any?>, transform: Any): Flow<Any?> =
        flow.transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)
}

/** The selection screen's state builders (same as [FlowFactory]'s). */
object StateFlowFactory {

    @JvmStatic
    fun createState(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic
    fun stateIn(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)
}

/** The library tabs' operators: [transform] and [toState] (stateIn). */
object FlowOps {

    /**
     * [block] is a suspend lambda (collector, value, continuation), as kotlinx transformLatest takes:
     * the blocks follow Room flows that never end, so a new value (sort order, visibility) cancels
     * the running block and starts it again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun transform(flow: Flow<Any?>, block: Any): Flow<Any?> =
        flow.transformLatest(block as suspend FlowCollector<Any?>.(Any?) -> Unit)

    @JvmStatic
    fun toState(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)
}

/** SharingStarted.WhileSubscribed() with the library's defaults (stop at once, keep the replay). */
object SharingPolicies {

    @JvmStatic
    fun getDefault(): SharingStarted = SharingStarted.WhileSubscribed()
}

/**
 * SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis); [create] is the
 * library's defaults.
 */
class SharingPolicy(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis) {

    companion object {
        @JvmStatic
        fun create(): SharingStarted = SharingStarted.WhileSubscribed()
    }
}

/**
 * Sharing that runs while there are subscribers (the premium screen's): it stops
 * [stopTimeoutMillis] after the last one leaves and drops the replay [replayExpirationMillis]
 * later, as SharingStarted.WhileSubscribed does; SharingCommandCollector gives the commands.
 */
class SharingConfig(@JvmField val stopTimeoutMillis: Long, @JvmField val replayExpirationMillis: Long) : SharingStarted {

    init {
        require(stopTimeoutMillis >= 0) { "stopTimeout($stopTimeoutMillis ms) cannot be negative" }
        require(replayExpirationMillis >= 0) { "replayExpiration($replayExpirationMillis ms) cannot be negative" }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = subscriptionCount
        .transformLatest<Int, SharingCommand?> { count -> SharingCommandCollector(this@SharingConfig).invoke(this, count) }
        .filterNotNull()
        .dropWhile { it != SharingCommand.START }
        .distinctUntilChanged()
}
