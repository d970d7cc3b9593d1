package app.flow3

import app.coroutines3.MusicSettingsFlow
import app.coroutines3.ResumePlaybackSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

/**
 * Reads the resume-playback settings (whether a song resumes where it stopped, and how long a
 * song must be for that) as they are stored now. The arguments are the compiled lambda's arity,
 * its completion and its variant; none changes what it reads.
 */
class ResumeSettingsLambda(arity: Int, completion: Continuation<*>?, variant: Int) : suspend () -> ResumePlaybackSettings {
    override suspend fun invoke(): ResumePlaybackSettings =
        MusicSettingsFlow.musicSettingsFlow.first() as ResumePlaybackSettings
}
