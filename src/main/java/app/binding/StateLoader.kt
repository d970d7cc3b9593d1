package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import app.state.StateHolder
import app.ui.common.AppHelpers

/** The fragment's view binding, made by bind from the fragment's view and kept while that view lives. */
fun <T> Fragment.stateLoader(bind: (View) -> T): StateHolder<T> =
    AppHelpers.createStateHolder(this) { fragment -> bind((fragment as Fragment).requireView()) }
