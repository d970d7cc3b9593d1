/*
 * Wraps one playlist cover model as a collection item. Equality, hash and text form come from the
 * model, so wrappers around equal models compare equal and hash alike.
 */
package app.collection;

import app.artwork.PlaylistCoverModel;

public final class PlaylistCollection implements CollectionItem2 {

    public final PlaylistCoverModel model;

    public PlaylistCollection(PlaylistCoverModel model) {
        this.model = model;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaylistCollection) {
                PlaylistCollection that = (PlaylistCollection) o;
                if (model.equals(that.model)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() { return model.hashCode(); }

    @Override
    public final String toString() { return "Playlist(model=" + model + ")"; }
}
