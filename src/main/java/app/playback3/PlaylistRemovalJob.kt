package app.playback3

import app.db.model.SongEntity
import app.resource.Failure as FailureResult
import app.resource.SuccessResult
import app.songmenu.SongActions
import app.sync.MusicRepository2
import app.util2.ToastUtils
import com.pelnotra.arcmusic.R
import kotlin.coroutines.Continuation

// The variant selects which of the four coroutine bodies runs; each constructor sets its own variant.
class PlaylistRemovalJob private constructor(
    val variant: Int,
    val trackId: Long,
    val holder: Any?,
    val extra: Any?
) : suspend (Any?) -> Any? {

    /**
     * Variant 3 keeps the song in holder and the actions in extra; the casts in invoke rely on
     * this pairing.
     */
    constructor(trackId: Long, holder: SongEntity, extra: SongActions) : this(3, trackId, holder, extra)

    /** TaskContinuation case 21 (the song menu's "remove from playlist") passes its completion too. */
    constructor(trackId: Long, holder: SongEntity, extra: SongActions, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(3, trackId, holder, extra)

    override suspend fun invoke(receiver: Any?): Any? {
        when (variant) {
            else -> {
                val r = MusicRepository2.removeSongFromPlaylist(trackId, (holder as SongEntity).id)
                // Any result other than success or failure shows nothing.
                when (r) {
                    is SuccessResult -> ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.removed_from_playlist)
                    is FailureResult -> ToastUtils.showToast(r.resource.format((extra as SongActions).fragment.requireContext()))
                }
                return Unit
            }
        }
    }
}
