package app.link;

/**
 * The media a RemoteTrackInfo refers to; RemoteTrackInfo only carries it.
 */
public final class LinkAttempt {
}
