package result

import android.content.Context

/** The end of an action a screen waits for: done, or failed with a message for the user. */
sealed class Outcome {
    object Success : Outcome()

    class Failure(val text: Text) : Outcome()

    /** A message given by its string resource. */
    class Text(private val resId: Int) {
        fun asString(context: Context): String = context.getString(resId)
    }
}
