package app.playback3;

/**
 * A request on the session controller's channel: a submitted request, a restored queue or a finished detach.
 */
public interface LifecycleRegistry {
}
