package app.background

/** What a loaded background bitmap was made for: the view's size and the image file. */
data class ImageKey(@JvmField val width: Int, @JvmField val height: Int, @JvmField val filePath: String)
