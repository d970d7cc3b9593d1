package text

/**
 * Tag text as shown: surrounding whitespace dropped, and blank or "<unknown>" (MediaStore's
 * placeholder) read as no value.
 */
object TextCleaner {
    @JvmStatic
    fun clean(value: String?): String? {
        val trimmed = value?.trim() ?: return null
        return if (trimmed.isEmpty() || trimmed.equals("<unknown>", ignoreCase = true)) null else trimmed
    }
}
