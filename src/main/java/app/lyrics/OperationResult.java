package app.lyrics;

/** How saving in the lyrics editor ended: OperationSaved, or FailureState with its message. */
public interface OperationResult {
}
