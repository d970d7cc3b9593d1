package app.lyrics;

/**
 * One-off requests from LyricsViewModel to LyricsFragment: ShowMessage, OpenLyricsEditor,
 * OpenLyricsSearch, OpenImportPicker or ConfirmImportOverwrite.
 */
public interface UiEvent {
}
