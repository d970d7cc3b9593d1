/*
 * A checked exception with no fields or message of its own, told apart only by its type.
 */
package app.playback5;

public final class MetadataException extends Exception {
}
