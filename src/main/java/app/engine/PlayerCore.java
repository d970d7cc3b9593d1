package app.engine;

/**
 * What a player backend reports to once its player is prepared: start tells it playback can
 * begin (the backend has already marked the start as pending).
 */
public interface PlayerCore {
    void start();
}
