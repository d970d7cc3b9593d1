/*
 * Applies one edit to the music preferences DataStore through updateStore. The edit is a
 * MediaSuspendLambda that carries the stored argument and a lambda kind chosen from this object's
 * kind. Kinds 3, 4 and 5 map to 11, 13 and 14, and every other kind maps to 18.
 */
package app.artist

import app.datastore.updateStore
import app.flow3.MediaSuspendLambda
import app.coroutines3.MusicSettings
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

internal class ActionLambda(
    private val argument: Int,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Accepts and drops a continuation, so an instance built this way behaves the same as one from
     * the primary constructor.
     */
    constructor(argument: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(argument, kind)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            3, 4, 5 -> {
                // Each of these kinds runs the store update with its own lambda kind.
                val lambdaKind = when (kind) {
                    3 -> 11
                    4 -> 13
                    else -> 14
                }
                updateStore(
                    MusicSettings.getMusicDataStore() as DataStore<Preferences>,
                    MediaSuspendLambda(argument, null, lambdaKind, false) as suspend (MutablePreferences) -> Unit
                )
            }
            else -> {
                // Any kind outside 3..5, such as 0 or 7, lands here, so kind 7 edits the store
                // with lambda kind 18.
                updateStore(MusicSettings.getMusicDataStore() as DataStore<Preferences>, MediaSuspendLambda(argument, null, 18, false) as suspend (MutablePreferences) -> Unit)
            }
        }
    }
}
