/*
 * Runs one of several screen actions, chosen by [id], casting [first], [second] and [third] to
 * whatever that branch needs. The dialog branches 11, 12 and 22 read the entered text from the
 * argument and return the repository result. The other known branches fall through to return Unit,
 * and an unknown id throws. Branches share private helpers: 13 and 14 use runOnSongs, 12 and 22
 * use createPlaylistWith, and 15 and 16 write with writeJpeg on Dispatchers.IO. A capture that
 * doesn't match the id's casts fails with ClassCastException when the block runs.
 */
package app.player

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.background.ThemeBackgroundStore
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSummary
import app.db.model.SongEntity
import app.dispatch2.QueueException
import app.musicqueue.PlayQueueBottomSheet
import app.playback3.MoveEntry
import app.playback3.PlaybackCommands
import app.premium.AvailableState
import app.premium.Loading
import app.premium.PremiumBilling
import app.resource.SuccessResult
import app.songmenu.MusicFileOperation
import app.songmenu.RingtoneType
import app.songmenu.SongActions
import app.sync.MusicRepository2
import app.util2.ToastUtils
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment
import com.pelnotra.arcmusic.ui.settings.MusicThemeImageCropFragment
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import premium.PremiumViewModel

/**
 * Suspend blocks that screens launch, or hand to a text dialog as its submit action; [id] picks
 * the body, [first], [second] and [third] hold what the caller captured. A dialog's block gets
 * the entered text and answers with the repository's result, so a failure stays in the dialog.
 */
class SuspendTask private constructor(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Each public constructor takes its captures first and the id last. The completion is dropped,
     * and any slot not passed stays null.
     */
    constructor(first: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, id: Int) :
        this(id, first, null, null)

    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, id: Int) :
        this(id, first, second, null)

    constructor(first: Any?, second: Any?, third: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, id: Int) :
        this(id, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (id) {
            // Premium screen "Retry": billing is asked again while the screen shows loading; once
            // the product is there the purchase starts, otherwise the state's error is shown.
            6 -> {
                val viewModel = first as PremiumViewModel
                val activity = second as AppCompatActivity
                val report = third as (Any?) -> Any?
                val loading = viewModel.loading as MutableStateFlow<Boolean>
                loading.value = true
                // The finally block clears the flag on every exit: when the state arrives, when
                // refreshState or the wait throws, and when the coroutine is cancelled.
                val state = try {
                    PremiumBilling.INSTANCE.refreshState()
                    // first suspends until a state other than Loading is emitted, and that state
                    // becomes the value of the try expression.
                    PremiumBilling.premiumState.first { it !is Loading }
                } finally {
                    loading.value = false
                }
                if (state is AvailableState) {
                    // Each ?.let stops at null, so report runs only when launching gives a result
                    // that maps to an error.
                    PremiumBilling.INSTANCE.launchPurchaseFlow(activity)
                        ?.let { PremiumViewModel.errorFromBillingResult(it) }
                        ?.let { report(it) }
                } else {
                    // When errorFor gives null, nothing is reported.
                    PremiumViewModel.errorFor(viewModel, state as app.premium.BillingState)?.let { report(it) }
                }
            }
            // A queue row dropped by drag: the entry goes before the row now after it (last when
            // null), and the sheet reloads the queue.
            8 -> {
                val sheet = third as PlayQueueBottomSheet
                try {
                    // second may be null, in which case the moved entry goes last.
                    PlaybackCommands.dispatch(MoveEntry(first as String, second as String?))
                    // The queue is reloaded only after the move succeeds. A QueueException from
                    // either call shows the same toast, and any other exception propagates.
                    sheet.loadQueue()
                } catch (e: QueueException) {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_load_queue)
                }
            }
            // Rename dialog of a selected playlist.
            11 -> {
                val playlist = second as PlaylistSummary
                val name = p1 as String
                val result = MusicRepository2.renamePlaylist(playlist.id, name)
                if (result is SuccessResult) {
                    val fragment = (first as app.menu.SelectionActionHandler).host.fragment
                    // The toast shows the trimmed name, but renamePlaylist was given the text
                    // exactly as entered.
                    ToastUtils.showToast(fragment.getString(R.string.renamed_to, name.trim()))
                }
                // The result is returned on failure too, so the dialog can show it.
                return result
            }
            // New-playlist dialog of the selection: the playlist is made and the songs added.
            12 -> {
                val fragment = (first as app.menu.SelectionActionHandler).host.fragment
                return createPlaylistWith(fragment, second as List<SongEntity>, p1 as String)
            }
            // An action of the selection screens runs on the selected songs.
            13 -> {
                val fragment = second as MusicSelectionFragment
                val viewModel = fragment.getViewModel()
                @Suppress("UNCHECKED_CAST")
                val songs = viewModel.selectionStrategy.resolveSongs(viewModel.getSelectedItems() as List<app.menu.SelectionItem>)
                // This and branch 14 differ only in how the selected songs are found: here the
                // selection strategy resolves them from the selected items, and there they are
                // loaded in order from the selected ids.
                runOnSongs(first as (Any?) -> Any?, songs)
            }
            14 -> {
                val fragment = second as SongSelectionFragment
                val viewModel = fragment.getViewModel()
                @Suppress("UNCHECKED_CAST")
                val songs = MusicRepository2.loadSongsInOrder(viewModel.selectedIds.value as Set<Long>)
                runOnSongs(first as (Any?) -> Any?, songs)
            }
            // Crop screen "Save": the cropped image goes to the cache and the preview opens on it.
            15 -> {
                val fragment = first as MusicThemeImageCropFragment
                val cropped = fragment.getBinding().cropView.getCroppedImage()
                // When there is no cropped image, nothing is written and no navigation happens.
                if (cropped == null) {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_crop_image)
                    return Unit
                }
                val dir = File(fragment.requireContext().cacheDir, "theme_background_cache")
                // The millisecond timestamp gives each save its own file name.
                val file = File(dir, "crop_${System.currentTimeMillis()}.jpg")
                // The file is written before navigation, so the preview only opens once the file
                // is complete.
                withContext(Dispatchers.IO) { writeJpeg(cropped, file) }
                val args = Bundle()
                args.putString("arg_image_path", file.path)
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_musicThemeImageCropFragment_to_musicThemeImagePreviewFragment, args)
            }
            // Preview screen "Apply": the zoomed and blurred preview becomes the app background.
            16 -> {
                val fragment = first as MusicThemeImagePreviewFragment
                // previewBitmap is used when set, otherwise sourceBitmap. With neither, the branch
                // returns without doing anything.
                val bitmap = fragment.previewBitmap ?: fragment.sourceBitmap ?: return Unit
                val context = fragment.requireContext().applicationContext
                val file = File(File(context.filesDir, "theme_background"), "background_${System.currentTimeMillis()}.jpg")
                withContext(Dispatchers.IO) { writeJpeg(bitmap, file) }
                ThemeBackgroundStore.setBackgroundImage(context, file.path)
                // Passing false as the second argument keeps musicThemeFragment and pops only the
                // screens above it.
                NavHostFragment.findNavController(fragment).popBackStack(R.id.musicThemeFragment, false)
            }
            // A tab's pull-to-refresh spinner follows the library scan while the tab is started.
            20 -> {
                val owner = first as LifecycleOwner
                val scanning = second as Flow<Boolean>
                val swipeRefresh = third as SwipeRefreshLayout
                // This suspends until the owner is destroyed. Collection starts each time the
                // owner reaches STARTED and is cancelled when it drops below that state.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The value is inverted: an emitted false shows the spinner and true hides it.
                    scanning.collect { started -> swipeRefresh.isRefreshing = !started }
                }
            }
            // The song becomes the phone ringtone or alarm picked in the sheet.
            21 -> {
                val actions = first as SongActions
                val song = second as SongEntity
                val type = third as RingtoneType
                val context = (actions.fragment as Fragment).requireContext().applicationContext
                // The file operation runs on the IO dispatcher, and its result, cast to Boolean,
                // picks which toast is shown.
                val done = withContext(Dispatchers.IO, MusicFileOperation(song, context, type, null, 0) as suspend CoroutineScope.() -> Any?) as Boolean
                ToastUtils.showToastResId(
                    ToastUtils.INSTANCE,
                    if (done) R.string.ringtone_set else R.string.failed_to_set_ringtone,
                )
            }
            // New-playlist dialog of a song's menu.
            22 -> {
                val actions = first as SongActions
                // The single song is wrapped in a list so it can use the same helper as the
                // selection dialog.
                return createPlaylistWith(actions.fragment as Fragment, listOf(second as SongEntity), p1 as String)
            }
            else -> throw IllegalStateException("Unknown task $id")
        }
        return Unit
    }

    /**
     * An empty list shows the no-songs toast and never calls the action.
     */
    private fun runOnSongs(action: (Any?) -> Any?, songs: List<SongEntity>) {
        if (songs.isEmpty()) {
            ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.no_songs)
        } else {
            action(songs)
        }
    }

    /**
     * The result of creating the playlist is returned even when adding songs fails. In that case
     * only a toast reports it, and the dialog still sees a success because the playlist exists.
     */
    private suspend fun createPlaylistWith(fragment: Fragment, songs: List<SongEntity>, name: String): Any? {
        val created = MusicRepository2.createPlaylist(name)
        if (created !is SuccessResult) {
            // When creation fails, no songs are added and the failure goes back to the dialog.
            return created
        }
        val playlist = created.value as PlaylistEntity
        val added = MusicRepository2.addSongsToPlaylist(playlist.id, songs.map { it.id })
        if (added is SuccessResult) {
            ToastUtils.showToast(fragment.getString(R.string.added_to_playlist, playlist.name))
        } else {
            ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_add_to_playlist)
        }
        return created
    }

    private fun writeJpeg(bitmap: Bitmap, file: File) {
        // Missing parent directories are created, and the result of mkdirs is not checked.
        file.parentFile?.mkdirs()
        // This writes JPEG at quality 92. use closes the stream even if compress throws, and the
        // boolean that compress returns is ignored.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 92, it) }
    }
}
