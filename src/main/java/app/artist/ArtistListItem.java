/*
 * Immutable pairing of a BaseTask with an int position, both fixed by the constructor.
 */
package app.artist;

import app.coroutines.BaseTask;

public final class ArtistListItem {
    public final BaseTask item;
    public final int position;

    public ArtistListItem(BaseTask baseTask, int position) {
        this.position = position;
        this.item = baseTask;
    }
}
