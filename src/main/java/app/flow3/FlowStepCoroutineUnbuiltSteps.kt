package app.flow3

import app.sync.MusicRepository2

/**
 * Step 9 of flowStepCoroutine (the artist list load), moved out as it stood: no caller builds that
 * step and the repository has no artist list loader. Kept out of the build (README).
 */
suspend fun flowStepCoroutineStep9(): Any? {
            return MusicRepository2.loadArtists()
}
