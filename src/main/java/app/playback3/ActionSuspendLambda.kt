package app.playback3

import androidx.fragment.app.Fragment
import app.db.model.SongEntity as FullSong
import app.menu.MusicSelectionAction as SelectionState
import app.menu.SelectionActionHandler as PlaylistActions
import app.resource.Failure as FailureResult
import app.resource.SuccessResult
import app.sync.MusicRepository2 as PlaylistRepository
import app.util2.ToastUtils
import com.pelnotra.arcmusic.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The selection's playlist jobs: [kind] 5 adds the chosen songs to a playlist (first = its id,
 * second = the song ids, third = the selection actions, fourth = its title), 6 removes the
 * selected songs from the playlist shown (first = its id, second = the songs, third = the
 * selection's clear action, fourth = the selection actions).
 */
class ActionSuspendLambda(
	private val first: Any?,
	private val second: Any?,
	private val third: Any?,
	private val fourth: Any?,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
	private val kind: Int,
) : suspend (Any?) -> Any? {

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(p1: Any?): Any? {
		when (kind) {
			5 -> invokeAddToPlaylist(first as Long, second as ArrayList<Long>, third as PlaylistActions, fourth as String)
			6 -> invokeRemoveFromPlaylist(first as Long, second as List<FullSong>, third as SelectionState, fourth as PlaylistActions)
			else -> throw IllegalStateException("kind $kind")
		}
		return Unit
	}

	private fun showToast(text: CharSequence) = ToastUtils.showToast(text)

	private fun showMessage(resId: Int) = ToastUtils.showToastResId(ToastUtils.INSTANCE, resId)

	suspend fun invokeAddToPlaylist(
		playlistId: Long,
		songIds: ArrayList<Long>,
		actions: PlaylistActions,
		playlistName: String,
	) {
		val fragment = actions.fragment

		when (val addResult = PlaylistRepository.addSongsToPlaylist(playlistId, songIds)) {
			is SuccessResult -> showToast(
				fragment.getString(
					if (addResult.value > 0) R.string.added_to_playlist else R.string.already_in_playlist,
					playlistName,
				)
			)
			is FailureResult -> showToast(addResult.resource.format(fragment.requireContext()))
		}
	}

	suspend fun invokeRemoveFromPlaylist(
		playlistId: Long,
		songs: List<FullSong>,
		selection: SelectionState,
		actions: PlaylistActions,
	) {
		when (val removeResult = PlaylistRepository.removeSongsFromPlaylist(playlistId, ArrayList(songs.map { it.id }))) {
			is SuccessResult -> {
				showMessage(R.string.removed_from_playlist)
				selection.clear()
			}
			is FailureResult -> showToast(removeResult.resource.format(actions.fragment.requireContext()))
		}
	}
}

/** The selection's host fragment. */
private val PlaylistActions.fragment: Fragment
	get() = host.fragment

/** Clears the selection (the MusicSelectionAction's clear kinds). */
private fun SelectionState.clear() {
	invoke()
}
