package app.background

/** How the app background is drawn: a plain colour, a top gradient, or an image. */
sealed interface BackgroundStyle

/** One colour over the whole view. */
data class SolidColor(@JvmField val color: Int) : BackgroundStyle

/** A gradient from startColor (top right) to endColor (bottom left) over baseColor. */
data class TopGradientBackground(
    @JvmField val startColor: Int,
    @JvmField val endColor: Int,
    @JvmField val baseColor: Int,
) : BackgroundStyle

/** The image at filePath; fallback shows until it is loaded, and wherever it cannot be. */
data class ImageWithFallback(
    @JvmField val filePath: String,
    @JvmField val fallback: BackgroundStyle,
) : BackgroundStyle
