/*
 * Lets the user reorder a playlist's songs by dragging. onViewCreated builds a SortAdapter,
 * attaches an ItemTouchHelper that uses DragMoveCallback, launches a loader coroutine and
 * registers a back-pressed callback for the view's lifetime. saveManualOrder writes the adapter's
 * current order through MusicRepository2 only when isSortChanged is set. It clears the flag on
 * success, so a repeated call returns true without writing again.
 */
package com.pelnotra.arcmusic.ui.collection

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.TaskDispatcher
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.ClickHandler
import app.collection.DragMoveCallback
import app.collection.PlaylistSortLoader
import app.collection.SortAdapter
import app.coroutines.BaseTask
import app.coroutines.BackCallback as FragmentBackPressedCallback
import app.coroutines.ResultDispatcher as FragmentEventHandler
import app.db.model.SongEntity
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

class PlaylistSongManualSortFragment : BaseTask(R.layout.fragment_playlist_manual_sort), VisibilityProvider {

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
         * This returns true when there is nothing to save or the save succeeds. For example,
         * adapter items with ids 5, 9 and 2 are sent as [5, 9, 2] in that order.
         */
        suspend fun saveManualOrder(fragment: PlaylistSongManualSortFragment): Boolean {
            if (!fragment.isSortChanged) return true
            // requireArguments throws if the fragment has no arguments, and getLong returns 0 when
            // the key is absent.
            val playlistId = fragment.requireArguments().getLong("playlistId")
            // Each item is cast to SongEntity, so an item of any other type throws
            // ClassCastException here.
            val songIds = fragment.adapter.items.map { (it as SongEntity).id }

            val result = MusicRepository2.reorderPlaylistSongs(playlistId, songIds)
            return when (result) {
                is SuccessResult -> {
                    fragment.isSortChanged = false
                    true
                }
                is Failure -> {
                    // When the fragment is detached, context is null; the toast is skipped but the
                    // call still returns false.
                    fragment.context?.let { context ->
                        ToastUtils.showToast(result.resource.asString(context))
                    }
                    false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(ClickHandler(0, this))
        (binding.emptyView.root as AppCompatTextView).setText(R.string.no_songs_in_playlist)

        // The adapter is lateinit, so calling saveManualOrder before this assignment throws
        // UninitializedPropertyAccessException.
        adapter = SortAdapter(FragmentEventHandler(1, this), TaskDispatcher(3, this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        val callback = DragMoveCallback(adapter)
        // Attaching the helper routes drag gestures on the list to the callback, which updates the
        // adapter's order.
        itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(binding.recyclerView)
        }

        viewLifecycleOwner.lifecycleScope.launch(block = PlaylistSortLoader(this, null, 1))

        // The callback is tied to viewLifecycleOwner, so it is removed automatically when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(this, 1, false)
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
