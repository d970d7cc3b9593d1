/*
 * Wraps one artwork request as a collection item. Equality, hash and text form all come from that
 * request, so two wrappers around equal requests compare equal and hash alike.
 */
package app.collection;

import app.artwork.ArtworkRequest;

public final class ArtworkCollection implements CollectionItem2 {

    public final ArtworkRequest request;

    public ArtworkCollection(ArtworkRequest request) {
        this.request = request;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ArtworkCollection) {
                ArtworkCollection that = (ArtworkCollection) o;
                if (request.equals(that.request)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() { return request.hashCode(); }

    @Override
    public final String toString() { return "Artwork(request=" + request + ")"; }
}
