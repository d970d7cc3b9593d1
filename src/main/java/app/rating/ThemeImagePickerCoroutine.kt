/*
 * Copies an image picked by URI into a new file under the app cache on the IO dispatcher, then
 * navigates from the theme screen to the crop screen, passing the copy's absolute path as
 * "arg_image_path".
 */
package app.rating

import android.net.Uri
import app.ui.common.AppHelpers
import androidx.core.os.bundleOf
import com.pelnotra.arcmusic.R.id as ResourceIds
import com.pelnotra.arcmusic.ui.settings.MusicThemeFragment
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeImagePickerCoroutine(
    private val fragment: MusicThemeFragment,
    private val uri: Uri,
) {
    private fun copyToCache(): File {
        val ctx = fragment.requireContext()
        // mkdirs is harmless when the folder already exists, so repeated picks reuse it.
        val dir = File(ctx.cacheDir, "theme_background_cache").apply { mkdirs() }
        // A random UUID gives each pick its own file name, so a new pick does not overwrite an
        // earlier copy.
        val file = File(dir, "picked_${UUID.randomUUID()}")
        // openInputStream may return null; the exception then leaves pick through withContext, so
        // no navigation happens.
        ctx.contentResolver.openInputStream(uri).use { input ->
            if (input == null) throw IllegalArgumentException("Unable to open selected image.")
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        return file
    }

    suspend fun pick() {
        // Both the content-resolver read and the disk write run off the main thread.
        val file = withContext(Dispatchers.IO) { copyToCache() }
        val args = bundleOf("arg_image_path" to file.absolutePath)
        AppHelpers.navigateWithDefaults(fragment, ResourceIds.musicThemeFragment, ResourceIds.action_musicThemeFragment_to_musicThemeImageCropFragment, args, null, 120)
    }
}
