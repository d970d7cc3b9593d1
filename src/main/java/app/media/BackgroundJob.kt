package app.media

import android.widget.Button
import android.widget.EditText
import app.audio.MediaWorkTask
import app.coroutines.AppGlobals
import app.db.model.AlbumSummary
import app.dispatch2.PlayMode2
import app.dispatch2.TimedTask
import app.library2.AlbumCoverDialog
import app.library2.AlbumEditViewModel
import app.library2.AlbumTagsForm
import app.library2.EditAlbumTagsUiState
import app.library2.OnlineCoverSearchFragment
import app.library2.PlaylistCoverDialog
import app.menu.SelectionActionHandler
import app.playback3.PlaybackConnector
import app.resource.Failure
import app.resource.SuccessResult
import app.sync.AlbumTagsEditInput
import app.sync.MusicRepository2
import app.sync.SongTagRepository
import app.library2.Failure as AlbumTagsFailure
import app.tageditor.AlbumTagsSaved
import app.util2.ToastUtils
import com.google.android.material.textfield.TextInputLayout
import com.pelnotra.arcmusic.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies launched by the app's dialogs and menus, chosen by kind:
 * - 0 submits the text of a RenameDialogFragment: the trimmed text goes to the dialog's suspend
 *   action; a failure shows its message under the field and lets the button be pressed again,
 *   anything else closes the dialog.
 * - 1 stores the confirmed crop of an AlbumCoverDialog as the album's cover, 5 the crop of a
 *   PlaylistCoverDialog as the playlist's, 4 a picture found by OnlineCoverSearchFragment for its
 *   song or album, each copied first into its covers folder (MediaWorkTask 3, 5, 4). A failure
 *   shows the repository's message; the cover flow closes either way (an online search only on
 *   success, so another picture can be chosen).
 * - 7 plays a selection under its queue key in the chosen mode (play all or shuffle).
 * The two constructors without a kind play the songs a loader returns (an artist's) and save the
 * album tag editor's form.
 */
class BackgroundJob private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(target: Any?, first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind = kind, target = target, first = first, second = second, third = third, fourth = null)

    constructor(target: Any?, first: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind = kind, target = target, first = first, second = null, third = null, fourth = null)

    /** Plays what [loader] returns under [queueKey], from [startId] on, in [mode]; returns the outcome. */
    constructor(queueKey: String, loader: TimedTask, startId: Long?, mode: PlayMode2?, completion: Continuation<*>?) :
        this(kind = PLAY_LOADED, target = queueKey, first = loader, second = startId, third = mode, fourth = null)

    /** Saves the album tag form of [state] for [album]; [year] is the parsed year, [saved] the form last stored. */
    constructor(viewModel: Any?, album: Any?, state: Any?, year: Any?, saved: Any?, completion: Continuation<*>?) :
        this(kind = SAVE_ALBUM_TAGS, target = viewModel, first = album, second = state, third = year, fourth = saved)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val fragment = target as RenameDialogFragment
                val editText = first as EditText
                val layout = second as TextInputLayout
                val button = third as Button
                val text = editText.text?.toString().orEmpty().trim()
                val action = fragment.resultHolder
                if (action == null) {
                    fragment.dismiss()
                    return Unit
                }
                val result = (action as suspend (String) -> Any?).invoke(text)
                if (result is Failure<*>) {
                    layout.error = result.resource.format(fragment.requireContext())
                    button.isClickable = true
                } else {
                    fragment.dismiss()
                }
            }
            1 -> {
                val dialog = target as AlbumCoverDialog
                val file = withContext(Dispatchers.IO, MediaWorkTask(AppGlobals.getAppContext(), dialog, first, null, 3) as suspend CoroutineScope.() -> File)
                val result = MusicRepository2.changeAlbumCover(dialog.getAlbumId(), file.absolutePath)
                if (result is Failure) {
                    ToastUtils.showToast(result.resource.format(AppGlobals.getAppContext()))
                }
                dialog.showCropDialog()
            }
            4 -> {
                val fragment = target as OnlineCoverSearchFragment
                val file = withContext(Dispatchers.IO, MediaWorkTask(fragment, AppGlobals.getAppContext(), first, null, 4) as suspend CoroutineScope.() -> File)
                // The target id argument is the song's, or the album's once its save confirmation
                // says yes.
                val result = if (fragment.title == "album") MusicRepository2.changeAlbumCover(fragment.timeoutMillis, file.absolutePath)
                    else MusicRepository2.changeSongCover(fragment.timeoutMillis, file.absolutePath)
                if (result is Failure) {
                    ToastUtils.showToast(result.resource.format(AppGlobals.getAppContext()))
                } else {
                    fragment.dismiss()
                }
            }
            5 -> {
                val dialog = target as PlaylistCoverDialog
                val file = withContext(Dispatchers.IO, MediaWorkTask(AppGlobals.getAppContext(), dialog, first, null, 5) as suspend CoroutineScope.() -> File)
                val playlistId = (dialog.lazyPlaylist.value as Number).toLong()
                val result = MusicRepository2.changePlaylistCover(playlistId, file.absolutePath)
                if (result is Failure) {
                    ToastUtils.showToast(result.resource.format(AppGlobals.getAppContext()))
                }
                dialog.showCropDialog()
            }
            7 -> {
                target as SelectionActionHandler
                val result = MusicRepository2.playSongs(second as String, first as List<Any?>, null, third as PlayMode2)
                if (result is Failure) {
                    ToastUtils.showToast(result.resource.format(AppGlobals.getAppContext()))
                }
            }
            PLAY_LOADED -> {
                val songs = (first as TimedTask).run() as List<Any?>
                return MusicRepository2.playSongs(target as String, songs, second as Long?, third as PlayMode2)
            }
            else -> return saveAlbumTags(
                target as AlbumEditViewModel,
                first as AlbumSummary,
                second as EditAlbumTagsUiState,
                third as Int?,
                fourth as AlbumTagsForm,
            )
        }
        return Unit
    }

    /**
     * Only the fields that differ from the stored form are written. While it runs the state shows
     * saving; afterwards the stored form becomes the saved one and the editor hears Saved, or it
     * hears the failure and keeps the form.
     */
    private suspend fun saveAlbumTags(
        viewModel: AlbumEditViewModel,
        album: AlbumSummary,
        state: EditAlbumTagsUiState,
        year: Int?,
        saved: AlbumTagsForm,
    ): Any? {
        val form = state.form
        viewModel.isSaving = true
        val stateFlow = viewModel.mutableStateFlow
        // Retries until the copy lands on an unchanged value, so concurrent edits are kept.
        do {
            val current = stateFlow.value as EditAlbumTagsUiState
        } while (!stateFlow.compareAndSet(current, EditAlbumTagsUiState.copy(current, null, null, null, true, false, null, 111)))
        val input = AlbumTagsEditInput(
            album.album.id,
            form.album,
            form.albumArtist,
            year,
            form.album != saved.album,
            form.albumArtist != saved.albumArtist,
            form.year != saved.year,
            state.pendingCoverPath,
        )
        val result = try {
            SongTagRepository.editAlbumTags(input, PlaybackConnector.playbackController.mediaFetcher)
        } finally {
            viewModel.isSaving = false
        }
        if (result is SuccessResult<*>) {
            viewModel.lastSelected = form
            do {
                val current = stateFlow.value as EditAlbumTagsUiState
            } while (!stateFlow.compareAndSet(current, EditAlbumTagsUiState.copy(current, null, null, null, false, false, null, 75)))
            viewModel.mutableEventFlow.emit(AlbumTagsSaved)
        } else {
            do {
                val current = stateFlow.value as EditAlbumTagsUiState
            } while (!stateFlow.compareAndSet(current, EditAlbumTagsUiState.copy(current, null, null, null, false, false, null, 111)))
            val message = (result as? Failure<*>)?.resource ?: app.resource.Resource(R.string.failed_to_save_tags)
            viewModel.mutableEventFlow.emit(AlbumTagsFailure(message))
        }
        return Unit
    }

    private companion object {
        const val PLAY_LOADED = -1
        const val SAVE_ALBUM_TAGS = -2
    }
}
