/*
 * Keeps one MutableStateFlow of untyped state, seeded with g1_2.b or a zero-filled IntArray, that
 * callers can collect or read back as f1_2. All writes go through updateData, which loops on
 * compareAndSet and uses the type of the current value to decide whether newData replaces it.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.songdelete.d_2
import app.songdelete.f1_2
import app.songdelete.g1_2
import app.songdelete.k0_2
import app.songdelete.u0_2
import app.songdelete.v0_2

internal class StateHolder {

    val state: MutableStateFlow<Any>

    constructor() {
        state = MutableStateFlow<Any>(g1_2.b)
    }

    constructor(size: Int) {
        state = MutableStateFlow<Any>(IntArray(size))
    }

    suspend fun collect(collector: FlowCollector<Any>) {
        state.collect(collector)
    }

    /**
     * Unchecked cast: throws ClassCastException whenever the held value is not an f1_2.
     */
    fun getData(): f1_2 = state.value as f1_2

    fun updateData(newData: f1_2) {
        // Retries until the compare-and-set succeeds; states that must not be replaced are written back unchanged.
        while (true) {
            val previous = state.value
            when (previous) {
                is v0_2,
                g1_2.b -> {
                    if (state.compareAndSet(previous, newData)) return
                }
                is d_2 -> if (newData.a > previous.a) {
                    if (state.compareAndSet(previous, newData)) return
                } else {
                    // Writing the same value back still fails if the state changed after it was
                    // read, so the loop reads it again and decides again.
                    if (state.compareAndSet(previous, previous)) return
                }
                is k0_2 -> {
                    if (state.compareAndSet(previous, previous)) return
                }
                is u0_2 -> {
                    error(
                        "This is a bug in DataStore. Please file a bug at:" +
                                " https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
