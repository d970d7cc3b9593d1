package app.time

/**
 * Bounds for reading a decimal number digit by digit: the value may grow while it is below
 * limit, or equals limit and the next digit is at most lastDigit; past that it is overflowValue.
 */
class NumberLimits(
    @JvmField val allowSign: Boolean,
    @JvmField val limit: Long,
    @JvmField val lastDigit: Int,
    @JvmField val overflowValue: Long,
) {
    companion object {
        /** Signed numbers up to Long.MAX_VALUE; a larger one reads as Long.MAX_VALUE. */
        @JvmField
        val DEFAULT = NumberLimits(true, Long.MAX_VALUE / 10, (Long.MAX_VALUE % 10).toInt(), Long.MAX_VALUE)
    }
}
