package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment

class HiddenFilesCollector(private val fragment: MusicHiddenFilesFragment) {

    suspend fun collectState() {
        // Collects only while the view is at least STARTED, and restarts after each return to that
        // state.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.themeState.collect(CoroutineBinder(24, fragment))
        }
    }

}
