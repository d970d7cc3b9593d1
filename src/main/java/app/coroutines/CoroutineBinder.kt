/*
 * Applies values emitted by flows to screens: one FlowCollector whose kind number picks a branch
 * of emit, and that branch casts both the emitted value and the target to the types it expects
 * before pushing the value into the target's views, adapters or fields. The same class serves the
 * app background, collection and playlist lists, tag and lyrics editors, the lyrics panel,
 * playback, the play queue, search, selection screens, hidden files, themes and premium state. Any
 * kind without its own branch treats the value as a Boolean refresh flag for a SwipeRefreshLayout.
 * If the kind and target do not match, the casts throw ClassCastException on the first emission.
 * Several branches keep state on the target between emissions, such as the recorded tab, media id,
 * selection ids and adapter item lists, and compare against it to skip repeated work.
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
import app.motion.TaskDispatcher as SelectionCommitCallback
import app.ui.adapter.MultiCallbackHandler as AdapterUpdateCallback
import app.background.AppBackgroundSettings
import app.background.BitmapBlur
import app.background.ImageFileSource
import app.background.ImageWithFallback
import app.premium.BillingLambda
import app.core.AppContext
import app.coroutines.TaskRunnable as CommitCallback
import app.library2.AlbumSongsAdapter
import app.media.DialogHelper
import app.ui.binding.EmptyListBinding
import app.ui.binding.EmptyStateBinding
import app.ui.binding.LibraryTabsBinding
import app.ui.binding.ColorThemeBinding
import app.db.model.PlaylistSongWithDetails
import app.startup.StartupContext
import app.artist.ClickHandler
import app.collection.MusicCollectionSongListFragment
import app.collection.MusicCollectionSongListUiState
import app.collection.SortableDiffCallback
import app.ui.binding.SelectionActionBinding
import app.library2.PlaylistSheets
import androidx.recyclerview.widget.DiffUtil as DiffCallback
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
import app.player.MediaMetadata
import app.playback3.PlaybackEvent
import state.PlayerSnapshot as PlayerState
import state.Playing as PlayingStatus
import util.sortArrowFor as iconFor
import app.musicqueue.PlayQueueBottomSheet
import app.search.EmptyResult
import app.search.History
import app.search.HistoryItem
import app.search.MusicSearchUiState
import app.search.Results
import app.search.SearchScrollResetRunnable
import app.search.SectionHeader
import app.menu.MediaListResult as MusicSelectionState
import app.menu.MusicSelectionAction2 as SelectionAction
import app.menu.SelectionItem
import app.menu.SelectionViewModel
import app.menu.SongSelectionUiState
import app.rating.FolderItem
import app.rating.HiddenFilesTab
import app.rating.HiddenFilesUiState
import app.rating.MusicAppearanceState
import app.rating.SongItem
import app.speed.SpeedBottomSheet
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
 * Flow collector whose reaction to each emitted value is chosen by [kind];
 * [target] is the object the value is applied to.
 */
class CoroutineBinder(val kind: Int, val target: Any) : FlowCollector<Any?> {

    /**
     * Binds the lyrics panel as kind 12, with the fragment's root view as target. Every state
     * change is then found by view id under that root. The fragment argument itself is not stored.
     */
    constructor(fragment: LyricsFragment, root: View) : this(12, root)

    /**
     * Runs once per flow emission. The value is untyped and each branch casts it, so a mismatched
     * value throws. In every branch the visibility numbers 0 and 8 are View.VISIBLE and View.GONE.
     */
    override suspend fun emit(value: Any?) {
        // Kinds with no branch below, for example 3, 5 or 22, fall through to the final else and
        // are handled as a refresh flag.
        when (kind) {
            0 -> {
                // The settings are stored on the activity before the view is restyled, so reads
                // through the activity already see the newest background.
                val background = value as AppBackgroundSettings
                val activity = target as MainActivity
                activity.backgroundSettings = background
                val view = activity.binding.appBackground as AppBackgroundView
                // The resolved style is written to the view and also turned into its background
                // drawable, so both come from the same resolution.
                val style = BitmapBlur.resolveBackgroundStyle(activity, background)
                view.backgroundStyle = style
                view.background = AppBackgroundView.createDrawable(style)
                // Only ImageWithFallback skips clearBackground. Every other style resets the view
                // before the redraw below.
                if (style !is ImageWithFallback) {
                    view.clearBackground()
                }
                // Requests a redraw only after the style, the drawable and the optional clear step
                // have all been applied.
                view.invalidate()
            }
            1 -> {
                val state = value as MusicCollectionSongListUiState
                val fragment = target as MusicCollectionSongListFragment
                val songs = state.songs
                val adapter = fragment.adapter.value as AlbumSongsAdapter
                // The adapter receives the songs together with the artwork seed map keyed by song
                // id, plus CommitCallback(4, fragment).
                adapter.q(songs, state.artworkSeedBySongId, CommitCallback(4, fragment))
                // The loading, list and empty flags each drive their own views independently. If
                // the state sets loading and listVisible together, the progress bar and the list
                // are both shown.
                fragment.getBinding2().progressBar.visibility = if (state.loading) 0 else 8
                fragment.getBinding2().contentList.visibility = if (state.listVisible) 0 else 8
                (fragment.getBinding2().header.root as AppCompatTextView).visibility = if (state.emptyVisible) 0 else 8
                // The scroll view follows the empty flag, the same as the header text above it.
                fragment.getBinding2().scrollView.visibility = if (state.emptyVisible) 0 else 8
                // Only when this list fragment sits inside a MusicCollectionDetailFragment is that
                // parent's touchHelper given show(false). With another parent, or a null
                // touchHelper, nothing happens.
                val host = fragment.parentFragment
                val collectionFragment = if (host is MusicCollectionDetailFragment) host else null
                if (collectionFragment != null) {
                    collectionFragment.touchHelper?.show(false)
                }
            }
            2 -> {
                val detail = value as PlaylistDetail?
                val fragment = target as PlaylistSongManualSortFragment
                // While isSortChanged is set, emissions are dropped, so the order the user has
                // rearranged is not replaced by the stored playlist order.
                if (!fragment.isSortChanged) {
                    // A null detail becomes an empty list. That shows the empty view, hides the
                    // list and diffs the adapter down to nothing.
                    val list = (detail?.playlistSongs ?: emptyList<PlaylistSongWithDetails>()) as List<PlaylistSongWithDetails>
                    // Sorts by the key from BillingLambda(3), then by the key from
                    // BillingLambda(4). compareBy uses the second key only when the first keys are
                    // equal.
                    val sorted = list.sortedWith(compareBy(BillingLambda(3) as (PlaylistSongWithDetails) -> Comparable<*>?, BillingLambda(4) as (PlaylistSongWithDetails) -> Comparable<*>?))
                    // Only the songs are kept. The surrounding playlist rows are dropped after
                    // sorting.
                    val songs = sorted.mapTo(ArrayList()) { item -> item.song }
                    (fragment.binding.emptyView.containerView as AppCompatTextView).visibility = if (songs.isEmpty()) 0 else 8
                    fragment.binding.list.visibility = if (!songs.isEmpty()) 0 else 8
                    val adapter = fragment.adapter
                    val items = adapter.items
                    // A copy of the old items is taken before clearing, because the diff needs
                    // both lists and items is the same list the adapter reads.
                    val oldItems = items.toList()
                    // The diff compares the old copy with the new songs. SortableDiffCallback gets
                    // 0 here, where the playlist branch passes 1.
                    val result = DiffCallback.calculateDiff(SortableDiffCallback(oldItems, songs, 0))
                    // The adapter's list is replaced in place before dispatching, so its data
                    // already matches the new positions when the update callbacks reach it.
                    items.clear()
                    items.addAll(songs)
                    result.dispatchUpdatesTo(AdapterUpdateCallback(18, adapter))
                }
            }
            4 -> {
                val result = value as AlbumTagsResult
                val fragment = target as EditAlbumTagsDialog
                // Saved is a single object matched by equality. On success a toast confirms the
                // save and the dialog closes.
                if (result == AlbumTagsSaved) {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.tags_saved)
                    fragment.closeScreen()
                } else if (result is AlbumTagsFailure) {
                    MessageToast.show(result.message.format(fragment.requireContext()))
                } else if (result is AlbumUnavailable) {
                    MessageToast.show(result.message.format(fragment.requireContext()))
                    fragment.closeScreen()
                } else {
                    // Any other result goes to MediaUtils.throwUnsupported().
                    MediaUtils.throwUnsupported()
                }
            }
            // Follows the same three outcomes as kind 4, for the song tag editor, and navigates
            // back instead of closing.
            6 -> {
                val result = value as EditSongTagsResult
                val fragment = target as EditSongTagsFragment
                if (result == SongTagsSaved) {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.tags_saved)
                    fragment.navigateBack()
                } else if (result is SongTagsFailure) {
                    MessageToast.show(result.message.format(fragment.requireContext()))
                } else if (result is SongTagsUnavailable) {
                    MessageToast.show(result.message.format(fragment.requireContext()))
                    fragment.navigateBack()
                } else {
                    MediaUtils.throwUnsupported()
                }
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<PlaylistSummary>
                val fragment = target as PlaylistManualSortFragment
                // Uses the same isSortChanged guard as kind 2, so emissions are ignored once the
                // user has reordered.
                if (!fragment.isSortChanged) {
                    val list = ArrayList<PlaylistSummary>()
                    // Only user-created playlists are kept. For example, an emission of three
                    // playlists with one user-created leaves a single row, the list visible and
                    // the empty view gone.
                    for (item in items) {
                        if (item.type == PlaylistType.USER_CREATED) {
                            list.add(item)
                        }
                    }
                    (fragment.binding.emptyView.containerView as AppCompatTextView).visibility = if (list.isEmpty()) 0 else 8
                    fragment.binding.list.visibility = if (!list.isEmpty()) 0 else 8
                    val adapter = fragment.adapter
                    // The old rows are copied before the list is cleared, for the same reason as
                    // in kind 2.
                    val oldItems = adapter.items.toList()
                    val result = DiffCallback.calculateDiff(SortableDiffCallback(oldItems, list, 1))
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    result.dispatchUpdatesTo(AdapterUpdateCallback(18, adapter))
                }
            }
            10 -> {
                val result = value as OperationResult
                val fragment = target as EditLyricsFragment
                if (result == OperationSaved) {
                    // The parent fragment manager receives a result under edit_lyrics_saved_result
                    // that carries the songId, so a listener on that key learns which song was
                    // saved before the editor closes.
                    val manager = fragment.parentFragmentManager
                    val songId = fragment.getViewModel().songId
                    val bundle = Bundle()
                    bundle.putLong("songId", songId)
                    manager.setFragmentResult("edit_lyrics_saved_result", bundle)
                    // The message text is read through AppContext rather than the fragment. The
                    // toast is shown before the editor is closed.
                    val text = AppContext.get().getText(R.string.lyrics_saved)
                    MessageToast.show(text)
                    fragment.closeEditor()
                } else if (result is OperationFailed) {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, result.messageRes)
                } else {
                    MediaUtils.throwUnsupported()
                }
            }
            11 -> {
                val event = value as UiEvent
                val fragment = target as LyricsFragment
                if (event is ShowMessage) {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, event.messageRes)
                } else if (event is OpenLyricsEditor) {
                    val songId = event.songId
                    // The tag lookup means repeated OpenLyricsEditor events open at most one
                    // editor dialog. An event that arrives while the dialog is showing is dropped.
                    if (fragment.childFragmentManager.findFragmentByTag("EditLyricsDialog") == null) {
                        val dialog = EditLyricsFragment()
                        val bundle = Bundle()
                        bundle.putLong("songId", songId)
                        // draftId is passed explicitly as null when the editor is opened from the
                        // panel.
                        bundle.putString("draftId", null)
                        dialog.arguments = bundle
                        dialog.show(fragment.childFragmentManager, "EditLyricsDialog")
                    }
                } else if (event is OpenLyricsSearch) {
                    val songId = event.songId
                    val songTitle = event.songTitle
                    val artist = event.artist
                    // The same single-instance check keyed by tag, here for the search dialog,
                    // which receives the song's id, title and artist.
                    if (fragment.childFragmentManager.findFragmentByTag("LyricsSearchDialog") == null) {
                        val dialog = LyricsSearchFragment()
                        val bundle = Bundle()
                        bundle.putLong("songId", songId)
                        bundle.putString("songTitle", songTitle)
                        bundle.putString("artist", artist)
                        dialog.arguments = bundle
                        dialog.show(fragment.childFragmentManager, "LyricsSearchDialog")
                    }
                } else if (event == ConfirmImportOverwrite) {
                    val manager = fragment.childFragmentManager
                    DialogHelper.show(manager, "player_lyrics_import_overwrite_confirm", "player_lyrics_import_overwrite_confirm_result", R.string.replace_lyrics, R.string.importing_new_lyrics_will_replace_current_lyrics, R.string.replace)
                } else {
                    // Any event that is not OpenImportPicker at this point goes to
                    // throwUnsupported. The return then leaves emit without touching the fragment.
                    if (event !is OpenImportPicker) {
                        MediaUtils.throwUnsupported()
                        return
                    }
                    val importTarget = event.target
                    val manager = fragment.childFragmentManager
                    val path = importTarget.path
                    // The tag lyrics_import_flow keeps a second import flow from being added while
                    // one exists.
                    if (manager.findFragmentByTag("lyrics_import_flow") == null) {
                        val transaction = manager.beginTransaction()
                        val dialog = LyricsImportFragment()
                        // The import fragment is told which key to report its result under and
                        // which file to start from. The file path is taken from the event's
                        // target.
                        dialog.arguments = bundleOf(
                            Pair("arg_result_request_key", "player_lyrics_import_result"),
                            Pair("arg_initial_file_path", path),
                        )
                        // Container id 0 adds the fragment without placing it in a view container.
                        // commitAllowingStateLoss lets the commit run after state has been saved,
                        // in which case the transaction may be lost on restore.
                        transaction.add(0, dialog, "lyrics_import_flow")
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            12 -> {
                val state = value as LyricsState
                val view = target as View
                // The visibility flags are computed first. A Loaded state with no lines counts as
                // empty, not as shown lyrics. For example, Loaded with 0 lines hides lyricsView
                // and btnLyricsMore and shows emptyLyricsGroup.
                val loaded = state is LyricsLoaded
                val lyricsShown = loaded && !(state as LyricsLoaded).lines.isEmpty()
                val emptyShown = state is LyricsEmpty || (loaded && (state as LyricsLoaded).lines.isEmpty())
                // NoSong and Error share one status group. Its text is set for each state further
                // down.
                val statusShown = state is LyricsNoSong || state is LyricsError
                val lyricsView = view.findViewById<View>(R.id.lyricsView)
                lyricsView.setVisibility(if (lyricsShown) 0 else 8)
                val moreView = view.findViewById<View>(R.id.btnLyricsMore)
                moreView.setVisibility(if (lyricsShown) 0 else 8)
                val loadingView = view.findViewById<View>(R.id.loadingLyricsGroup)
                loadingView.setVisibility(if (state is LyricsLoading) 0 else 8)
                val emptyView = view.findViewById<View>(R.id.emptyLyricsGroup)
                emptyView.setVisibility(if (emptyShown) 0 else 8)
                val statusView = view.findViewById<View>(R.id.statusLyricsGroup)
                statusView.setVisibility(if (statusShown) 0 else 8)
                // After the visibilities are set, each state fills its content. NoSong, Loading,
                // Empty and Error call resetLyricsView on the root.
                if (state == LyricsNoSong) {
                    view.findViewById<TextView>(R.id.statusLyricsText).setText(R.string.no_song_is_playing)
                    LyricsFragment.resetLyricsView(view)
                } else if (state == LyricsLoading) {
                    LyricsFragment.resetLyricsView(view)
                } else if (loaded) {
                    view.findViewById<PlayerLyricsView>(R.id.lyricsView).setLyrics((state as LyricsLoaded).lines)
                } else if (state == LyricsEmpty) {
                    LyricsFragment.resetLyricsView(view)
                } else if (state is LyricsError) {
                    // The error text comes from the state's own string resource before the lyrics
                    // view is reset.
                    view.findViewById<TextView>(R.id.statusLyricsText).setText(state.messageRes)
                    LyricsFragment.resetLyricsView(view)
                } else {
                    MediaUtils.throwUnsupported()
                }
            }
            // The target is a plain function, and each playback event is forwarded to it
            // unchanged.
            15 -> {
                val event = value as PlaybackEvent
                @Suppress("UNCHECKED_CAST")
                val callback = target as (PlaybackEvent) -> Unit
                callback.invoke(event)
            }
            16 -> {
                val metadata = value as MediaMetadata
                // The target is a StartupContext. Its screen's target has to be a
                // PlayerSurfaceBinder, whose seekHandler receives the update.
                val callback = (target as StartupContext).screen
                val title = metadata.title
                val id = metadata.id
                val controller = (callback.target as PlayerSurfaceBinder).seekHandler
                // Progress is updated only when the user is not dragging the seek control and the
                // metadata title equals the controller's trackTitle. Metadata for another title,
                // or a drag in progress, leaves the position alone.
                if (!controller.isTrackingTouch && title == controller.trackTitle) {
                    controller.updateProgress(id)
                }
            }
            17 -> {
                val state = value as PlayerState
                val fragment = target as PlayQueueBottomSheet
                val item = state.status.item
                val mediaId = item?.mediaId
                // A status with no item gives a null media id, which is recorded as well.
                fragment.currentMediaId = mediaId
                // The current row is highlighted only while the player plays (the snapshot's status).
                // The current media id is still recorded either way.
                val inQueue = state.status is PlayingStatus
                fragment.highlightCurrent = inQueue
                // The adapter receives the same id and flag that were stored on the fragment, so
                // the two stay in step.
                fragment.adapter.setPlaying(mediaId, inQueue)
            }
            20 -> {
                val state = value as MusicSearchUiState
                val fragment = target as MusicSearchFragment
                // lazyOf wraps the adapter that was already read, so each .value below returns
                // that same instance.
                val adapterLazy = lazyOf(fragment.resultsAdapter)
                val editable: Editable? = fragment.binding.searchInput.text
                val currentText = editable?.toString() ?: ""
                val query = state.query
                // The input is rewritten only when its text differs, so typing does not set the
                // text again or move the cursor on every emission. After a rewrite the cursor goes
                // to the end, for example position 3 for "abc".
                if (currentText != query) {
                    fragment.binding.searchInput.setText(query)
                    fragment.binding.searchInput.setSelection(query.length)
                }
                // The clear button shows for any non-blank query. A query of only spaces counts as
                // blank and hides it.
                fragment.binding.clearButton.visibility = if (!query.isBlank()) 0 else 8
                val selectedFilter = state.selectedFilter
                // Tabs are indexed by the filter enum's ordinal, so the tab order has to match the
                // enum order. The tab is selected only on a mismatch, so the current tab is not
                // selected again.
                if (fragment.binding.filterTabs.selectedTabPosition != selectedFilter.ordinal) {
                    val tab = fragment.binding.filterTabs.getTabAt(selectedFilter.ordinal)
                    tab?.select()
                }
                // All five theme colours are resolved once from the tabs' context, before the loop
                // over the tabs.
                val colorPrimary = MaterialColors.getColor(fragment.binding.filterTabs, R.attr.appColorPrimary)
                val colorSurfaceContainer = MaterialColors.getColor(fragment.binding.filterTabs, R.attr.appColorSurfaceContainer)
                val colorOnPrimary = MaterialColors.getColor(fragment.binding.filterTabs, R.attr.appColorOnPrimary)
                val colorOnSurfaceVariant = MaterialColors.getColor(fragment.binding.filterTabs, R.attr.appColorOnSurfaceVariant)
                val colorOutline = MaterialColors.getColor(fragment.binding.filterTabs, R.attr.appColorOutline)
                val tabCount = fragment.binding.filterTabs.tabCount
                var index = 0
                while (index < tabCount) {
                    val tab = fragment.binding.filterTabs.getTabAt(index)
                    if (tab != null) {
                        val view = tab.customView as? TextView
                        if (view != null) {
                            // mutate() gives this tab its own drawable state, so recolouring one
                            // chip does not change other chips that share the same background.
                            val drawable = view.background.mutate()
                            val shape = drawable as? GradientDrawable
                            if (shape != null) {
                                // The tab at the selected ordinal gets the primary fill, a primary
                                // stroke and on-primary text. Every other tab gets the
                                // surface-container fill, an outline stroke and on-surface-variant
                                // text.
                                val selected = index == selectedFilter.ordinal
                                shape.setColor(if (selected) colorPrimary else colorSurfaceContainer)
                                // The stroke is one pixel per density unit, truncated, with a
                                // minimum of 1. Density 2.75 gives 2 and density 0.75 gives 1.
                                var strokeWidth = fragment.resources.displayMetrics.density.toInt()
                                if (strokeWidth < 1) {
                                    strokeWidth = 1
                                }
                                shape.setStroke(strokeWidth, if (selected) colorPrimary else colorOutline)
                                view.setTextColor(if (selected) colorOnPrimary else colorOnSurfaceVariant)
                            }
                        }
                    }
                    index++
                }
                val content = state.contentState
                if (content is History) {
                    val history = content.history as List<String>
                    val built = buildList<Any> {
                        if (!history.isEmpty()) {
                            val clear = fragment.getString(R.string.clear)
                            // The header with its clear label appears only when history has at
                            // least one entry. Empty history builds an empty list and shows the
                            // empty text instead.
                            add(SectionHeader(R.string.history, "header:history", clear))
                            val list = history.map { entry ->
                                val lower = entry.lowercase(Locale.ROOT)
                                val stable = "history:" + lower
                                HistoryItem(stable, entry)
                            }
                            addAll(list)
                        }
                    }
                    val recycler: RecyclerView = fragment.binding.recyclerView
                    // submitList receives a SearchScrollResetRunnable with 0 here, where the
                    // results branch passes 1.
                    adapterLazy.value.submitList(built, SearchScrollResetRunnable(fragment, recycler, 0))
                    fragment.binding.recyclerView.visibility = if (!built.isEmpty()) 0 else 8
                    (fragment.binding.emptyView.root as AppCompatTextView).visibility = if (built.isEmpty()) 0 else 8
                    // With no history, the pending play flag is cleared, the touch helper is
                    // hidden and the empty text reads no recent searches.
                    if (built.isEmpty()) {
                        fragment.playPending = false
                        fragment.touchHelper?.hide(false)
                        (fragment.binding.emptyView.root as AppCompatTextView).setText(R.string.no_recent_searches)
                    }
                } else if (content is Results) {
                    val items = content.items
                    val recycler: RecyclerView = fragment.binding.recyclerView
                    // Results always show the list and hide the empty text, even when the item
                    // list is empty.
                    adapterLazy.value.submitList(items, SearchScrollResetRunnable(fragment, recycler, 1))
                    fragment.binding.recyclerView.visibility = 0
                    (fragment.binding.emptyView.root as AppCompatTextView).visibility = 8
                } else if (content !is EmptyResult) {
                    MediaUtils.throwUnsupported()
                } else {
                    // EmptyResult clears the adapter, resets playPending, hides the touch helper
                    // and shows the filter's own label as the empty text.
                    val filter = content.filter
                    fragment.playPending = false
                    adapterLazy.value.submitList(emptyList())
                    fragment.touchHelper?.hide(false)
                    fragment.binding.recyclerView.visibility = 8
                    (fragment.binding.emptyView.root as AppCompatTextView).visibility = 0
                    (fragment.binding.emptyView.root as AppCompatTextView).setText(filter.label)
                }
            }
            21 -> {
                val state = value as MusicSelectionState
                val fragment = target as MusicSelectionFragment
                val toolbar: Toolbar = fragment.getBinding().topToolbar
                val resources = fragment.resources
                val count = state.selectedCount
                // getQuantityString picks the plural form for count and formats count into it, so
                // 1 and 5 can use different wording.
                toolbar.title = resources.getQuantityString(R.plurals.selected_count, count, count)
                fragment.getBinding().btnSelectAll.setText(if (state.allSelected) R.string.deselect_all else R.string.select_all)
                // The new items go to submitList together with a SelectionCommitCallback that
                // holds this state.
                fragment.adapter.submitList(state.items, SelectionCommitCallback(fragment, 13, state))
                val actions = state.primaryActions as List<SelectionAction>
                // The action row is rebuilt on every emission. The old views are removed, then one
                // row is inflated for each visible action.
                fragment.getBinding().actionContainer.removeAllViews()
                MaterialColors.getColor(fragment.getBinding().actionContainer, R.attr.appColorError)
                val colorOnSurface = MaterialColors.getColor(fragment.getBinding().actionContainer, R.attr.appColorOnSurface)
                val colorOnSurfaceVariant = MaterialColors.getColor(fragment.getBinding().actionContainer, R.attr.appColorOnSurfaceVariant)
                val list = ArrayList<SelectionAction>()
                // Hidden actions are dropped before layout, so they take no space in the row.
                for (action in actions) {
                    if (action.visible) {
                        list.add(action)
                    }
                }
                val size = list.size
                var index = 0
                while (index < size) {
                    val action = list[index]
                    index++
                    val row = SelectionActionBinding.inflate(LayoutInflater.from(fragment.getBinding().actionContainer.context), fragment.getBinding().actionContainer)
                    val label = row.title as TextView
                    val icon = row.icon as AppCompatImageView
                    val root = row.root as LinearLayout
                    val enabled = action.enabled
                    icon.setImageResource(action.iconRes)
                    icon.setColorFilter(colorOnSurface)
                    label.setText(action.labelRes)
                    label.setTextColor(colorOnSurfaceVariant)
                    root.setEnabled(enabled)
                    // Disabled actions keep their slot but are drawn at 0.45 alpha. Enabled ones
                    // are fully opaque.
                    root.setAlpha(if (enabled) 1.0f else 0.45f)
                    root.setOnClickListener(ClickHandler(action, 5, fragment))
                    // Width 0 with weight 1 and height -1 (MATCH_PARENT) splits the container
                    // evenly. Three visible actions each take a third of the width.
                    fragment.getBinding().actionContainer.addView(root, LinearLayout.LayoutParams(0, -1, 1.0f))
                }
            }
            // Kinds 23 to 25 are handled in the private helpers below.
            23 -> bindSongSelection(value)
            24 -> bindHiddenFiles(value)
            25 -> bindThemeCards(value)
            26 -> {
                val enabled = value as Boolean
                val fragment = target as MusicThemePreviewFragment
                fragment.updatePremiumButton(enabled)
                // A theme held back for purchase is applied only when the flag is true and
                // applyAfterPurchase is set. Otherwise only the premium button is updated.
                if (fragment.applyAfterPurchase && enabled) {
                    fragment.applyTheme()
                }
            }
            27 -> {
                val state = value as NorveRioUiState
                val fragment = target as NorveRioFragment
                val count = state.selectedCount
                fragment.updateTitle(count)
                val adapter = fragment.songAdapter
                val selected = state.selectedIds
                // A full-range notify with the payload payload_selection_changed is sent only when
                // the selected id set differs from the adapter's. An equal set changes nothing but
                // the title.
                if (adapter.selectedIds != selected) {
                    adapter.selectedIds = selected
                    val itemCount = adapter.itemCount
                    adapter.notifyItemRangeChanged(0, itemCount, "payload_selection_changed")
                }
            }
            else -> {
                val enabled = value as Boolean
                val layout = target as SwipeRefreshLayout
                // The value is passed on only when it differs from the layout's current state, so
                // an equal value does not call setRefreshing again.
                if (layout.isRefreshing != enabled) {
                    layout.setRefreshing(enabled)
                }
            }
        }
    }

    /**
     * Kind 23 follows the kind 21 layout for song selection. It updates selection through the
     * adapter's id set instead of submitting a new list, and its clicks use ClickHandler code 6.
     */
    private fun bindSongSelection(value: Any?) {
        val state = value as SongSelectionUiState
        val fragment = target as SongSelectionFragment
        val toolbar: Toolbar = fragment.getBinding().topToolbar
        val resources: Resources = fragment.resources
        val count = state.selectedCount
        toolbar.title = resources.getQuantityString(R.plurals.selected_count, count, count)
        fragment.getBinding().btnSelectAll.setText(if (state.allSelected) R.string.deselect_all else R.string.select_all)
        val adapter = fragment.adapter
        val selected = state.selectedIds
        // As in kind 27, rows are notified only when the selected id set actually changes.
        if (adapter.selectedIds != selected) {
            adapter.selectedIds = selected
            val itemCount = adapter.itemCount
            adapter.notifyItemRangeChanged(0, itemCount, "payload_selection_changed")
        }
        val actions = state.primaryActions as List<SelectionAction>
        fragment.getBinding().actionContainer.removeAllViews()
        MaterialColors.getColor(fragment.getBinding().actionContainer, R.attr.appColorError)
        val colorOnSurface = MaterialColors.getColor(fragment.getBinding().actionContainer, R.attr.appColorOnSurface)
        val colorOnSurfaceVariant = MaterialColors.getColor(fragment.getBinding().actionContainer, R.attr.appColorOnSurfaceVariant)
        val list = ArrayList<SelectionAction>()
        for (action in actions) {
            if (action.visible) {
                list.add(action)
            }
        }
        val size = list.size
        var index = 0
        while (index < size) {
            val action = list[index]
            index++
            val row = SelectionActionBinding.inflate(LayoutInflater.from(fragment.getBinding().actionContainer.context), fragment.getBinding().actionContainer)
            val label = row.title as TextView
            val icon = row.icon as AppCompatImageView
            val root = row.root as LinearLayout
            val enabled = action.enabled
            icon.setImageResource(action.iconRes)
            icon.setColorFilter(colorOnSurface)
            label.setText(action.labelRes)
            label.setTextColor(colorOnSurfaceVariant)
            root.setEnabled(enabled)
            root.setAlpha(if (enabled) 1.0f else 0.45f)
            root.setOnClickListener(ClickHandler(action, 6, fragment))
            fragment.getBinding().actionContainer.addView(root, LinearLayout.LayoutParams(0, -1, 1.0f))
        }
    }

    private fun bindHiddenFiles(value: Any?) {
        val state = value as HiddenFilesUiState
        val fragment = target as MusicHiddenFilesFragment
        val previousTab = fragment.selectedTab
        // A tab change counts only when a previous tab was recorded. The first emission, while
        // selectedTab is still null, never counts as a change, so it does not scroll or hide the
        // tracker.
        val tabChanged = previousTab != null && previousTab != state.selectedTab
        val tab = state.selectedTab
        val loading = state.isLoading
        // The new tab is recorded before the list is built, so the next emission compares against
        // it.
        fragment.selectedTab = tab
        fragment.applyChipStyle(fragment.binding.songsChip, tab == HiddenFilesTab.Songs)
        fragment.applyChipStyle(fragment.binding.foldersChip, tab == HiddenFilesTab.Folders)
        // Branches on the tab ordinal: 0 builds song rows and 1 builds folder rows. Each row
        // carries whether its path is in the matching hidden set. For example, a song whose path
        // is in hiddenSongPaths becomes SongItem(song, true).
        val list: List<Any> = when (tab.ordinal) {
            0 -> {
                val songs = state.songs
                songs.map { song -> SongItem(song, state.hiddenSongPaths.contains(song.song.path)) }
            }
            1 -> {
                val folders = state.folders
                folders.map { folder -> FolderItem(folder, state.hiddenFolderPaths.contains(folder.folderPath)) }
            }
            else -> {
                // An unsupported tab returns after the chips are styled. The count, empty text and
                // list are left untouched.
                MediaUtils.throwUnsupported()
                return
            }
        }
        val size = list.size
        val countView = fragment.binding.countLabel
        val resources = fragment.resources
        val quantityRes = tab.quantityRes
        // The count label uses the tab's plural resource with the row count, for example 0, 1 or
        // 12 rows.
        countView.text = resources.getQuantityString(quantityRes, size, size)
        (fragment.binding.emptyState.containerView as AppCompatTextView).setText(tab.labelRes)
        (fragment.binding.emptyState.containerView as AppCompatTextView).visibility = if (!loading && list.isEmpty()) 0 else 8
        fragment.binding.list.visibility = if (!loading && !list.isEmpty()) 0 else 8
        // Switching tabs scrolls back to the top and hides the selection tracker. Staying on the
        // same tab hides the tracker only when the list is empty.
        if (tabChanged) {
            fragment.binding.list.scrollToPosition(0)
            fragment.selectionTracker?.hide(false)
        } else if (list.isEmpty()) {
            fragment.selectionTracker?.hide(false)
        }
        // The list is submitted last, with no commit callback.
        fragment.adapterHolder.value.submitList(list, null)
    }

    private fun bindThemeCards(value: Any?) {
        val state = value as MusicAppearanceState
        val fragment = target as MusicThemeFragment
        val background = state.reusableImageFilePath
        val backgroundPath = state.reusableImageFilePath
        val style = state.background
        // The image path is recorded on the fragment. A null path hides the last-photo card and
        // clears any Glide request on the preview.
        fragment.customImagePath = background
        fragment.binding.previewRemove.visibility = if (background != null) 0 else 8
        if (background == null) {
            val glide = Glide.with(fragment.binding.preview)
            val preview = fragment.binding.preview
            glide.clear(preview)
        } else {
            // The preview is clipped to its outline and the file is loaded centre-cropped into it.
            fragment.binding.preview.setClipToOutline(true)
            val glide = Glide.with(fragment.binding.preview)
            val file = File(background)
            (glide.asDrawable().load(file).centerCrop() as RequestBuilder<Drawable>).into(fragment.binding.preview)
        }
        val cards = fragment.themeCards
        val size = cards.size
        var index = 0
        while (index < size) {
            val card = cards[index]
            index++
            val border: FrameLayout = card.root
            val option = card.option
            // Colour cards are only marked when no custom image background is in use.
            val selected = if (style.activeSource !is ImageFileSource || backgroundPath == null) {
                // A palette whose spec is fixedDark forces DARK before matching. Its card then
                // matches the DARK option for that palette, even when the stored mode is light.
                var mode = state.theme.mode
                val palette = state.theme.palette
                val paletteId = ThemePalettes.getPaletteId(palette)
                if (ThemePalettes.getPaletteSpec(paletteId).fixedDark) {
                    mode = ThemeMode.DARK
                }
                val choice = ThemeChoice(mode, paletteId)
                // The first colour option with an equal choice wins. If none matches, match stays
                // null and no card is marked.
                val all = ThemeOptions.colorOptions
                var match: ThemeOption? = null
                for (candidate in all as List<ThemeOption>) {
                    if (candidate.choice == choice) {
                        match = candidate
                        break
                    }
                }
                // Comparing with a null match gives false for every card.
                option.equals(match)
            } else {
                false
            }
            MusicThemeFragment.applySelectionBorder(fragment, border, selected)
        }
        // The last-photo card is bordered only when the active source is an image file and a path
        // is set. This is the exact opposite of the colour-card condition, so the photo card and a
        // colour card are never marked together.
        MusicThemeFragment.applySelectionBorder(fragment, fragment.binding.previewRemove, style.activeSource is ImageFileSource && backgroundPath != null)
    }
}

/** The empty-text view of an [EmptyStateBinding], under the name the collectors read. */
private val EmptyStateBinding.containerView get() = root

/** The list of an [EmptyListBinding], under the name the manual sort collectors read. */
private val EmptyListBinding.list get() = recyclerView

/** The hidden files screen's tab chips and empty text, under the names its collector reads. */
private val LibraryTabsBinding.songsChip get() = primaryAction
private val LibraryTabsBinding.foldersChip get() = secondaryAction
private val LibraryTabsBinding.emptyState get() = emptyView

/** The theme screen's last-photo card (shown when a photo was used, bordered while it is the background). */
private val ColorThemeBinding.previewRemove get() = imageThemeButton
