package app.media;

/**
 * The two halves a session connector is made of: the player host and the media session it
 * publishes to.
 */
public final class MediaParts {
    public final Object player;
    public final Object session;

    public MediaParts(Object player, Object session) {
        this.player = player;
        this.session = session;
    }
}
