/*
 * Lets the user reorder the playlists themselves by dragging. onViewCreated builds a SortAdapter,
 * attaches an ItemTouchHelper that uses SongReorderCallback, launches a loader coroutine and
 * registers a back-pressed callback for the view's lifetime. saveManualOrder sends the ids of all
 * adapter items, in display order, to MusicRepository2.savePlaylistsOrder, but only when
 * isSortChanged is set. A successful save clears the flag.
 */
package com.pelnotra.arcmusic.ui.library

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.TaskDispatcher
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.ClickHandler
import app.collection.SortAdapter
import app.coroutines.BaseTask
import app.coroutines.BackCallback as FragmentBackPressedCallback
import app.coroutines.ResultDispatcher as FragmentEventHandler
import app.db.model.PlaylistSummary
import app.library2.ManualSortStateContinuation as PlaylistOrderLoader
import app.library2.SongReorderCallback
import app.main.VisibilityMode
import app.main.VisibilityProvider
import app.resource.Failure
import app.resource.SuccessResult
import app.sync.MusicRepository2
import app.ui.binding.viewBinding
import app.util2.ToastUtils
import com.pelnotra.arcmusic.R
import app.ui.binding.EmptyListBinding as FragmentPlaylistManualSortBinding
import kotlinx.coroutines.launch

class PlaylistManualSortFragment : BaseTask(R.layout.fragment_playlist_manual_sort), VisibilityProvider {

    val binding: FragmentPlaylistManualSortBinding by viewBinding(FragmentPlaylistManualSortBinding::bind)
    lateinit var adapter: SortAdapter
    @JvmField
    var itemTouchHelper: ItemTouchHelper? = null
    @JvmField
    var isSortChanged = false
    @JvmField
    var isEditing = false

    companion object {

        /**
         * This returns true when there is nothing to save or the save succeeds, and false after
         * showing a toast on failure. For example, playlists with ids 3, 1 and 7 on screen are
         * saved as [3, 1, 7].
         */
        suspend fun saveManualOrder(fragment: PlaylistManualSortFragment): Boolean {
            if (!fragment.isSortChanged) return true
            // Each item is cast to PlaylistSummary, so an item of any other type throws
            // ClassCastException here.
            val ids = fragment.adapter.items.map { (it as PlaylistSummary).id }

            val result = MusicRepository2.savePlaylistsOrder(ids)
            return when (result) {
                is SuccessResult -> {
                    // Clearing the flag means a later call returns true right away without writing
                    // again.
                    fragment.isSortChanged = false
                    true
                }
                is Failure -> {
                    // When the fragment is detached, context is null and no toast appears, but
                    // false is still returned.
                    fragment.context?.let { context ->
                        ToastUtils.showToast(result.resource.asString(context))
                    }
                    false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is lateinit and is assigned first, before any listener or loader can reach
        // it through the fragment.
        adapter = SortAdapter(FragmentEventHandler(10, this), TaskDispatcher(14, this), 0.toByte())
        binding.toolbar.setNavigationOnClickListener(ClickHandler(7, this))
        (binding.emptyView.root as AppCompatTextView).setText(R.string.no_playlists)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        
        // 设置拖拽排序
        val callback = SongReorderCallback(adapter)
        // Attaching the helper routes drag gestures on the list to the callback, which works on
        // the same adapter.
        itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(binding.recyclerView)
        }

        // Launching in the viewLifecycleOwner scope cancels the loader when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = PlaylistOrderLoader(this, null, 1))

        // The callback is tied to viewLifecycleOwner, so it is removed automatically with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(this, 4, false)
        )
    }

    /**
     * HIDE is the visibility mode this screen reports to VisibilityProvider consumers.
     */
    override fun getVisibilityMode() = VisibilityMode.HIDE

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is unhooked before the view is torn down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
