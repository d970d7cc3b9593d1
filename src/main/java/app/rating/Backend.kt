package app.rating

/** The group of tags the rate sheet offers for a rating: none, what went wrong, or what to add. */
enum class Backend(val tags: List<RateTag>) {
    NONE(emptyList()),
    QUALITY(listOf(RateTag.CRASHES, RateTag.PLAYBACK, RateTag.MISSING_SONGS, RateTag.HARD_TO_USE, RateTag.DESIGN)),
    SUGGESTION(listOf(RateTag.MORE_THEMES, RateTag.MORE_FEATURES, RateTag.LYRICS, RateTag.WIDGETS, RateTag.DESIGN)),
}
