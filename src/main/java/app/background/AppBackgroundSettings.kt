package app.background

/** Where the user's background comes from: the theme's own colours, or a chosen image file. */
sealed interface BackgroundSource

/** No image: the theme's colours make the background. */
object NoBackgroundSource : BackgroundSource

/** The prepared (cropped, blurred) image file at filePath. */
data class ImageFileSource(@JvmField val filePath: String) : BackgroundSource

/** The stored background settings. */
data class AppBackgroundSettings(@JvmField val activeSource: BackgroundSource) {
    companion object {
        /** The theme's colours, no image. */
        @JvmField
        val DEFAULT = AppBackgroundSettings(NoBackgroundSource)
    }
}

/** How the source kind is stored under "source_type". */
enum class BackgroundSourceType(val storageValue: String) {
    None("none"),
    Image("image"),
}
