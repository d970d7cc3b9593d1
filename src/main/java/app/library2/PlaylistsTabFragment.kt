/*
 * Shows the home screen's playlist tab: a list fed by the parent's HomeViewModel, plus buttons to
 * sort, import and create playlists. The view model is scoped to the parent fragment, so this tab
 * shares its playlist and sort state with the parent. onViewCreated wires the adapter and two
 * collectors that run only while the view is started. The first submits each combined list and
 * caches it in playlists. The second redraws every row on each repository playlist update.
 * openManualSort reads that cached list, and onDestroyView dismisses the progress popup, resets
 * the import state and detaches the adapter.
 */
package app.library2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.databinding.FragmentPlaylistsTabBinding
import coroutines.AppDispatchers
import data.MusicRepository
import dialogs.TextInputDialog
import extensions.navigateSafely
import extensions.viewBinding
import feedback.Toasts
import helpers.RefreshBinder
import helpers.ScreenKeys
import home.HomeTab
import home.HomeViewModel
import home.ScrollableTab
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.db.model.PlaylistType
import result.Outcome
import screens.ScreenKey
import app.library2.SummaryEntry as PlaylistListItem
import app.library2.PlaylistSummaryEntry as PlaylistEntry
import app.library2.MediaItemUtils as RecyclerViews
import home.playlistItems
import home.sortState

class PlaylistsTabFragment :
    BaseFragment(R.layout.fragment_playlists_tab),
    ScrollableTab {
    val binding by viewBinding(FragmentPlaylistsTabBinding::bind)
    val screenKey = ScreenKeys.forTab(HomeTab.Playlists)
    val viewModel: HomeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var importing = false
    var selectedPlaylistId: Long? = null
    var progressDialog: ListPopupWindow? = null
    /**
     * This holds the last list the collector submitted and stays empty until the first emission.
     * openManualSort builds its IDs from it.
     */
    var playlists: List<PlaylistListItem> = emptyList()

    /** A playlist the list scrolls to once it shows up (TaskDispatcher 6, after a list is committed). */
    @JvmField
    var pendingScrollPlaylistId: Long? = null

    /** The list scrolls to the top once a non-empty list is committed. */
    @JvmField
    var scrollToTopPending = false

    /**
     * The view is checked first so callers get null instead of reading the binding when no view
     * exists.
     */
    override fun recyclerView(): RecyclerView? {
        if (view == null) {
            return null
        }
        return binding.list
    }

    override fun currentScreen(): ScreenKey = screenKey

    /**
     * The fragment holds the adapter, so the same instance is reattached when the view is
     * recreated. onDestroyView clears only the list's reference to it.
     */
    val adapterLazy = lazy {
        PlaylistAdapter(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Registers a listener with an empty body for the "playlist_import_result" key, tied to
        // this fragment's lifecycle.
        m().setFragmentResultListener(
            "playlist_import_result",
            this,
        ) { _, _ ->
        }
    }

    override fun onDestroyView() {
        // The popup is dismissed only if it is showing, then dropped, so it doesn't outlive the
        // view.
        progressDialog?.let {
            val popup = it
            if (popup.isShowing) {
                popup.dismiss()
            }
        }
        progressDialog = null
        importing = false
        selectedPlaylistId = null
        // Detaching the adapter lets the old RecyclerView be released while the lazily held
        // adapter survives.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items, so a
        // saved position isn't applied to an empty list.
        adapterLazy.value.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.list.adapter = adapterLazy.value

        // The refresh callback is empty. The spinner only mirrors MusicRepository.refreshState.
        RefreshBinder.bindRefresh(binding.refreshLayout, viewLifecycleOwner) { }
        RefreshBinder.bindRefreshing(binding.refreshLayout, viewLifecycleOwner, MusicRepository.refreshState)

        binding.sortButton.setOnClickListener {
            // The click launches in the view's lifecycle scope because openManualSort suspends.
            // The work is cancelled if the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { openManualSort() }
        }
        binding.importButton.setOnClickListener { app.tasks.SuspendAction(0, this, PlaylistsTabFragment::class.java, "launchPlaylistImport", "launchPlaylistImport()V", 0, 0, 13).invoke() }

        binding.createButton.setOnClickListener {
            showCreatePlaylistDialog()
        }

        (binding.emptyView.root as AppCompatTextView).setText(R.string.no_playlists)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The sort value is ignored, but any sort change re-emits the current items, so
                // the list is resubmitted when either flow changes. collectLatest handles only the
                // newest pair.
                combine(viewModel.playlistItems, viewModel.sortState) { items, _ -> items }
                    .collectLatest { items ->
                        playlists = items
                        adapterLazy.value.submitList(items)
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MusicRepository.playlistUpdates.collect {
                    // The emitted value is ignored. Any playlist update redraws every row, whether
                    // or not the list itself changed.
                    adapterLazy.value.notifyDataSetChanged()
                }
            }
        }
    }

    // Prepares the user-created playlists for manual sorting, then opens the sort screen.
    suspend fun openManualSort() {
        // Only PlaylistEntry items with a USER_CREATED playlist are kept, in list order. For
        // example, [header, user playlist 5, non-user playlist 9, user playlist 2] yields [5, 2].
        val ids =
            playlists
                .mapNotNull { item ->
                    (item as? PlaylistEntry)
                        ?.playlist
                        ?.let {
                            it.id.takeIf { _ -> it.type == PlaylistType.USER_CREATED }
                        }
                }

        // On success it waits 300 ms on the main dispatcher before navigating to the manual sort
        // screen. On failure it shows the outcome's text as a toast and stays here.
        when (val result = MusicRepository.prepareManualSort(ids)) {
            is Outcome.Success -> {
                withContext(AppDispatchers.main()) { delay(300) }
                navigateSafely(
                    R.id.homeFragment,
                    R.id.action_homeFragment_to_playlistManualSortFragment,
                )
            }
            is Outcome.Failure ->
                Toasts.show(
                    result.text.asString(requireContext()),
                )
        }
    }

    override fun scrollToTop() {
        // The app bar is expanded as well, so the first rows aren't left under a collapsed bar.
        binding.appBar.setExpanded(true, true)
        RecyclerViews.scrollToTop(binding.list)
    }

    fun showCreatePlaylistDialog() {
        TextInputDialog.show(
            fragmentManager = m(),
            key = "PlaylistsCreatePlaylistDialog",
            titleRes = R.string.new_playlist,
            positiveTextRes = R.string.create,
            onTextChange = { name -> app.sync.MusicRepository2.createPlaylist(name) },
        )
    }

    companion object {
        /** The binding property, for the code that reads the delegate's property list. */
        @JvmField
        val BINDING_PROPERTIES: Array<kotlin.reflect.KProperty<*>> = arrayOf(PlaylistsTabFragment::binding)
    }
}
