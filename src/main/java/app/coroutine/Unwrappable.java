/*
 * Declares one method that returns another Unwrappable to the caller.
 */
package app.coroutine;

public interface Unwrappable {

   Unwrappable unwrap();
}
