package app.flow3;

/**
 * An event of the play history: a play started, or a played position worth saving.
 */
public interface ReleaseUriContinuation {
}
