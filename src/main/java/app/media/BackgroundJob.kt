package app.media

import android.widget.Button
import android.widget.EditText
import app.result.OperationFailure
import com.google.android.material.textfield.TextInputLayout
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies launched by the app's dialogs, chosen by kind. Kind 0 submits the text of a
 * RenameDialogFragment: the trimmed text goes to the dialog's suspend action; a failure shows its
 * message under the field and lets the button be pressed again, anything else closes the dialog.
 */
class BackgroundJob(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = target as RenameDialogFragment
        val editText = first as EditText
        val layout = second as TextInputLayout
        val button = third as Button
        val text = editText.text?.toString().orEmpty().trim()
        val action = fragment.resultHolder
        if (action == null) {
            fragment.dismiss()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val result = (action as suspend (String) -> Any?).invoke(text)
        if (result is OperationFailure) {
            layout.error = result.message.resolve(fragment.requireContext())
            button.isClickable = true
        } else {
            fragment.dismiss()
        }
    }
}
