package app.ui

import app.util2.ToastUtils

/** Shows a short message, one at a time (ToastUtils.showToast). */
object Toaster {
    fun show(text: CharSequence) {
        ToastUtils.showToast(text)
    }
}
