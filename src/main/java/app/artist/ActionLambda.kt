package app.artist

import app.datastore.updateStore
import app.flow3.MediaSuspendLambda
import app.coroutines3.MusicSettings
import kotlinx.coroutines.CoroutineScope

internal class ActionLambda(
    private val argument: Int,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            // Kinds 3, 4 and 5 map to store lambda kinds 11, 13 and 14.
            3, 4, 5 -> {
                // Each of these kinds runs the store update with its own lambda kind.
                val lambdaKind = when (kind) {
                    3 -> 11
                    4 -> 13
                    else -> 14
                }
                updateStore(
                    MusicSettings.musicDataStore(),
                    MediaSuspendLambda(argument, null, lambdaKind, false)
                )
            }
            else -> {
                // Every other kind writes argument directly as an int setting, bypassing
                // updateStore.
                MusicSettings.updateIntValue(argument)
            }
        }
    }
}
