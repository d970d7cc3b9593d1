package app.ui.adapter

import android.os.Bundle

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import java.util.HashSet

import recycler.BindingErrors

import app.playback3.AcceptedState
import app.playback3.PlayerController
import app.playback3.QueueCommand
import app.playback3.QueueResponse
import app.playback3.submitRequestWithDefaults

import app.db.model.SongEntity

// kind selects the callback role of an instance; target holds the state for that role (18: the
// list adapter a DiffUtil result is dispatched to, 22: the player controller library edits go to).
// The library callbacks R8 merged in here are kept apart (README, library code kept out of the build).
class MultiCallbackHandler(
    val kind: Int,
    var target: Any?,
) : ListUpdateCallback {

    /**
     * Kind 1 gets a Bundle, which putBitmap and putString need. Kind 5 gets a list and kind 20
     * gets null. Every other kind gets an empty HashSet.
     */
    constructor(i: Int) : this(
        kind = i,
        target = when (i) {
            1 -> Bundle()
            5 -> ArrayList<Any?>()
            20 -> null
            else -> HashSet<Any?>()
        },
    )

    override fun onMoved(i: Int, i1: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemMoved(i, i1)
    }

    override fun onInserted(i: Int, i1: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeInserted(i, i1)
    }

    override fun onRemoved(i: Int, i1: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeRemoved(i, i1)
    }

    override fun onChanged(i: Int, i1: Int, o: Any?) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeChanged(i, i1, o)
    }

    suspend fun submitEdits(command: QueueCommand): Unit? {
        // The cast throws if the controller returns anything but a QueueResponse.
        val response = (target as PlayerController).submitRequestWithDefaults(command) as QueueResponse
        if (response is AcceptedState) {
            return Unit
        }
        // A rejection is reported and yields null, while acceptance yields Unit.
        BindingErrors.reject(response, "Library queue edit rejected: ")
        return null
    }

    suspend fun submitTemplates(list: List<*>) {
        // Entities with an id of 0 or below are skipped. If none remain, nothing is submitted.
        val persisted = list.filter { (it as SongEntity).id > 0L }
        val mediaItems = persisted.map { entity -> app.artwork.MediaUtils.createMediaItemWithId(entity as SongEntity, "template").toMediaMetadata() }
        if (mediaItems.isEmpty()) {
            return@submitTemplates
        }
        val command = app.playback3.UpdateSongs(mediaItems)
        submitEdits(command)
    }

    companion object {
        /**
         * Volatile makes a write here visible to other threads.
         */
        @Volatile
        @JvmField
        var instance: MultiCallbackHandler? = null
    }
}
