package app.rating

import com.pelnotra.arcmusic.R

/**
 * A tag the user can tick on the rate sheet: label is shown on its chip, mailText goes into the
 * feedback mail.
 */
enum class RateTag(val label: Int, @JvmField val mailText: String) {
    CRASHES(R.string.rate_tag_crashes, "#Crashes"),
    PLAYBACK(R.string.rate_tag_playback, "#Playback"),
    MISSING_SONGS(R.string.rate_tag_missing_songs, "#MissingSongs"),
    HARD_TO_USE(R.string.rate_tag_hard_to_use, "#HardToUse"),
    DESIGN(R.string.rate_tag_design, "#Design"),
    MORE_THEMES(R.string.rate_tag_more_themes, "#MoreThemes"),
    MORE_FEATURES(R.string.rate_tag_more_features, "#MoreFeatures"),
    LYRICS(R.string.rate_tag_lyrics, "#Lyrics"),
    WIDGETS(R.string.rate_tag_widgets, "#Widgets"),
}
