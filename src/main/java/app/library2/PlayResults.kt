@file:JvmName("PlayResults")

package app.library2

import androidx.fragment.app.Fragment

/**
 * What a play request from a menu or list reports: a failure shows its message; playback that
 * started needs nothing more here.
 */
fun handlePlayResult(fragment: Fragment, result: Any?) {
    ViewBindings.showResult(fragment, result)
}
