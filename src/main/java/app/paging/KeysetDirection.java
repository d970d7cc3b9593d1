/*
 * Which side of an anchor row a keyset page covers.
 */
package app.paging;

public enum KeysetDirection {
    Before,
    After,
    Around;
}
