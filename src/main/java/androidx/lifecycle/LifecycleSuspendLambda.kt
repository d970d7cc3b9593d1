/*
 * Runs one captured body as a suspend function, picked by kind; kind 1 saves edited song tags. It
 * marks the view model's state as loading, builds a tag-edit request from the captured song, form
 * and three nullable ints, and sends it to the repository. It then writes either the saved song
 * and form or just the cleared flag into the state before emitting an event. Every other kind
 * throws IllegalStateException.
 */
package androidx.lifecycle

import app.library2.EditAlbumTagsViewModel
import app.library2.EditSongTagsUiState
import app.library2.FailureResult
import library.TagsSaved
import app.db.model.SongEntity
import app.playback3.PlaybackConnector
import app.resource.Failure
import app.resource.SuccessResult
import app.sync.SongTagRepository
import app.sync.SongTagsEditInput as SongTagRequest

/**
 * Suspend lambda shared by several callers; [kind] selects which body runs
 * and the six value fields hold what that body captured.
 */
class LifecycleSuspendLambda(
    var self: Any?,
    var sec: Any?,
    var third: Any?,
    var fourth: Any?,
    val fifth: Any?,
    val last: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * The form Java callers build, with the unused completion of a fresh suspend lambda.
     */
    constructor(
        self: Any?,
        sec: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        last: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        kind: Int,
    ) : this(self, sec, third, fourth, fifth, last, kind)


    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        // The argument p1 is ignored; every input comes from the fields captured at construction.
        when (kind) {
            // Saves the edited song tags and reports the outcome
            1 -> {
                val songTags = third as EditSongTagsUiState
                val tags = songTags.form
                val eventFlow = self as EditAlbumTagsViewModel
                val events = eventFlow.events
                @Suppress("UNCHECKED_CAST") val state = eventFlow.mutableState as kotlinx.coroutines.flow.MutableStateFlow<EditSongTagsUiState>
                // Each compare-and-set loop rereads the current value and retries until no other
                // writer changed it in between, so concurrent updates to other fields are not
                // lost.
                do {
                    val modStash = state.value
                } while (!state.compareAndSet(modStash, modStash.copy(isLoading = true)))
                // The fourth, fifth and last fields fill the request's three nullable Int slots in
                // that order; a non-Int value there throws ClassCastException.
                val req = SongTagRequest(
                    (sec as SongEntity).id,
                    tags.title,
                    tags.artist,
                    tags.album,
                    tags.albumArtist,
                    fourth as Int?,
                    fifth as Int?,
                    last as Int?,
                    songTags.pendingArtworkPath
                )
                val cpState = SongTagRepository.INSTANCE.editSongTags(
                    req,
                    PlaybackConnector.playbackController.mediaFetcher
                )
                when (cpState) {
                    is SuccessResult -> {
                        val edits = cpState.value as SongEntity
                        // If toFormState yields null, the state update below falls back to the
                        // form that was submitted.
                        eventFlow.lastSaved = EditAlbumTagsViewModel.toFormState(eventFlow, edits)
                        do {
                            val modStash = state.value
                        } while (!state.compareAndSet(
                                modStash,
                                modStash.copy(song = edits, form = eventFlow.lastSaved ?: tags, isLoading = false)
                            ))
                        // TagsSaved is emitted only after the state already holds the returned
                        // song with loading cleared.
                        events.emit(TagsSaved)
                    }
                    is Failure -> {
                        do {
                            val modStash = state.value
                        } while (!state.compareAndSet(modStash, modStash.copy(isLoading = false)))
                        // Loading is cleared before the failure is emitted, so collectors never
                        // see a failure while loading is still shown.
                        events.emit(FailureResult(cpState.resource))
                    }
                }
                return Unit
            }
            // The other kinds (lifecycle and DataStore library bodies, the playback engine's steps) are in
            // LifecycleSuspendSteps; no app code builds them here.
            else -> throw IllegalStateException("Unknown LifecycleSuspendLambda kind $kind")
        }
    }
}
