package app.main

import actions.ActionItem
import actions.NamedAction
import androidx.fragment.app.Fragment
import app.collection.ArtistCollectionItem
import app.collection.MusicCollection
import app.dispatch2.QueueOps
import app.flow.PlayerActionSuspend
import app.library2.PlaylistSheets
import app.library2.SongUtils
import app.playback.Pause
import app.playback.SkipNext
import app.playback.SkipPrevious
import app.playback3.PlaybackCommands
import app.sync.MusicRepository2
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The player controls' suspend blocks over [helper], launched in its lifecycle scope; [kind]:
 * 0 cycles repeat (off, all, one), 1 redraws the shuffle and repeat icons, 2 plays or pauses
 * (an empty queue is filled first), 3 turns shuffle over. Each change redraws the icons after.
 */
class RepeatModeCycler(
    private val helper: MainScreenHelper,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(helper: MainScreenHelper, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(helper, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                PlayerActionSuspend(4).invoke(null)
                MainScreenHelper.updateRepeatIcon(helper)
            }
            1 -> MainScreenHelper.updateRepeatIcon(helper)
            2 -> {
                // The button is activated while playing (PlaybackEventHandler), so a tap pauses.
                if (helper.binding.btnPlayPause.isActivated) {
                    PlaybackCommands.dispatch(Pause.INSTANCE)
                } else if (!MainScreenHelper.checkPlaybackQueue(helper) && MainScreenHelper.loadQueue(helper)) {
                    MainScreenHelper.checkPlaybackQueue(helper)
                }
            }
            else -> {
                MainScreenHelper.applyFilterPreference(helper, !QueueOps.loadSnapshot())
                MainScreenHelper.updateRepeatIcon(helper)
            }
        }
    }
}

/**
 * Skips to the next ([next]) or previous item. The text lines and artwork first get the slide
 * direction (the outgoing item leaves to the left for next); kind 0 comes from a swipe on the
 * artwork, kind 1 from the buttons.
 */
class SkipSongContinuation(
    private val helper: MainScreenHelper,
    private val next: Boolean,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(helper: MainScreenHelper, next: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(helper, next, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        helper.viewModel.invoke(if (next) -1 else 1)
        PlaybackCommands.dispatch(if (next) SkipNext.INSTANCE else SkipPrevious.INSTANCE)
    }
}

/**
 * Acts on the playing song [songId]: kind 0 opens its artist (the controls were disabled before
 * and are enabled again at the end), 1 adds it to or removes it from the favorites, 2 opens its
 * action menu on the dark player themes. A song no longer in the library does nothing.
 */
class SongActionContinuation(
    private val songId: Long,
    private val helper: MainScreenHelper,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(songId: Long, helper: MainScreenHelper, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(songId, helper, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> try {
                val song = MusicRepository2.getSong(songId) ?: return
                val artistId = song.artistEntityId ?: return
                val host = helper.collectionState.invoke() as? Fragment ?: return
                MainScreenHelper.isCollectionShown(helper, host, ArtistCollectionItem(artistId))
            } finally {
                helper.setControlsEnabled(true)
            }
            1 -> MusicRepository2.toggleFavorite(songId)
            else -> {
                val song = MusicRepository2.getSong(songId) ?: return
                val host = helper.collectionState.invoke() as? Fragment ?: return
                // A row's items, whose album and artist collapse the player, and the speed sheet.
                val items = SongUtils.songMenuItems(host, song, null) { collection: Any? ->
                    MainScreenHelper.isCollectionShown(helper, host, collection as MusicCollection)
                }
                items.add(ActionItem(NamedAction("playback_speed"), R.string.playback_speed, R.drawable.ic_play_next) { helper.showSpeedSheet() })
                PlaylistSheets.showSongActionMenu(
                    helper.activity.supportFragmentManager,
                    song,
                    items,
                    R.style.ThemeOverlay_PlayerSurface_Dark_BottomSheetDialog,
                    R.style.Theme_App_PlayerSurfaceDark,
                )
            }
        }
    }
}
