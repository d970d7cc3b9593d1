/*
 * Keeps the app background choice in a preferences DataStore. setBackgroundImage records an image
 * source and its path, then prunes other files in the theme_background directory. settingsFlow and
 * toSettings expose the stored values, and paths are compared in canonical form, falling back to
 * absolute form.
 */
package app.background

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

object ThemeBackgroundStore {

    private val Context.settingsDataStore by preferencesDataStore(
        name = "app_background_settings",
    )

    private val KEY_SOURCE_TYPE = stringPreferencesKey("source_type")
    private val KEY_IMAGE_FILE_PATH = stringPreferencesKey("image_file_path")

    /**
     * Each DataStore emission is handed to SuspendDispatch with kind 0 and this object, which
     * decides what is emitted.
     */
    fun settingsFlow(context: Context): Flow<Any?> =
        flow { context.settingsDataStore.data.collect(SuspendDispatch(this, 0, this@ThemeBackgroundStore)) }

    suspend fun setBackgroundImage(context: Context, filePath: String) {
        context.settingsDataStore.edit {
            it[KEY_SOURCE_TYPE] = BackgroundSourceType.Image.storageValue
            it[KEY_IMAGE_FILE_PATH] = filePath
        }
        // The new path is normalized the same way as the listed files so that the current image is
        // not deleted by the cleanup below.
        val currentPath = canonicalOrAbsolute(File(filePath))
        val backgroundDir = File(context.filesDir, "theme_background")
        backgroundDir.mkdirs()
        // listFiles returns null when the directory cannot be read, and then nothing is deleted;
        // only files passing BackgroundFileFilter(0) are considered.
        backgroundDir.listFiles(BackgroundFileFilter(0))?.forEach { file ->
            if (canonicalOrAbsolute(file) != currentPath) {
                // Delete failures are ignored because the settings edit has already been
                // committed.
                runCatching { file.delete() }
            }
        }
    }

    /** The settings stored in prefs: an image when the type is image and a path is set. */
    fun toSettings(prefs: Preferences): AppBackgroundSettings {
        val path = prefs[KEY_IMAGE_FILE_PATH]
        return if (prefs[KEY_SOURCE_TYPE] == BackgroundSourceType.Image.storageValue && !path.isNullOrBlank()) {
            AppBackgroundSettings(ImageFileSource(path))
        } else {
            AppBackgroundSettings.DEFAULT
        }
    }

    private fun canonicalOrAbsolute(file: File): String {
        return runCatching { file.canonicalPath }.getOrElse { file.absolutePath }
    }
}
