package app.state

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * View binding of a dialog fragment: while it shows as a dialog the binding lives as long as the
 * fragment, otherwise as long as its view.
 */
class QueueStateHolder<T>(viewBinder: (Any?) -> Any?) : StateHolder<T>(viewBinder) {
    override fun lifecycleOwnerOf(fragment: Fragment): LifecycleOwner =
        if ((fragment as DialogFragment).showsDialog) fragment else fragment.viewLifecycleOwner
}
