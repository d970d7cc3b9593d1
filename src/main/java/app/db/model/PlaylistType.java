/*
 * Wraps a string value, with two shared instances for favorites and user-created playlists.
 */
package app.db.model;

public final class PlaylistType {
    public static final PlaylistType FAVORITES = new PlaylistType("FAVORITES");
    public static final PlaylistType USER_CREATED = new PlaylistType("USER_CREATED");

    public final String value;

    public PlaylistType(String value) {
        this.value = value;
    }
}
