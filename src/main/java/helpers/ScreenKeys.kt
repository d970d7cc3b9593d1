package helpers

import app.artwork.MediaUtils
import home.HomeTab
import screens.ScreenKey

/** The screen each home tab is logged as. */
object ScreenKeys {
    fun forTab(tab: HomeTab): ScreenKey = MediaUtils.toCategory(tab)
}
