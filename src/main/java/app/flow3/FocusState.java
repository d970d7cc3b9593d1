package app.flow3;

/**
 * Where the focus controller stands with its own pause and resume: nothing pending, pausing or
 * resuming, or paused by a transient loss and waiting for focus to come back.
 */
public enum FocusState {
    None,
    Pausing,
    Resuming,
    WaitingForGain
}
