package app.menu

/** An entry handed to SelectionMenuLoader.runEntry: the item it stands for. */
class MenuEntry(@JvmField val item: MenuEntryItem)

/** The item of a [MenuEntry]: the job its click started, cancelled when the entry is run. */
class MenuEntryItem(@JvmField val onClick: Any?)
