/*
 * Routes each emitted value to one handler chosen by kind, and each handler acts on target. Both
 * target and value are cast to the types that kind expects, so a mismatched pair fails with
 * ClassCastException, and an unknown kind fails with IllegalStateException. Most handlers read the
 * current value of a state flow held by the target, merge the emitted value into it and write it
 * back. Nothing is kept in the collector itself, so one instance can serve repeated emissions from
 * the same flow.
 */
package app.coroutines

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.SelectionCommitCallback
import app.adapters.AdapterUpdateCallback
import app.background.AppBackgroundSettings
import app.background.BackgroundStyle
import app.background.BitmapBlur
import app.background.ImageFileSource
import app.background.ImageWithFallback
import app.premium.BillingLambda
import app.callbacks.SurfaceCallback
import app.channels.ArcPlaybackSurface
import app.artist.ClickHandler
import app.collection.MusicCollectionSongListFragment
import app.collection.MusicCollectionSongListUiState
import app.collection.SortableDiffCallback
import app.ui.binding.SelectionActionBinding
import app.library2.PlaylistSheets
import app.diff.DiffCallback
import app.flow2.Symbols as NullSurrogate
import app.util2.ToastUtils
import app.lyrics.ConfirmImportOverwrite
import app.lyrics.EditLyricsFragment
import app.lyrics.LyricsEmpty
import app.lyrics.LyricsError
import app.lyrics.LyricsFragment
import app.lyrics.LyricsImportFragment
import app.lyrics.LyricsLoaded
import app.lyrics.LyricsLoading
import app.lyrics.LyricsNoSong
import app.lyrics.LyricsSearchFragment
import app.lyrics.LyricsState
import app.lyrics.OpenImportPicker
import app.lyrics.OpenLyricsEditor
import app.lyrics.OpenLyricsSearch
import app.lyrics.FailureState as OperationFailed
import app.lyrics.OperationResult
import app.lyrics.OperationSaved
import app.lyrics.ShowMessage
import app.lyrics.UiEvent
import com.bumptech.glide.MediaUtils
import app.db.model.AlbumSummary
import app.db.model.PlaylistDetail
import app.db.model.PlaylistSummary
import app.db.model.PlaylistType
import app.db.model.SongArtworkItem
import app.db.model.SongEntity
import app.main.PlayerCallbackAdapter
import app.main.PlayerSurfaceBinder
import app.norverio.NorveRioUiState
import app.playback.Phase
import app.playback3.PlaybackController
import app.playback3.PlaybackState
import app.playback.PlayerSnapshot
import app.playback.QueueCommand
import app.playback3.SessionController
import app.playback3.StopAfterCurrent
import app.player.MediaMetadata
import app.player.PlaybackEvent
import app.player.PlayerState
import app.player.TrackSource
import util.sortArrowFor as iconFor
import app.musicqueue.PlayQueueBottomSheet
import app.requests.StopRequest
import app.search.EmptyResult
import app.search.History
import app.search.HistoryItem
import app.search.MusicSearchUiState
import app.search.Results
import app.search.SearchScrollResetRunnable
import app.search.SectionHeader
import app.menu.MediaListResult as MusicSelectionState
import app.selection.SelectionAction
import app.menu.SelectionItem
import app.menu.SelectionViewModel
import app.menu.SongSelectionUiState
import app.session.SessionDataStoreHolder
import app.session.SessionResult
import app.flow2.Symbols
import app.rating.FolderItem
import app.rating.HiddenFilesTab
import app.rating.HiddenFilesUiState
import app.rating.MusicAppearanceState
import app.rating.SongItem
import app.speed.SpeedBottomSheet
import app.state.PlaybackQueue
import app.state.PlaybackSelection
import app.state.PlayerStateRepository
import app.text.TextSearch
import app.library2.AlbumEditViewModel
import app.library2.Failure as AlbumTagsFailure
import app.library2.AlbumTagsForm
import app.library2.AlbumResult as AlbumTagsResult
import app.tageditor.AlbumTagsSaved
import app.library2.AlbumUnavailable
import app.library2.EditAlbumTagsFragment as EditAlbumTagsDialog
import app.library2.EditSongTagsFragment
import app.library2.ResultState as EditSongTagsResult
import app.library2.EditAlbumTagsViewModel as EditSongTagsViewModel
import app.rating.HiddenItemAdapter
import app.library2.FailureResult as SongTagsFailure
import library.TagsSaved as SongTagsSaved
import app.library2.SongUnavailableState as SongTagsUnavailable
import app.library2.SongUtils
import app.resource.Resource as ResourceRef
import app.theme4.ThemeChoice
import app.theme4.ThemeMode
import app.theme4.ThemeOption
import app.theme4.ThemeOptions
import app.theme4.ThemePalettes
import app.toast.MessageToast
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import androidx.core.os.bundleOf
import com.google.android.material.color.MaterialColors
import com.google.android.material.radiobutton.MaterialRadioButton
import com.pelnotra.arcmusic.MainActivity
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.background.AppBackgroundView
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import com.pelnotra.arcmusic.ui.collection.PlaylistSongManualSortFragment
import com.pelnotra.arcmusic.ui.library.PlaylistManualSortFragment
import com.pelnotra.arcmusic.ui.lyrics.PlayerLyricsView
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment
import com.pelnotra.arcmusic.ui.settings.MusicThemeFragment
import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collectors R8 merged into CoroutineBinder that no app code builds there: kind 3 (a playback surface's
 * channel), 13 and 14 (the service's stop requests and stop-after-current flag, for the playback steps kept
 * out), 18 (Firebase Sessions' session data store) and 19 (the player state repository's selection); and the
 * screen collectors no app code collects with: 5 and 7 (the tag editors' view models following their album/song),
 * 9 (a hidden-files row's sort label), 22 (the selection view model's items)
 * and 28 (the speed sheet's radio checks). Kept out of the build (README).
 */
class CoroutineBinderSteps(val kind: Int, val target: Any) : FlowCollector<Any?> {
    /**
     * Each emission is handled completely inside its branch, and none of the branches returns a
     * value. Kinds 5, 7 and 22 replace part of a view model's state, and kind 19 rebuilds the
     * repository state from a snapshot.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null value is replaced by NullSurrogate.NULL before it is sent, so the channel
            // only ever receives non-null elements. send may suspend this collector until the
            // channel accepts the element.
            3 -> {
                val surface = target as ArcPlaybackSurface
                surface.channel.send(value ?: NullSurrogate.NULL)
            }
            // Every StopRequest leads to a single QueueCommand.Stop. A value of any other type
            // throws at the cast before anything is dispatched.
            13 -> {
                value as StopRequest
                (target as PlaybackController).dispatch(QueueCommand.Stop)
            }
            // The value is expected as Pair(Pair(any, PlaybackState), Boolean). For example, ((x,
            // ACTIVE), true) dispatches StopAfterCurrent(true). With any state other than ACTIVE,
            // the flag is dropped.
            14 -> {
                val pair = value as Pair<*, *>
                val inner = pair.first as Pair<*, *>
                val enabled = pair.second as Boolean
                if (inner.second == PlaybackState.ACTIVE) {
                    (target as SessionController).dispatchStopAfter(StopAfterCurrent(enabled))
                }
            }
            // latest is stored first. If a flush was pending, the pending flag is cleared before
            // flush runs, so that flush runs once. The save then happens for every result, keyed
            // by the result's data id.
            18 -> {
                val result = value as SessionResult
                val holder = target as SessionDataStoreHolder
                holder.latest = result
                if (holder.pending) {
                    holder.pending = false
                    holder.flush()
                }
                SessionDataStoreHolder.save(holder, result.data.id, Symbols.GENERAL)
            }
            // Rebuilds the queue state from the snapshot's default state. The still-matching
            // selection's position and source are laid over it, and the previous range is kept
            // while the same item is still being prepared.
            19 -> {
                val pair = value as Pair<*, *>
                val repository = target as PlayerStateRepository
                val stateFlow = repository.state
                val snapshot = pair.first as PlayerSnapshot
                var selection = pair.second as PlaybackSelection?
                val base = PlaybackQueue.defaultState(snapshot)
                val execution = snapshot.execution
                // A selection only applies while it still matches the current snapshot.
                if (selection == null || selection.key != PlayerStateRepository.keyOf(repository, snapshot)) {
                    selection = null
                }
                var next = base
                // A pending execution is one whose state is null. Its own position wins and falls
                // back to the selection's position; in every other case the selection's position
                // is used.
                if (selection != null) {
                    val position: Long? = if (execution != null) {
                        val pending = if (execution.state == null) execution else null
                        if (pending != null) {
                            pending.position ?: selection.position
                        } else {
                            selection.position
                        }
                    } else {
                        selection.position
                    }
                    val source = selection.source
                    // With a source, the title is source:ownerId:groupingKey. For example, source
                    // "album", ownerId 7 and groupingKey "x" give "album:7:x". Without a source,
                    // the base title stays.
                    val title = if (source != null) {
                        source + ":" + selection.key.ownerId + ":" + selection.key.groupingKey
                    } else {
                        base.title
                    }
                    // start and end both take the same position. A position of 42 gives start =
                    // end = 42, and a null position keeps the base range.
                    next = base.copy(
                        start = position ?: base.start,
                        end = position ?: base.end,
                        title = title,
                    )
                }
                val current = stateFlow.value
                val phase = snapshot.state
                // && binds tighter than ||, so the phase test reads as ATTACHING, or ACTIVE with
                // the execution in SELECTED or PREPARING. It also requires that neither the
                // execution nor the selection has a position, and that next has a current item.
                if ((phase == PlaybackState.ATTACHING || phase == PlaybackState.ACTIVE && listOf(Phase.SELECTED, Phase.PREPARING).contains(execution?.phase)) &&
                    execution?.position == null && selection?.position == null && next.current() != null
                ) {
                    val currentId = next.current()?.id
                    // If the current item has not changed, the range already in the flow is
                    // carried over, so it is not reset to the base range while the player attaches
                    // or prepares.
                    if (currentId == current.current()?.id) {
                        next = next.copy(start = current.start, end = current.end)
                    }
                }
                // previousSource only moves when the source changes. If the flow's source is A and
                // next's source is B, previousSource becomes A; otherwise the older previousSource
                // is kept.
                val merged = next.copy(previousSource = if (current.source != next.source) current.source else current.previousSource)
                stateFlow.value = merged
            }
            // A present album refreshes the form. A null album means it disappeared, and the song
            // is cleared.
            5 -> {
                val album = value as AlbumSummary?
                val vm = target as AlbumEditViewModel
                val stateFlow = vm.mutableStateFlow as kotlinx.coroutines.flow.MutableStateFlow<app.library2.EditAlbumTagsUiState>
                if (album != null) {
                    val current = stateFlow.value
                    val info = album.album
                    val title = TextSearch.normalizeOrNull(info.name) ?: ""
                    val artist = TextSearch.normalizeOrNull(info.albumArtistName) ?: ""
                    val year = info.year
                    // A missing year becomes an empty field rather than the text "null".
                    val yearText = if (year != null) year.toString() else ""
                    val form = AlbumTagsForm(title, artist, yearText)
                    // The form is replaced only when none was recorded yet or the state has no
                    // unsaved edits. Otherwise the user's edits stay and only the album and the
                    // loading flag change.
                    if (vm.lastSelected == null || !current.hasChanges) {
                        vm.lastSelected = form
                        stateFlow.update {
                            it.copy(
                                song = album,
                                form = form,
                                errorMessage = null,
                                isLoading = false,
                                pendingMessage = null,
                            )
                        }
                    } else {
                        stateFlow.update { it.copy(song = album, isLoading = false) }
                    }
                } else {
                    stateFlow.update { it.copy(song = null, isLoading = false) }
                    // The unavailable message is skipped while either the state or the view model
                    // reports a save in progress.
                    if (!stateFlow.value.isSaving && !vm.isSaving) {
                        vm.mutableEventFlow.emit(AlbumUnavailable(ResourceRef(R.string.album_is_no_longer_available)))
                    }
                }
            }
            // Mirrors kind 5 for a song, but the check is inverted: edits are kept only when a
            // saved form exists and the state has changes.
            7 -> {
                val song = value as SongArtworkItem?
                val vm = target as EditSongTagsViewModel
                val entity: SongEntity? = song?.song
                val stateFlow = vm.mutableState as kotlinx.coroutines.flow.MutableStateFlow<app.library2.EditSongTagsUiState>
                if (entity != null) {
                    val current = stateFlow.value
                    val form = EditSongTagsViewModel.toFormState(vm, entity)
                    // Keeps the user's edited form and only refreshes the song, its album artwork
                    // path and the loading flag, then stops.
                    if (vm.lastSaved != null && current.hasChanges) {
                        stateFlow.update {
                            it.copy(song = entity, albumArtworkPath = song?.albumArtworkPath, isLoading = false)
                        }
                        return
                    }
                    // The freshly built form becomes the recorded one, and any field errors from
                    // earlier input are cleared along with it.
                    vm.lastSaved = form
                    stateFlow.update {
                        it.copy(
                            song = entity,
                            albumArtworkPath = song?.albumArtworkPath,
                            errorMessage = null,
                            form = form,
                            isLoading = false,
                            titleError = null,
                            artistError = null,
                            albumError = null,
                        )
                    }
                    return
                }
                // Unlike kind 5, this branch emits the unavailable event every time the song is
                // null, whether or not a save is running.
                stateFlow.update { it.copy(song = null, albumArtworkPath = null, isLoading = false) }
                vm.events.emit(SongTagsUnavailable(ResourceRef(R.string.song_is_no_longer_available)))
            }
            // Sort values 0 and 1 get the created-date label, 300 gets the manual-sort label, and
            // every other value gets the name label. For example, 2 shows the name label with
            // iconFor(2).
            9 -> {
                val sortBy = (value as Number).toInt()
                val labelRes = if (sortBy != 0 && sortBy != 1) {
                    if (sortBy != 300) R.string.name else R.string.manual_sort
                } else {
                    R.string.created_date
                }
                // Only 300 uses the fixed sort icon; every other value takes its icon from
                // iconFor.
                val iconRes = if (sortBy == 300) {
                    R.drawable.ic_sort_by
                } else {
                    iconFor(sortBy)
                }
                val fragment = target as HiddenItemAdapter
                SongUtils.styleLabel(fragment.binding.sortIcon, labelRes, iconRes)
            }
            // The items are replaced first, then the selection is pruned to ids that still exist,
            // and the pruned selection is written back last.
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<SelectionItem>
                val selection = target as SelectionViewModel
                selection.items.update(list)
                val flow = selection.selectedIds
                val current = flow.value
                // Keep only the selected ids that are still present in the new list.
                val collection = LinkedHashSet<String>()
                for (id in current) {
                    // With an empty new list, every id is skipped, so the selection ends up empty.
                    if (list.isEmpty()) {
                        continue
                    }
                    // A linear scan over the list for each selected id, so the cost grows with
                    // selected ids times items.
                    for (item in list) {
                        if (item.id == id) {
                            collection.add(id)
                            break
                        }
                    }
                }
                flow.value = collection
            }
            28 -> bindRadioChecks(value)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }

    /**
     * Checks the option row whose speed matches the player's speed and colors its label. Every
     * other row is unchecked and dimmed.
     */
    private fun bindRadioChecks(value: Any?) {
        val state = value as PlayerState
        val fragment = target as SpeedBottomSheet
        val speed = state.speed
        // Both colors are resolved once per emission, from the sheet's root view.
        val colorPrimary = MaterialColors.getColor(fragment.binding.root, R.attr.appColorOnSurface)
        val colorTertiary = MaterialColors.getColor(fragment.binding.root, R.attr.appColorOnSurfaceTertiary)
        for (row in fragment.optionRows) {
            val option = row.option
            val binding = row.binding
            // The speeds are compared within 0.001 rather than exactly, so 1.25 and 1.2500001
            // still count as the same speed despite float rounding.
            val checked = Math.abs(option.speed - speed) < 0.001f
            (binding.radio as MaterialRadioButton).isChecked = checked
            (binding.label as TextView).setTextColor(if (checked) colorPrimary else colorTertiary)
        }
    }
}
