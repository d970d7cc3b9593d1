package app.media;

/** A controller whose loading is started from a coroutine. */
public interface MediaController {
    void onLoad();
}
