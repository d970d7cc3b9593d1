package app.background

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import org.robolectric.RuntimeEnvironment
import com.pelnotra.arcmusic.ui.background.AppBackgroundView
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 52, last step: the applied image becomes the app background; earlier images are removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageBackgroundTest {
    @Test
    fun appliedImageBecomesTheBackgroundOverTheThemeColours() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val dir = File(context.filesDir, "theme_background").apply { mkdirs() }
        val old = File(dir, "old.jpg").apply { writeText("old") }
        val chosen = File(dir, "chosen.jpg").apply { writeText("new") }

        ThemeBackgroundStore.setBackgroundImage(context, chosen.path)

        val settings = ThemeBackgroundStore.settingsFlow(context).first() as AppBackgroundSettings
        assertEquals(ImageFileSource(chosen.path), settings.activeSource)
        assertTrue(chosen.exists())
        assertFalse(old.exists())
        val style = BitmapBlur.resolveBackgroundStyle(context, settings) as ImageWithFallback
        assertEquals(chosen.path, style.filePath)
        // Until the file is loaded the view shows the theme's colours.
        val drawable = AppBackgroundView.createDrawable(style)
        assertTrue(drawable is ColorDrawable || drawable is LayerDrawable)
    }
}
