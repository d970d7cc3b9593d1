package actions

/**
 * One row of an action menu: its key, label and icon, optional trailing text, and the handler
 * that receives the menu's subject (a song, album, ...) when the row is tapped. Hidden rows are
 * left out of the menu; disabled rows are drawn dimmed.
 */
class ActionItem(
    @JvmField val key: MusicAction,
    @JvmField val labelRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val trailingText: CharSequence? = null,
    @JvmField val enabled: Boolean = true,
    @JvmField val visible: Boolean = true,
    @JvmField val destructive: Boolean = false,
    @JvmField val handler: (Any?) -> Any?,
) {
    /**
     * Java form with a defaults mask: bit 8 takes the default trailing text, 16 enabled, 32
     * visible, 64 destructive; the values passed for those are ignored.
     */
    constructor(
        key: MusicAction,
        labelRes: Int,
        iconRes: Int,
        trailingText: CharSequence?,
        enabled: Boolean,
        visible: Boolean,
        handler: Function1<Any?, Any?>,
        defaultsMask: Int,
    ) : this(
        key,
        labelRes,
        iconRes,
        if (defaultsMask and 8 != 0) null else trailingText,
        if (defaultsMask and 16 != 0) true else enabled,
        if (defaultsMask and 32 != 0) true else visible,
        false,
        handler,
    )
}
