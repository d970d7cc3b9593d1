package app.host

import app.util2.ToastUtils

/** Short messages the player shows about its queue. */
object ResultCallback {
    /** Shows the string resource as a toast. */
    @JvmStatic
    fun showMessage(resId: Int) {
        ToastUtils.showToastResId(ToastUtils.INSTANCE, resId)
    }
}
