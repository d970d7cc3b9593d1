package app.resource;

/**
 * Outcome of a library operation: SuccessResult with the value, or Failure with the message to
 * show. Sealed, so a `when` over it needs no else branch.
 */
public sealed interface ResultState<T> permits SuccessResult, Failure {
}
