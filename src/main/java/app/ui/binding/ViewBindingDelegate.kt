package app.ui.binding

import android.view.View
import androidx.fragment.app.Fragment
import app.state.StateHolder
import app.ui.common.AppHelpers

/** A fragment's view binding made by viewBinder from the fragment's view (see StateHolder). */
fun <T> Fragment.viewBinding(viewBinder: (View) -> T): StateHolder<T> =
    AppHelpers.createStateHolder(this) { fragment -> viewBinder((fragment as Fragment).requireView()) }
