package app.norverio

/**
 * Selection state of the song picker: the picked song ids, their count, and whether every listed
 * song is picked (the select-all button then deselects).
 */
data class NorveRioUiState(
    @JvmField val selectedIds: Set<Long> = emptySet(),
    @JvmField val selectedCount: Int = 0,
    @JvmField val allSelected: Boolean = false,
)
