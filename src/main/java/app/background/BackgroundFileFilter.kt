package app.background

import java.io.File
import java.io.FileFilter

/** Kind 0: the regular files of a folder (the stored background images), not its folders. */
class BackgroundFileFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = file.isFile
}
