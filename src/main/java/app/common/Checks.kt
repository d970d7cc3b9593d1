package app.common

import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.Preconditions

/** Play services' argument checks under the names the measurement code calls them by. */
object Checks {
    /** The string itself; an empty or null string throws IllegalArgumentException. */
    @JvmStatic
    fun notEmpty(value: String?): String = Preconditions.checkNotEmpty(value)

    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = Objects.equal(first, second)
}
