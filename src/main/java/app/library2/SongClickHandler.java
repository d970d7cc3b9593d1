package app.library2;

/** What a song row calls with its song when it is tapped or its more button is: a callback of one argument. */
public interface SongClickHandler extends functions.Task {
}
