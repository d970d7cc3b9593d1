package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.background.ThemeBitmapJob
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment

class ThemeImagePreviewCollector(private val fragment: MusicThemeImagePreviewFragment) {

    suspend fun collectProgress() {
        fc.o_2.h(fc.q0_2(fragment.progressFlow, 0), ThemeBitmapJob(fragment, null))
    }

    /**
     * Progress is collected only while the view is STARTED and is cancelled below it. It restarts
     * from the flow's current value.
     */
    suspend fun collectLifecycle() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectProgress() }
    }

}
