package app.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** View binding of a fragment, kept for the life of the fragment's view. */
class ScreenStateHolder<T>(viewBinder: (Any?) -> Any?) : StateHolder<T>(viewBinder) {
    override fun lifecycleOwnerOf(fragment: Fragment): LifecycleOwner = fragment.viewLifecycleOwner
}
