/*
 * An empty fb.f_2 implementation that declares no members of its own.
 */
package app.datastore;

public final class EmptyKey implements fb.f_2 {
}
