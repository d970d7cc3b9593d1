/*
 * Screens as event values; getValue gives the lowercase, underscore-separated string written as an
 * analytics parameter, for example "albums_detail" for AlbumsDetail. Premium and Theme send the
 * same strings as the matching RatePromptTrigger constants.
 */
package app.analytics;

public enum ScreenType implements EventValue {
    Access("access"),
    Premium("premium"),
    PremiumPurchased("premium_purchased"),
    Songs("songs"),
    Playlists("playlists"),
    Folders("folders"),
    Albums("albums"),
    Artists("artists"),
    Search("search"),
    Settings("settings"),
    PlaylistsDetailFavorites("playlists_detail_favorites"),
    PlaylistsDetailRecentlyAdded("playlists_detail_recently_added"),
    PlaylistsDetailRecently("playlists_detail_recently"),
    PlaylistsDetailMost("playlists_detail_most"),
    PlaylistsDetailCustom("playlists_detail_custom"),
    FoldersDetail("folders_detail"),
    AlbumsDetail("albums_detail"),
    ArtistsDetail("artists_detail"),
    EditTagsSong("edit_tags_song"),
    EditTagsAlbum("edit_tags_album"),
    Theme("theme"),
    ThemePreview("theme_preview"),
    ResumePlayback("resume_playback"),
    FastForwardRewindTime("fast_forward_rewind_time"),
    FilterAudio("filter_audio"),
    HiddenFiles("hidden_files"),
    PlayerArtwork("player_artwork"),
    PlayerLyrics("player_lyrics"),
    /**
     * The logged string is "player_edit_lyrics", so analytics data carries that text, not the
     * constant's name.
     */
    LyricsEdit("player_edit_lyrics"),
    ArtworkSearch("artwork_search"),
    LyricsSearch("lyrics_search");

    public final String value;

    private ScreenType(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
