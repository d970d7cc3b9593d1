package app.sync

import app.tasks.MoveArgumentsSuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * The library kinds R8 merged into [ResumableSettingsAction] (kept out of the build): 23 is
 * DataStore's data flow over its internal states, 24 paging's cached PagingData flow. The app
 * never builds these kinds; the libraries run their own.
 */
internal class ResumableSettingsActionLibraryCode(val delegate: FlowCollector<Any?>, val stateIndex: Int) {
    suspend fun emit(value: Any?) {
        when (stateIndex) {
            23 -> {
                // Only d_2 emits a value. v0_2 rethrows its b, and the other three states throw
                // IllegalStateException, which ends collection.
                when (val result = value as z0.f1_2) {
                    is z0.v0_2 -> throw result.b
                    is z0.k0_2, is z0.g1_2, is z0.u0_2 -> {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    is z0.d_2 -> delegate.emit(result.b)
                }
            }
            24 -> {
                val presenter = value as z1.b0_2<*>
                val sdkSource = presenter.b.u as fc.k_2
                delegate.emit(
                    z1.d1_2(
                        fc.r_2(
                            fc.t_2(ClearCacheSuspendLambda(presenter, null, 6), sdkSource),
                            SharedSourceSuspendLambda(presenter, null, 1),
                        ),
                        presenter.a.b,
                        presenter.a.c,
                        MoveArgumentsSuspendLambda(17, presenter),
                    ),
                )
            }
        }
    }
}
