package app.collection;

/**
 * The cover a collection header shows: an artwork request (ArtworkCollection) or a playlist cover
 * model (PlaylistCollection).
 */
public sealed interface CollectionItem2 permits ArtworkCollection, PlaylistCollection {
}
