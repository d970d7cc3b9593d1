package app.toast

import app.util2.ToastUtils

/** A message shown as the app's one toast (ToastUtils replaces any toast still showing). */
object MessageToast {
    @JvmStatic
    fun show(text: CharSequence) = ToastUtils.showToast(text)
}
