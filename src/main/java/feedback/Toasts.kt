package feedback

import android.widget.Toast
import app.coroutines.AppGlobals

/** Short messages to the user. */
object Toasts {
    fun show(text: CharSequence) {
        Toast.makeText(AppGlobals.getAppContext(), text, Toast.LENGTH_SHORT).show()
    }
}
