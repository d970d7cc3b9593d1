/*
 * A single getter through which an implementer supplies its WindowPolicy.
 */
package app.coroutines;

public interface WindowPolicyProvider {
    WindowPolicy getWindowPolicy();
}
