package app.menu

import app.db.model.SongEntity
import com.google.android.gms.internal.measurement.d5_2
import kotlinx.coroutines.flow.Flow

/**
 * What a selection screen selects from and offers: its source, the items as a flow, the actions of
 * the bar (sortItems) and of the overflow list (filterItems) for the current selection, and the
 * songs the selected items stand for.
 */
interface MusicCollection {
    /**
     * Derived from the source's type, so sources of the same type share a name.
     */
    val collectionName: String
        get() = source.o().name

    fun filterItems(list: List<SelectionItem>): List<MusicSelectionAction2>

    fun getFlow(): Flow<List<SelectionItem>>

    val source: d5_2

    suspend fun resolveSongs(list: List<SelectionItem>): List<SongEntity>

    fun sortItems(list: List<SelectionItem>): List<MusicSelectionAction2>
}
