package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.state.StateHolder
import app.ui.binding.viewBinding as bindingOf

/**
 * Follows action from the fragment's screen, only while that screen (from) is the current
 * destination, so a second tap during the transition does not navigate twice.
 */
fun Fragment.navigateSafely(from: Int, action: Int) {
    val controller = findNavController()
    if (controller.currentDestination?.id == from) {
        controller.navigate(action)
    }
}

/** The fragment's view binding, made from its view by bind (see app.ui.binding.viewBinding). */
fun <T> Fragment.viewBinding(bind: (View) -> T): StateHolder<T> = bindingOf(bind)
