package app.action

/** What a row of an item's action sheet does. */
object PlayAction

object PlayNextAction

object AddToQueueAction

object AddToPlaylistAction

object ShareAction

object DeleteAction

/** An action known by its name, such as "rename_playlist" or "change_playlist_cover". */
data class NamedAction(@JvmField val name: String)

/**
 * One row of an action sheet: its action, title and icon, an optional trailing text, whether it is
 * drawn as destructive or left out, and what a tap does with the sheet's item.
 */
data class ActionMenuItem(
    @JvmField val action: Any,
    @JvmField val title: Int,
    @JvmField val iconRes: Int,
    @JvmField val trailingText: CharSequence? = null,
    @JvmField val destructive: Boolean = false,
    @JvmField val hidden: Boolean = false,
    @JvmField val onClick: Function1<Any?, Any?>? = null,
) {
    /** Hidden rows get no view at all. */
    @JvmField
    val visible: Boolean = !hidden

    /** Every row that is shown can be tapped. */
    @JvmField
    val enabled: Boolean = true
}
