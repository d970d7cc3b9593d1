/*
 * Keeps the tag-editing state for one song as a state flow of EditSongTagsUiState, with a separate
 * shared flow for one-off events; the song's id comes from the saved state handle. The constructor
 * starts one of two coroutines, depending on whether the id is positive. onSongLoaded turns the
 * loaded song into form text and stores it as the saved baseline, and update applies form edits
 * and recomputes hasChanges against that baseline. Every state change is a compare-and-set retry
 * loop, so a concurrent change is never overwritten, and onCleared deletes any pending artwork
 * file.
 */
package app.library2;

import app.db.model.SongEntity;
import app.text.TextSearch;

import java.io.File;

public final class EditAlbumTagsViewModel extends androidx.lifecycle.ViewModel {
    public final long songId;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableState;
    public final kotlinx.coroutines.flow.StateFlow state;

    public final kotlinx.coroutines.flow.MutableSharedFlow events;
    public final kotlinx.coroutines.flow.SharedFlow eventFlow;

    /**
     * The form as last loaded from the database; it stays null until onSongLoaded runs, and while
     * it is null every form counts as unchanged.
     */
    public EditSongTagsForm lastSaved;

    public EditAlbumTagsViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle) {
        super();
        savedStateHandle.getClass();
        Long storedSongId = (Long) savedStateHandle.get("songId");
        // A missing id becomes 0, which takes the same path as any non-positive id below.
        long songId = storedSongId != null ? storedSongId : 0L;
        this.songId = songId;
        this.mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                new EditSongTagsUiState(
                        null,
                        null,
                        null,
                        new EditSongTagsForm(
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        ),
                        true,
                        false,
                        false,
                        null,
                        null,
                        null
                )
        );
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.mutableState);
        // No replay and no buffer: emit waits until every subscriber has taken the event, and an
        // event emitted while nobody collects is lost.
        this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.events);
        if (songId <= 0L) {
            Object oldState;
            EditSongTagsUiState updated;
            do {
                // Retries until the compare-and-set succeeds, so a change made by another thread
                // between the read and the write is not lost.
                oldState = this.mutableState.getValue();
                EditSongTagsUiState current = (EditSongTagsUiState) oldState;
                updated = EditSongTagsUiState.copy(
                        current,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        1007
                );
            } while (!this.mutableState.compareAndSet(oldState, updated));

            // A non-positive id first has its state changed in the loop above and then starts
            // coroutine kind 0; a positive id starts kind 1 instead.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackErrorCoroutine(
                            this,
                            null,
                            0
                    ));
        } else kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackErrorCoroutine(
                        this,
                        null,
                        1
                ));
    }

    public static EditSongTagsForm toFormState(
            EditAlbumTagsViewModel vm, SongEntity song) {
        // A blank title falls back to the song's display name.
        String rawTitle = song.title;
        String title = kotlin.text.StringsKt.isBlank(rawTitle) ? song.displayName : rawTitle;

        // Blank artist, album and album artist tags all become empty text.
        String artist = TextSearch.nullIfBlank(song.artist);
        String artistText = artist != null ? artist : "";
        String album = TextSearch.nullIfBlank(song.album);
        if (album == null) {
            album = "";
        }

        String albumArtist = TextSearch.nullIfBlank(song.albumArtist);
        if (albumArtist == null) {
            albumArtist = "";
        }

        // Missing numbers become empty text: a year of 1999 gives "1999", and a null disc number
        // gives "".
        Integer number = song.year;
        String year;
        if (number != null) {
            year = String.valueOf(number.intValue());
        } else {
            year = null;
        }

        if (year == null) {
            year = "";
        }

        number = song.discNumber;
        String discNumber;
        if (number != null) {
            discNumber = String.valueOf(number.intValue());
        } else {
            discNumber = null;
        }

        if (discNumber == null) {
            discNumber = "";
        }

        number = song.track;
        String track;
        if (number != null) {
            track = String.valueOf(number.intValue());
        } else {
            track = null;
        }

        if (track == null) {
            track = "";
        }

        EditSongTagsForm form = new EditSongTagsForm(title, artistText, album, albumArtist, year, discNumber, track);
        return form;
    }

    // Returns null for empty input, the number when it lies in 1..maxTrack, and -1 otherwise.
    public static Integer parseTrackNumber(int maxTrack, String value) {
        // Surrounding whitespace is ignored: with maxTrack 12, " 7 " gives 7, "13", "0" and "x"
        // give -1, and "   " gives null.
        String trimmed = kotlin.text.StringsKt.trim(value).toString();

        if (trimmed.length() == 0) {
            return null;
        }

        Integer number = kotlin.text.StringsKt.toIntOrNull(trimmed);
        if (number != null) {
            int intValue = number.intValue();
            return 1 <= intValue && intValue <= maxTrack ? number : -1;
        }
        return -1;
    }

    @Override
    public final void onCleared() {
        EditSongTagsUiState current = (EditSongTagsUiState) this.mutableState.getValue();
        String pendingArtworkPath = current.pendingArtworkPath;
        // The file is deleted only when a non-blank artwork path is pending, and any failure to
        // delete it is ignored.
        if (pendingArtworkPath != null && !kotlin.text.StringsKt.isBlank(pendingArtworkPath)) {
            try {
                new File(pendingArtworkPath).delete();
            } catch (Throwable ignored) {
            }
        }
    }

    public final void update(kotlin.jvm.functions.Function1 transform) {
        kotlinx.coroutines.flow.MutableStateFlow sharedFlow;
        Object oldValue;
        EditSongTagsUiState updatedState;
        do {
            sharedFlow = this.mutableState;
            oldValue = sharedFlow.getValue();
            EditSongTagsUiState current = (EditSongTagsUiState) oldValue;
            EditSongTagsForm currentForm = current.form;
            // The transform may run more than once if the compare-and-set fails, so it must not
            // have side effects.
            EditSongTagsForm updated = (EditSongTagsForm) transform.invoke(currentForm);
            String pendingArtworkPath = current.pendingArtworkPath;
            EditSongTagsForm baseline = this.lastSaved;
            boolean unchangedForm = baseline != null ? kotlin.jvm.internal.Intrinsics.areEqual(updated, baseline) : true;

            boolean hasChanges = true;
            // hasChanges is false only when the form matches the baseline and no artwork is
            // pending, so setting the year back to its saved text with no new artwork clears it.
            if (unchangedForm && (pendingArtworkPath == null || kotlin.text.StringsKt.isBlank(pendingArtworkPath))) {
                hasChanges = false;
            }

            Integer trackError = null;
            // Each field keeps its error only while its text is unchanged, so editing the year
            // clears the year error but keeps the disc and track errors.
            Integer yearError = updated.year.equals(currentForm.year) ? current.yearErrorRes : null;
            Integer discNumberError = updated.discNumber.equals(currentForm.discNumber) ? current.discNumberErrorRes : null;
            if (updated.track.equals(currentForm.track)) {
                trackError = current.trackErrorRes;
            }

            updatedState = EditSongTagsUiState.copy(
                    current, null,
                    null,
                    null,
                    updated,
                    false,
                    hasChanges,
                    yearError,
                    discNumberError,
                    trackError,
                    55
            );
        } while (!sharedFlow.compareAndSet(oldValue, updatedState));

    }

    /**
     * The song as the database now holds it: the form shows its tags, and they become the saved
     * baseline that hasChanges compares with.
     */
    public final void onSongLoaded(SongEntity song) {
        EditSongTagsForm form = toFormState(this, song);
        // The baseline is stored before the state is published, so any update that sees the loaded
        // form also compares against it.
        this.lastSaved = form;
        Object oldValue;
        EditSongTagsUiState updated;
        do {
            oldValue = this.mutableState.getValue();
            updated = EditSongTagsUiState.copy((EditSongTagsUiState) oldValue, song, null, null, form, false, false, null, null, null, 934);
        } while (!this.mutableState.compareAndSet(oldValue, updated));
    }

}
