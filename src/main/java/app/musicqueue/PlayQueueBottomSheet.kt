/*
 * Shows the play queue in a bottom sheet: a vertical RecyclerView with swipe handling through
 * ItemTouchHelper, plus two header icons that show repeat mode and shuffle. onViewCreated wires
 * the adapter and listeners, then launches a kind 3 PlayQueueSheetCollector on the view lifecycle
 * scope. loadQueue rebuilds the rows from QueueOps, diffs them against the adapter's current
 * items, and may scroll to the current entry. canAutoScroll is shared state that allows one such
 * scroll; onViewCreated and other actions set it back to true. Theme and context theme come from
 * the fragment arguments when they are non-zero.
 */
package app.musicqueue

import app.coroutines.ArtworkSeedLookup
import app.artist.ArtistDetailFunctions
import app.artist.BindingFactory
import app.ui.common.AppHelpers
import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collection.SortableDiffCallback
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnotra.arcmusic.MainActivity
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.databinding.BottomSheetMusicPlayQueueBinding
import app.db.model.NowPlayingQueueItemWithPlayback
import app.util2.ToastUtils
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.adapter.MultiCallbackHandler
import app.dispatch2.PlayMode
import app.dispatch2.QueueException
import app.dispatch2.QueueOps
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetFragment

class PlayQueueBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_music_play_queue) {

    /**
     * Assigned in onViewCreated, so calling loadQueue before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: QueueAdapter
    @JvmField var itemTouchHelper: ItemTouchHelper? = null

    /**
     * currentMediaId and highlightCurrent are read on every non-empty reload and passed to
     * adapter.setPlaying.
     */
    var currentMediaId: String? = null
    var highlightCurrent = false
    /**
     * While true, the next scrollToPosition call scrolls; that call then sets it to false, so
     * later reloads leave the list where the user put it.
     */
    var canAutoScroll = true

    /**
     * Binds from requireView(), so binding is only usable between onViewCreated and onDestroyView.
     */
    val bindingDelegate = AppHelpers.createStateHolder<BottomSheetMusicPlayQueueBinding>(this) { BottomSheetMusicPlayQueueBinding.bind((it as androidx.fragment.app.Fragment).requireView()) }

    val binding: BottomSheetMusicPlayQueueBinding
        get() = bindingDelegate.getValue(this, PlayQueueBottomSheet::binding)

    override fun onDestroyView() {
        // Detaches the adapter before the view goes away, so the RecyclerView no longer holds it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated view gets one scroll to the current entry on its first load.
        canAutoScroll = true
        val glide = Glide.with(this)
        val dispatcher = QueueActionDispatcher(this, 0)
        val clickListener = QueueActionDispatcher(this, 1)
        adapter = QueueAdapter(glide, dispatcher, clickListener)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // With no animator, the DiffUtil updates dispatched in loadQueue take effect without
        // change animations.
        binding.recyclerView.itemAnimator = null
        val methodRef = ArtistDetailFunctions(5, this)
        val swipeCallback = QueueActionDispatcher(this, 2)
        itemTouchHelper =
            ItemTouchHelper(SwipeDeleteCallback(adapter, requireContext(), methodRef, swipeCallback))
        itemTouchHelper?.attachToRecyclerView(binding.recyclerView)

        binding.leftIcon.setOnClickListener(QueueClickListener(this, 0))
        binding.rightIcon.setOnClickListener(QueueClickListener(this, 1))

        // The kind 3 collector runs repeatOnLifecycle(STARTED), and this launch ends with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(block = PlayQueueSheetCollector(this, 3))
    }

    // A theme passed in the arguments wins over the default one.
    override fun getTheme(): Int =
        (arguments?.getInt("arg_theme_res_id") ?: 0).takeIf { it != 0 } ?: super.getTheme()

    /**
     * A missing argument gives getInt 0, takeIf turns that into null, and the plain
     * requireContext() is used.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            (arguments?.getInt("arg_context_theme_res_id") ?: 0).takeIf { it != 0 }
                ?.let { ContextThemeWrapper(requireContext(), it) }
                ?: requireContext(),
            getTheme()
        )

    /**
     * Ordinal 0 shows loop off, 1 loop all, 2 loop one, and the left icon is active for any mode
     * except SEQUENTIAL. A QueueException shows a toast and leaves both icons as they were.
     */
    suspend fun updateRepeatMode() {
        try {
            val isShuffle = QueueOps.loadSnapshot()
            val mode = QueueOps.getStatus()

            binding.rightIcon.setActivated(isShuffle)
            binding.leftIcon.setActivated(mode != PlayMode.SEQUENTIAL)
            binding.leftIcon.setImageResource(
                when (mode.ordinal) {
                    0 -> R.drawable.ic_loop_off
                    1 -> R.drawable.ic_loop_all
                    2 -> R.drawable.ic_loop_one
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        } catch (e: QueueException) {
            ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_load_queue)
        }
    }

    suspend fun loadQueue() {
        try {
            val snapshot = QueueOps.buildEntries()
            val items = snapshot.items

            // An empty queue clears the rows and the now-playing id, turns off the player's queue
            // button when hosted by MainActivity, and closes the sheet.
            if (items.isEmpty()) {
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                adapter.nowPlayingId = null
                val act = activity
                if (act is MainActivity) {
                    act.playerSurfaceBinder?.binding?.btnQueue?.isActivated = false
                }
                dismiss()
                return
            }

            @Suppress("UNCHECKED_CAST")
            val queueItems = buildQueueItems(items as ArrayList<NowPlayingQueueItemWithPlayback>)
            // calculateDiff runs synchronously while adapter.items still holds the old rows. The
            // list is then replaced in place before the updates are dispatched.
            val diff = DiffUtil.calculateDiff(
                SortableDiffCallback(adapter, queueItems)
            )
            val existing = adapter.items
            existing.clear()
            existing.addAll(queueItems)
            diff.dispatchUpdatesTo(
                MultiCallbackHandler(18, adapter)
            )
            // Reordering is switched off and the playing highlight is applied again after every
            // reload.
            adapter.setReordering(false)
            adapter.setPlaying(currentMediaId, highlightCurrent)

            // A null index skips scrolling; otherwise scrollToPosition still does nothing unless
            // canAutoScroll is true.
            val idx = snapshot.index
            if (idx != null) {
                scrollToPosition(idx)
            }
        } catch (e: QueueException) {
            ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_load_queue)
        }
    }

    /**
     * Looks up only the non-null song ids on Dispatchers.IO and indexes the result by song id. An
     * entry without an id gets a null seed. The result keeps the order and length of entries.
     */
    suspend fun buildQueueItems(
        entries: ArrayList<NowPlayingQueueItemWithPlayback>,
    ): List<MusicPlayQueueUiItem> {
        val ids = entries.mapNotNull { it.playback.songId }
        val songs = withContext(Dispatchers.IO, ArtworkSeedLookup(ids, null, 27))
        return entries.map { entry ->
            val medata = entry.playback.toMediaMetadata()
            val seed = medata.songId?.let { songs[it] }
            val data = android.support.v4.media.a_2.t(medata, seed)
            MusicPlayQueueUiItem(entry, data)
        }
    }

    /**
     * Example: a 1500 px list at density 2.625 gives a cap of 500 and a step of 168. Position 1
     * gives offset 168 and position 5 gives min(500, 840) = 500. stopScroll first cancels any
     * fling that would override the jump.
     */
    fun scrollToPosition(position: Int) {
        if (!canAutoScroll) return
        val rv = binding.recyclerView
        val lm = rv.layoutManager as? LinearLayoutManager
        rv.stopScroll()
        // Offset grows with the position but stays within a third of the list height.
        val offset = if (position <= 0) {
            0
        } else {
            val raw = rv.height
            // Before layout the height is 0, so 70% of the screen height stands in as the base.
            val baseHeight = if (raw > 0) raw else (resources.displayMetrics.heightPixels * 0.7f).toInt()
            val verticalOffset = (baseHeight * (1f / 3f)).toInt()
            val margin = (64 * resources.displayMetrics.density).toInt()
            min(verticalOffset, (if (margin < 1) 1 else margin) * position)
        }
        if (lm != null) {
            lm.scrollToPositionWithOffset(position, offset)
        } else {
            rv.scrollToPosition(position)
        }
        // Makes the scroll one-shot until something sets the flag to true again.
        canAutoScroll = false
    }

    companion object {
        /** The sheet's companion as Java callers hold it; AppSheetHelper.showMusicPlayQueue shows the sheet. */
        @JvmField
        val defaultFactory = app.shape.AppSheetHelper(21)
    }
}
