/*
 * Turns the web view's message-based lookups into suspending calls: each branch builds a
 * main-looper Handler whose callback holds the continuation. It then passes the web view a Message
 * aimed at that handler and suspends until the callback resumes with the reply.
 */
package app.library2

import android.os.Handler
import android.os.Looper
import android.os.Message
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the fragment's web view for the focused link (label 0) or image (otherwise)
 * and suspends until [MessageHandlerCallback] resumes with the reply.
 */
internal class WebViewRequestContinuation(
    private val fragment: OnlineCoverSearchFragment,
    private val label: Int,
) {
    internal suspend fun invoke(): Any? {
        when (label) {
            0 -> {
                // If the caller is cancelled while waiting, this call ends with a
                // CancellationException.
                return suspendCancellableCoroutine { continuation ->
                    val handler = Handler(
                        Looper.getMainLooper(),
                        MessageHandlerCallback(continuation, 0),
                    )
                    fragment.binding.webView.requestFocusNodeHref(Message.obtain(handler))
                }
            }
            else -> {
                return suspendCancellableCoroutine { continuation ->
                    val handler = Handler(
                        Looper.getMainLooper(),
                        MessageHandlerCallback(continuation, 1),
                    )
                    fragment.binding.webView.requestImageRef(Message.obtain(handler))
                }
            }
        }
    }
}
