package base

import androidx.fragment.app.FragmentManager
import app.analytics.ScreenType
import app.coroutines.BaseTask
import home.ScrollableTab

/**
 * A library tab's fragment: a screen that logs its screen view on resume (see BaseTask), the one
 * its tab reports when it is a ScrollableTab.
 */
abstract class BaseFragment(layoutId: Int) : BaseTask(layoutId) {

    /** The child fragment manager, which the tab's sheets and dialogs are shown on. */
    fun m(): FragmentManager = childFragmentManager

    override fun createTask(): ScreenType? = (this as? ScrollableTab)?.currentScreen()
}
