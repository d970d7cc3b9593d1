/*
 * Runs one of many media actions as a single suspend function object, with the branch chosen by
 * caseId: starting playback of an artist, album, folder or playlist, loading song lists into a
 * callback, copying a picked image and opening a crop dialog for album, playlist or song covers,
 * saving a cropped bitmap, importing playlists or lyrics from a Uri into a result Bundle, renaming
 * a playlist, and completing a CompletableDeferred from a block. The constructors fix caseId and
 * store up to three untyped arguments, and invoke casts them back to the types its branch expects,
 * so a case paired with the wrong arguments fails with ClassCastException. Slow work goes to
 * Dispatchers.IO through withContext, and the UI follow-up (toasts, dialogs, handlePlayResult)
 * runs after it returns, back on the caller's context. The image and import branches rethrow
 * CancellationException instead of treating it as a failure.
 */
package app.artist

import android.graphics.Bitmap
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.bundleOf
import app.playback.PlaybackTask as CapturedAction
import app.collection.MusicCollectionSongListFragment as ArtistsFragment
import app.collection.TaskContinuation as FileAction
import app.core.AppContext
import app.imagecrop.ImageCropFragment as CropImageDialog
import app.format.Labels
import app.library2.AlbumCoverDialog as AlbumCoverEditor
import app.library2.PickedImageTask as CopyImageTask
import app.library2.CreatePlaylistEntry as NoPlaylistTarget
import app.library2.PlaylistCoverDialog as PlaylistCoverEditor
import app.library2.PlaylistImportFragment as PlaylistImportSheet
import app.library2.SummaryEntry as PlaylistTarget
import app.artist.RenameTask
import app.library2.SmartCollectionEntry as SmartPlaylistTarget
import app.library2.SongCoverCropFragment as SongCoverEditor
import app.library2.PlaylistSummaryEntry as UserPlaylistTarget
import app.library2.handlePlayResult
import app.audio.MediaWorkTask
import app.lyrics.LyricsViewModel as LyricsController
import app.lyrics.LyricsImportFragment as LyricsImportSheet
import app.qualedor.LyricsWithName as LyricsImported
import app.qualedor.LyricsLoadResult
import app.qualedor.LyricsReadFailed
import app.qualedor.EditImporter as LyricsRepository
import app.qualedor.SongLyricsTarget as LyricsRequest
import app.qualedor.LyricsTooLargeMarker as LyricsTooLarge
import app.qualedor.UnsupportedLyricsFormat as LyricsUnsupportedFile
import app.qualedor.runSuspendTask
import app.db.model.AlbumSummary as AlbumItem
import app.db.model.SongEntity as Artist
import app.db.model.ArtistSummary as ArtistItem
import app.db.model.FolderInfo as FolderItem
import app.db.model.PlaylistEntity as NamedItem
import app.db.model.PlaylistSummary as RenameRequest
import app.playback3.UriTask
import app.player.PlaySourceTask
import app.playlistimport.PlaylistImportResult
import app.playlistimport.PlaylistImported
import app.playlistimport.PlaylistInvalidFile
import app.playlistimport.PlaylistNoMatchingSongs
import app.playlistimport.PlaylistReadFailed
import app.playlistimport.PlaylistTooLarge
import app.playlistimport.PlaylistUnsupportedFile
import app.query.SmartSource
import app.queue.IdSource
import app.queue.PathSource
import app.dispatch2.PlayMode2 as QueueMode
import app.resource.Failure as OperationFailure
import app.resource.SuccessResult as OperationSuccess
import app.resource.Resource as TextMessage
import app.songs.SongRepository
import app.ui.Toaster
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * arg1 usually holds whatever receives the outcome (a fragment, editor, sheet, controller,
 * callback or deferred), and arg2 holds the item, Uri or request being acted on; caseId alone
 * decides how both are cast.
 */
class MediaActionCoroutine(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Builds case 28. The value later passed to invoke must be the CoroutineScope handed to the
     * block, and the deferred is completed with whatever the block returns or throws.
     */
    constructor(deferred: kotlinx.coroutines.CompletableDeferred<Any?>, block: suspend (CoroutineScope) -> Any?) : this(deferred, block, null, 28)

    /**
     * Leaves arg1 and arg3 null, so the chosen case gets only arg2 and the value passed to invoke.
     */
    constructor(arg2: Any?, caseId: Int) : this(null, arg2, null, caseId)

    constructor(arg1: Any?, arg2: Any?, caseId: Int) : this(arg1, arg2, null, caseId)

    /**
     * This overload and the three below fix caseId to the list-loading cases 9, 11, 13 and 18, so
     * each item type reaches the branch that casts arg2 to that exact type.
     */
    constructor(callback: (Any?) -> Any?, album: AlbumItem) : this(callback, album, null, 9)

    constructor(callback: (Any?) -> Any?, artist: ArtistItem) : this(callback, artist, null, 11)

    constructor(callback: (Any?) -> Any?, folder: FolderItem) : this(callback, folder, null, 13)

    constructor(callback: (Any?) -> Any?, target: PlaylistTarget) : this(callback, target, null, 18)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val fragment = arg1 as ArtistDetailFragment
                // Unlike the album, artist and folder cases, this asks the fragment's view model
                // for playback directly, with no switch to Dispatchers.IO here, and keeps the
                // current queue through PRESERVE_CURRENT.
                val result = fragment.viewModel.requestPlayback((arg2 as Artist).id, QueueMode.PRESERVE_CURRENT)
                handlePlayResult(fragment, result)
                Unit
            }
            1 -> {
                val fragment = arg1 as ArtistsFragment
                val result = fragment.viewModel.loadSongs((arg2 as Artist).id, QueueMode.PRESERVE_CURRENT)
                handlePlayResult(fragment, result)
                Unit
            }
            2 -> {
                // Library code, kept in MediaActionLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            3 -> {
                // Library code, kept in MediaActionLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            4 -> {
                // Library code, kept in MediaActionLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            5 -> {
                val bitmap = arg2 as Bitmap
                val dialog = arg1 as CropImageDialog
                // Any failure of the crop task other than cancellation becomes null and goes down
                // the failed-to-crop path.
                val file = runCatching {
                    // The crop task gets both the dialog and the bitmap and runs on IO. Its result
                    // is null whether it produced nothing or threw anything other than
                    // cancellation.
                    withContext(Dispatchers.IO, androidx.lifecycle.q_2(dialog, bitmap, null, 3) as suspend CoroutineScope.() -> java.io.File?)
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                // Runs only after the IO work has finished, whether or not a file came back. An
                // already recycled or immutable bitmap is left untouched.
                if (!bitmap.isRecycled && bitmap.isMutable) {
                    bitmap.recycle()
                }
                if (file == null) {
                    Toaster.show(AppContext.get().getText(R.string.failed_to_crop_image))
                } else {
                    // The flag is set before the listener runs and before dismiss(), so it is
                    // already true during dismissal.
                    dialog.resultDelivered = true
                    dialog.cropListener?.invoke(file)
                    dialog.dismiss()
                }
                Unit
            }
            6 -> {
                // No app caller builds this case; kept in MediaActionLibraryCode.
                throw UnsupportedOperationException()
            }
            7 -> {
                val editor = arg1 as AlbumCoverEditor
                val context = editor.context
                // A null context means the editor is not attached. The image is then neither
                // copied nor cropped, and the editor simply falls back to showCropDialog().
                if (context == null) {
                    editor.showCropDialog()
                    return Unit
                }
                val uri = arg2 as Uri
                val file = runCatching {
                    // Copies the picked Uri into a file on IO. The trailing int passed to
                    // CopyImageTask differs per editor: 0 here, 1 for playlist covers and 2 for
                    // song covers.
                    withContext(Dispatchers.IO, CopyImageTask(context, uri, null, 0) as suspend CoroutineScope.() -> java.io.File?)
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                if (file == null) {
                    val text = AppContext.get().getText(R.string.failed_to_change_album_cover)
                    Toaster.show(text)
                    editor.showCropDialog()
                } else if (editor.childFragmentManager.findFragmentByTag("album_cover_crop_dialog") == null) {
                    val shown = runCatching {
                        val dialog = CropImageDialog().apply { arguments = bundleOf("arg_image_path" to file.absolutePath) }
                        // Both callbacks capture the copied file. The first runs when the crop
                        // succeeds, and the second runs when the dialog is dismissed without a
                        // crop.
                        val onCropped = FileAction(editor, 16, file)
                        val onDismissed = CapturedAction(editor, 3, file)
                        dialog.cropListener = onCropped
                        dialog.cancelCallback = onDismissed
                        dialog.show(editor.childFragmentManager, "album_cover_crop_dialog")
                    }
                    // If building or showing the dialog throws, the copied file is deleted (a
                    // failed delete is ignored), the user gets the failure toast, and the editor
                    // falls back as in the copy-failure path.
                    if (shown.exceptionOrNull() != null) {
                        runCatching { file.delete() }
                        val text = AppContext.get().getText(R.string.failed_to_change_album_cover)
                        Toaster.show(text)
                        editor.showCropDialog()
                    }
                }
                Unit
            }
            8 -> {
                val fragment = arg1 as androidx.fragment.app.Fragment
                val albumId = (arg2 as AlbumItem).album.id
                // The key names the play source, for example album id 42 gives "Album:42".
                // PlaySourceTask then runs on IO with PLAY_ALL, and handlePlayResult reports the
                // outcome to the fragment.
                val key = "Album:$albumId"
                val source = IdSource(0, albumId, null)
                val result = withContext(Dispatchers.IO, PlaySourceTask(key, source, null, QueueMode.PLAY_ALL, null))
                handlePlayResult(fragment, result)
                Unit
            }
            9 -> {
                val callback = arg1 as (Any?) -> Any?
                callback(SongRepository.songsOfAlbum((arg2 as AlbumItem).album.id))
                Unit
            }
            10 -> {
                val fragment = arg1 as androidx.fragment.app.Fragment
                val artistId = (arg2 as ArtistItem).artist.artistId
                // Same flow as the album case, but the IdSource's first argument is 1, so artist
                // id 7 plays under the key "Artist:7".
                val key = "Artist:$artistId"
                val source = IdSource(1, artistId, null)
                val result = withContext(Dispatchers.IO, PlaySourceTask(key, source, null, QueueMode.PLAY_ALL, null))
                handlePlayResult(fragment, result)
                Unit
            }
            11 -> {
                val callback = arg1 as (Any?) -> Any?
                callback(SongRepository.songsOfArtist((arg2 as ArtistItem).artist.artistId))
                Unit
            }
            12 -> {
                val fragment = arg1 as androidx.fragment.app.Fragment
                val path = (arg2 as FolderItem).folderPath
                // Folders use a PathSource keyed by path, so "/music/rock" gives the key
                // "Folder:/music/rock".
                val key = "Folder:$path"
                val source = PathSource(0, null, path)
                val result = withContext(Dispatchers.IO, PlaySourceTask(key, source, null, QueueMode.PLAY_ALL, null))
                handlePlayResult(fragment, result)
                Unit
            }
            13 -> {
                // Uses the folder path rather than an id, also without switching to
                // Dispatchers.IO.
                val callback = arg1 as (Any?) -> Any?
                callback(SongRepository.songsInFolder((arg2 as FolderItem).folderPath))
                Unit
            }
            14 -> {
                // Same copy-then-crop flow as the album cover case. Here the dialog tag is
                // playlist_cover_crop_dialog, the callbacks use codes 18 and 4, and the failure
                // text is the playlist one.
                val editor = arg1 as PlaylistCoverEditor
                val context = editor.context
                if (context == null) {
                    editor.showCropDialog()
                    return Unit
                }
                val uri = arg2 as Uri
                val file = runCatching {
                    withContext(Dispatchers.IO, CopyImageTask(context, uri, null, 1) as suspend CoroutineScope.() -> java.io.File?)
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                if (file == null) {
                    val text = AppContext.get().getText(R.string.failed_to_change_playlist_cover)
                    Toaster.show(text)
                    editor.showCropDialog()
                } else if (editor.childFragmentManager.findFragmentByTag("playlist_cover_crop_dialog") == null) {
                    val shown = runCatching {
                        val dialog = CropImageDialog().apply { arguments = bundleOf("arg_image_path" to file.absolutePath) }
                        val onCropped = FileAction(editor, 18, file)
                        val onDismissed = CapturedAction(editor, 4, file)
                        dialog.cropListener = onCropped
                        dialog.cancelCallback = onDismissed
                        dialog.show(editor.childFragmentManager, "playlist_cover_crop_dialog")
                    }
                    if (shown.exceptionOrNull() != null) {
                        runCatching { file.delete() }
                        val text = AppContext.get().getText(R.string.failed_to_change_playlist_cover)
                        Toaster.show(text)
                        editor.showCropDialog()
                    }
                }
                Unit
            }
            15 -> {
                val sheet = arg1 as PlaylistImportSheet
                // The IO task receives the application context rather than the sheet's own
                // context. A detached sheet has no context, so the result is reported as
                // ReadFailed without reading the Uri.
                val applicationContext = sheet.context?.applicationContext
                if (applicationContext == null) {
                    sheet.sendResultAndAttach(com.bumptech.glide.d_2.d("playlist_import_status" to "ReadFailed"))
                    return Unit
                }
                // Any non-cancellation Exception thrown while reading or parsing becomes
                // PlaylistReadFailed, while Errors still propagate out of invoke.
                val result = try {
                    withContext(Dispatchers.IO, UriTask(applicationContext, arg2 as Uri, null, 26)) as PlaylistImportResult
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    PlaylistReadFailed
                }
                // Each import result maps to one status string. Only Success carries the new
                // playlist id and the imported and not-found counts, for example 40 imported with
                // 3 not found.
                val bundle = when (result) {
                    is PlaylistImported -> com.bumptech.glide.d_2.d(
                        "playlist_import_status" to "Success",
                        "playlist_import_playlist_id" to result.playlistId,
                        "playlist_import_imported_count" to result.importedCount,
                        "playlist_import_not_found_count" to result.notFoundCount,
                    )
                    PlaylistNoMatchingSongs -> com.bumptech.glide.d_2.d("playlist_import_status" to "NoMatchingSongs")
                    PlaylistUnsupportedFile -> com.bumptech.glide.d_2.d("playlist_import_status" to "UnsupportedFile")
                    PlaylistTooLarge -> com.bumptech.glide.d_2.d("playlist_import_status" to "TooLarge")
                    PlaylistInvalidFile -> com.bumptech.glide.d_2.d("playlist_import_status" to "InvalidFile")
                    PlaylistReadFailed -> com.bumptech.glide.d_2.d("playlist_import_status" to "ReadFailed")
                }
                sheet.sendResultAndAttach(bundle)
                Unit
            }
            16 -> {
                val fragment = arg1 as androidx.fragment.app.Fragment
                val target = arg2 as PlaylistTarget
                // A user playlist with id 5 plays under the key "Playlist:5". A smart playlist
                // plays one of three fixed sources. Any other target produces a play_failed
                // failure, which goes through handlePlayResult the same way a real result does.
                val result = when (target) {
                    is UserPlaylistTarget -> {
                        val playlistId = target.playlist.id
                        val key = "Playlist:$playlistId"
                        val source = IdSource(2, playlistId, null)
                        withContext(Dispatchers.IO, PlaySourceTask(key, source, null, QueueMode.PLAY_ALL, null))
                    }
                    is SmartPlaylistTarget -> when (target.kind.ordinal) {
                        0 -> withContext(
                            Dispatchers.IO,
                            PlaySourceTask("RecentlyAdded", SmartSource(1, null, 8), null, QueueMode.PLAY_ALL, null),
                        )
                        1 -> withContext(
                            Dispatchers.IO,
                            PlaySourceTask("RecentlyPlayed", SmartSource(1, null, 9), null, QueueMode.PLAY_ALL, null),
                        )
                        2 -> withContext(
                            Dispatchers.IO,
                            PlaySourceTask("MostPlayed", SmartSource(1, null, 7), null, QueueMode.PLAY_ALL, null),
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    else -> OperationFailure<Any?>(TextMessage(R.string.play_failed))
                }
                handlePlayResult(fragment, result)
                Unit
            }
            17 -> {
                // The new name arrives as invoke's value. The rename runs on IO, a toast with the
                // renamed entity's title is shown only on OperationSuccess, and the raw result is
                // returned so the caller can handle failure itself.
                val newName = value as String
                val result = withContext(Dispatchers.IO, RenameTask(arg2 as RenameRequest, newName, null, 0))
                if (result is OperationSuccess<*>) {
                    Toaster.show((arg1 as androidx.fragment.app.Fragment).getString(R.string.renamed_to, Labels.titleOf(result.value as NamedItem)))
                }
                result
            }
            18 -> {
                val callback = arg1 as (Any?) -> Any?
                val target = arg2 as PlaylistTarget
                // Uses the same target mapping as the playlist playback case, with ordinals 0, 1
                // and 2 in the same order. Any other target yields an empty list instead of an
                // error.
                val songs = when (target) {
                    is UserPlaylistTarget -> SongRepository.songsOfPlaylist(target.playlist.id)
                    is SmartPlaylistTarget -> when (target.kind.ordinal) {
                        0 -> SongRepository.recentlyAddedSongs()
                        1 -> SongRepository.recentlyPlayedSongs()
                        2 -> SongRepository.mostPlayedSongs()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    else -> emptyList<Any?>()
                }
                callback(songs)
                Unit
            }
            19 -> {
                // The song cover variant of the copy-then-crop flow: the tag is
                // song_artwork_crop_dialog, the callbacks use codes 19 and 5, and the failure text
                // is the song cover one.
                val editor = arg1 as SongCoverEditor
                val context = editor.context
                if (context == null) {
                    editor.showCropDialog()
                    return Unit
                }
                val uri = arg2 as Uri
                val file = runCatching {
                    withContext(Dispatchers.IO, CopyImageTask(context, uri, null, 2) as suspend CoroutineScope.() -> java.io.File?)
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                if (file == null) {
                    val text = AppContext.get().getText(R.string.failed_to_change_song_cover)
                    Toaster.show(text)
                    editor.showCropDialog()
                } else if (editor.childFragmentManager.findFragmentByTag("song_artwork_crop_dialog") == null) {
                    val shown = runCatching {
                        val dialog = CropImageDialog().apply { arguments = bundleOf("arg_image_path" to file.absolutePath) }
                        val onCropped = FileAction(editor, 19, file)
                        val onDismissed = CapturedAction(editor, 5, file)
                        dialog.cropListener = onCropped
                        dialog.cancelCallback = onDismissed
                        dialog.show(editor.childFragmentManager, "song_artwork_crop_dialog")
                    }
                    if (shown.exceptionOrNull() != null) {
                        runCatching { file.delete() }
                        val text = AppContext.get().getText(R.string.failed_to_change_song_cover)
                        Toaster.show(text)
                        editor.showCropDialog()
                    }
                }
                Unit
            }
            20 -> {
                // No app caller builds this case; kept in MediaActionLibraryCode.
                throw UnsupportedOperationException()
            }
            21 -> {
                // Library code, kept in MediaActionLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            22 -> {
                val sheet = arg1 as LyricsImportSheet
                val context = sheet.context
                if (context == null) {
                    // A detached sheet reports ReadFailed at once, through deliverResult rather
                    // than the sendResultAndAttach used by the playlist import sheet.
                    sheet.deliverResult(bundleOf("lyrics_import_status" to "ReadFailed"))
                    return Unit
                }
                val result = try {
                    val applicationContext = context.applicationContext
                    // Unlike the playlist import, only RuntimeException is turned into
                    // LyricsReadFailed here, so checked exceptions such as IOException still leave
                    // invoke.
                    withContext(Dispatchers.IO) { runSuspendTask(MediaWorkTask(applicationContext, arg2 as Uri, null, 13), this) as LyricsLoadResult }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: RuntimeException) {
                    LyricsReadFailed.INSTANCE
                }
                // Only Success carries the file's raw text and display name, and the other
                // outcomes send just a status string.
                val bundle = when (result) {
                    is LyricsReadFailed -> bundleOf("lyrics_import_status" to "ReadFailed")
                    is LyricsImported -> bundleOf(
                        "lyrics_import_status" to "Success",
                        "lyrics_import_raw_text" to result.rawText,
                        "lyrics_import_display_name" to result.displayName,
                    )
                    is LyricsUnsupportedFile -> bundleOf("lyrics_import_status" to "UnsupportedFile")
                    is LyricsTooLarge -> bundleOf("lyrics_import_status" to "TooLarge")
                }
                sheet.deliverResult(bundle)
                Unit
            }
            23 -> {
                val controller = arg1 as LyricsController
                // The lyrics edit is synced in the caller's coroutine context, with no switch to
                // IO, and its result goes straight to the controller.
                controller.handleLoadResult(LyricsRepository.syncEdit(arg2 as LyricsRequest))
                Unit
            }
            24 -> {
                // Library code, kept in MediaActionLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            25 -> {
                // No app caller builds this case; kept in MediaActionLibraryCode.
                throw UnsupportedOperationException()
            }
            26 -> {
                // No app caller builds this case; kept in MediaActionLibraryCode.
                throw UnsupportedOperationException()
            }
            27 -> {
                // Library code, kept in MediaActionLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            28 -> {
                val deferred = arg1 as kotlinx.coroutines.CompletableDeferred<Any?>
                val block = arg2 as suspend (CoroutineScope) -> Any?
                val result = runCatching { block(value as CoroutineScope) }
                val error = result.exceptionOrNull()
                // A null error means the block returned. getOrNull then yields its value, which
                // may itself be null, and that value completes the deferred.
                if (error == null) {
                    deferred.complete(result.getOrNull())
                } else {
                    deferred.completeExceptionally(error)
                }
                Unit
            }
            else -> {
                // No app caller builds this case; kept in MediaActionLibraryCode.
                throw UnsupportedOperationException()
            }
        }
    }
}
