package app.menu;

/** The kinds of list a selection screen selects from, in the order the screen's argument codes them. */
public enum Handler2 {
    HOME_PLAYLISTS,
    HOME_FOLDERS,
    HOME_ALBUMS,
    HOME_ARTISTS,
    COLLECTION_SONGS
}
