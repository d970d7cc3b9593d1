package dialogs

import androidx.fragment.app.FragmentManager
import app.media.DialogHelper

/** A dialog asking for a line of text (see DialogHelper.showInputDialog). */
object TextInputDialog {
    /**
     * Shows it under key; onTextChange gets the text when the positive button is pressed (a Failure
     * it returns is shown under the field and keeps the dialog open).
     */
    fun show(
        fragmentManager: FragmentManager,
        key: String,
        titleRes: Int,
        positiveTextRes: Int,
        onTextChange: suspend (String) -> Any?,
    ) {
        DialogHelper.showInputDialog(fragmentManager, key, titleRes, null, positiveTextRes, onTextChange as Function2<*, *, *>, 0)
    }
}
