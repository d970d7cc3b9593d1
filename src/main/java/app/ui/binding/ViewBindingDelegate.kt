package app.ui.binding

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.state.QueueStateHolder
import app.state.ScreenStateHolder
import app.state.StateHolder

/**
 * A fragment's view binding made by viewBinder from the fragment's view (see StateHolder). The
 * holder is chosen as AppHelpers.createStateHolder chooses it: a dialog fragment's binding follows
 * the dialog while one shows, any other fragment's follows its view.
 */
fun <T> Fragment.viewBinding(viewBinder: (View) -> T): StateHolder<T> {
    val bind: (Any?) -> Any? = { fragment -> viewBinder((fragment as Fragment).requireView()) }
    return if (this is DialogFragment) QueueStateHolder(bind) else ScreenStateHolder(bind)
}
