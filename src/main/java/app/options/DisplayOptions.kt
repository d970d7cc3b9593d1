package app.options

/**
 * A stored sort code split into what a list's sort button shows: type, the code of the pair's
 * first choice (which names the sort), and order, 0 for that first choice and 1 for its reverse.
 */
data class DisplayOptions(val type: Int, val order: Int) {
    companion object {
        @JvmStatic
        fun fromCode(code: Int) = DisplayOptions(code - code % 2, code % 2)
    }
}
