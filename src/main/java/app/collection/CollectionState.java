/*
 * Declares no members, so any class can implement it without providing a method.
 */
package app.collection;

public interface CollectionState {
}
