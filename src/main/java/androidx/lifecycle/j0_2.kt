package androidx.lifecycle

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.collection.CollectionViewModel
import app.collection.PlaylistIdCollection
import app.collection.SortSettingUpdater
import app.coroutines3.MusicSettings
import app.db.model.PlaylistSummary
import app.flow2.Symbols
import app.lyrics.LyricsEditViewModel
import app.lyrics.LyricsFileResult
import app.lyrics.LyricsViewModel
import app.audio.BackgroundJob
import app.util.AppUtils
import app.util2.ToastUtils
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import com.pelnotra.arcmusic.ui.home.HomeFragment
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * Suspend blocks that callers launch or run with withContext; [id] picks the body, [first] and
 * [second] hold what the caller captured. p1 is the coroutine scope, the flow's value or the
 * producer scope, as the caller hands it in.
 */
class j0_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int,
) : suspend (Any?) -> Any? {

    constructor(first: Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, id: Int) :
        this(first, null as Any?, id)

    constructor(
        first: Any?,
        second: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        id: Int,
    ) : this(first, second as Any?, id)

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (id) {
            // Song picker result: add the picked songs to the playlist shown in the detail screen.
            1 -> {
                val host = first as MusicCollectionDetailFragment
                val viewModel = host.viewModel.value as CollectionViewModel
                val message = viewModel.addToPlaylist(second as List<Long>)
                if (message is app.resource.Resource) {
                    ToastUtils.showToast(message.format(host.requireContext()))
                }
            }
            // Manual order picked for a playlist: store it, then open the manual sort screen.
            2 -> {
                val fragment = first as MusicCollectionDetailFragment
                val playlist = second as PlaylistIdCollection
                SortSettingUpdater(fragment, 300, playlist).update()
                val args = Bundle()
                args.putLong("playlistId", playlist.playlistId)
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_musicCollectionDetailFragment_to_playlistSongManualSortFragment, args)
            }
            // Debounce producer: every upstream value goes into the channel, null as Symbols.NULL.
            6 -> {
                val channel = p1 as SendChannel<Any?>
                (first as Flow<Any?>).collect { value -> channel.send(value ?: Symbols.NULL) }
            }
            // First creation of the home screen: show the tab the user left last time.
            8 -> {
                val fragment = first as HomeFragment
                val tab = fc.q0_2(MusicSettings.dataStore.data, 6).first() as Int
                fragment.binding.pager.setCurrentItem(tab, false)
            }
            // Kind 16 (the service following the shown song's tag edits) is app.flow3.SongMetadataWatcher's
            // now; its only builder is kept out (app/audio/BackgroundJobServiceKinds.kt).
            // Long press in the song list: open the song selection.
            18 -> (first as app.library2.SongListFragment).openSelection()
            // Confirmed deletion of a playlist.
            19 -> AppUtils.deletePlaylist(first as androidx.fragment.app.Fragment, second as PlaylistSummary)
            // While the lyrics editor is open, each edit recomputes whether the text differs from
            // the saved lyrics.
            22 -> {
                val viewModel = first as LyricsEditViewModel
                viewModel.saveEvents.collectLatest { BackgroundJob(viewModel).run() }
            }
            // Imported lyrics file for the song still shown.
            23 -> (first as LyricsViewModel).handleImportResult(second as LyricsFileResult)
            // Start of the playback controller: each event of its flow goes to the handler.
            27 -> {
                val controller = first as app.playback3.PlaybackController
                val handler = second as kotlin.jvm.functions.Function1<Any?, Any?>
                controller.dispatcher.collect { event -> handler.invoke(event) }
            }
            else -> throw IllegalStateException("Unknown block $id")
        }
        return Unit
    }
}
