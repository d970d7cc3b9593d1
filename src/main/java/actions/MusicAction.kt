package actions

/**
 * Key of an entry in an action menu or selection bar. Handlers compare the key of the tapped
 * entry with these objects; NamedAction carries a free-form id such as "remove_from_playlist".
 */
sealed interface MusicAction

data object PlayAction : MusicAction

data object PlayNextAction : MusicAction

data object AddToQueueAction : MusicAction

data object AddToPlaylistAction : MusicAction

data object FavoriteAction : MusicAction

data object GoToAlbumAction : MusicAction

data object GoToArtistAction : MusicAction

data object EditTagsAction : MusicAction

data object HideAction : MusicAction

data object ShareAction : MusicAction

data object SetAsRingtoneAction : MusicAction

data object PropertiesAction : MusicAction

data object DeleteAction : MusicAction

/** Opens the overflow list of the selection bar. */
data object MoreAction : MusicAction

/** Playlist entry of the selection bar (rename, cover and delete for one user playlist). */
data object PlaylistAction : MusicAction

/** Select-all / select-none toggle of the selection bar. */
data object SelectionAction : MusicAction

/** Layout-only entries of a menu list; tapping them does nothing. */
data object DividerAction : MusicAction

data object HeaderAction : MusicAction

data object SpacerAction : MusicAction

data object PlaceholderAction : MusicAction

data class NamedAction(@JvmField val name: String) : MusicAction
