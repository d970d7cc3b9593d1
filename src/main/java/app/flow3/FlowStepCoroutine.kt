package app.flow3

import app.artwork.CoreUtils
import app.coroutines3.MusicSettings
import kotlinx.coroutines.flow.first
import app.library.SongQueries
import app.playback2.PlaybackConnection
import app.sync.MusicRepository
import app.sync.MusicRepository2
import app.sync.VisibleSongQueryOptions
import kotlin.coroutines.Continuation

suspend fun flowStepCoroutine(stepIndex: Int): Any? {
    when (stepIndex) {
        0 -> {
            return MusicSettings.musicFlow9.first()
        }
        // These steps only refresh the library, so they return Unit rather than loaded data.
        1, 2, 3, 4, 5 -> {
            MusicRepository2.refreshLibrary()
            return Unit
        }
        6 -> {
            // Throws ClassCastException if the state holds anything but a Number; a fractional
            // value is truncated by toInt.
            val genreValue = (MusicRepository2.genresFlow.value as Number).toInt()
            val queryOptions = MusicRepository2.videosFlow
            val showHidden = (queryOptions.value as VisibleSongQueryOptions).showHidden
            val showNoMedia = (queryOptions.value as VisibleSongQueryOptions).showNoMedia
            val songDao = app.sync.LibraryRepository.songDao
            // Picks the query variant passed to SongQueries for the stored setting
            val filter = when (genreValue) {
                // Stored value 2, like any value not listed, falls back to variant 7.
                0 -> 5
                1 -> 12
                3 -> 6
                4 -> 4
                5 -> 1
                6 -> 8
                7 -> 10
                else -> 7
            }
            return CoreUtils.runWithFlagsResume(
                songDao.database,
                SongQueries(showHidden, showNoMedia, songDao, filter),
                true,
                false
            )
        }
        7 -> {
            return MusicRepository2.loadSongs()
        }
        8 -> {
            return MusicRepository2.observeAlbums().first()
        }
        9 -> {
            // Moved out (FlowStepCoroutineUnbuiltSteps.kt): nothing builds this step.
            error("step 9")
        }
        else -> {
            // Any index outside 0 through 9, including negatives, requests playback.
            return PlaybackConnection.playRequested(true)
        }
    }
}

/**
 * A library tab's pull-to-refresh block (CoreUtils.setupRefreshListener runs it): [step] picks
 * the body of flowStepCoroutine, 1 to 5 being the tabs' refresh. The first two arguments are the
 * compiled lambda's arity and completion.
 */
class FlowStepCoroutine(arity: Int, completion: Continuation<*>?, private val step: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = flowStepCoroutine(step)
}
