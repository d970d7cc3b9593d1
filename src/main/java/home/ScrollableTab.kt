package home

import androidx.recyclerview.widget.RecyclerView
import app.library3.Callback
import screens.ScreenKey

/**
 * A home-screen tab with a list: the home screen asks it for its list and, when the tab is
 * reselected, sends it back to the top (the Callback names hand on to these).
 */
interface ScrollableTab : Callback {
    fun recyclerView(): RecyclerView?

    fun currentScreen(): ScreenKey

    fun scrollToTop()

    override fun getRecyclerView(): RecyclerView? = recyclerView()

    override fun onTabReselected() = scrollToTop()
}
