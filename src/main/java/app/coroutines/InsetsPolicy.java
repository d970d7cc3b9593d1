/*
 * Two-value choice stored in WindowPolicy as its insetsPolicy.
 */
package app.coroutines;

public enum InsetsPolicy {
    HOST_HANDLES,
    FRAGMENT_HANDLES
}
