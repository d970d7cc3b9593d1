package app.flow3;

/**
 * The audio focus the service holds: none requested, granted, lost for good, or lost for a while.
 */
public enum FocusLoss {
    None,
    Granted,
    Loss,
    TransientLoss
}
