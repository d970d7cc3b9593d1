package dialogs

import androidx.fragment.app.FragmentManager
import app.media.DialogHelper

/** A dialog asking for a line of text (see DialogHelper.showInputDialog). */
object TextInputDialog {
    /** Shows it under key; onTextChange gets the text when the positive button is pressed. */
    fun show(
        fragmentManager: FragmentManager,
        key: String,
        titleRes: Int,
        positiveTextRes: Int,
        onTextChange: (String) -> Unit,
    ) {
        val action: suspend (String) -> Unit = { onTextChange(it) }
        DialogHelper.showInputDialog(fragmentManager, key, titleRes, null, positiveTextRes, action as Function2<*, *, *>, 0)
    }
}
