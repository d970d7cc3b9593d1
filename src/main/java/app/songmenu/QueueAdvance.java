/*
 * Two queue-advance outcomes: Next and End.
 */
package app.songmenu;

public enum QueueAdvance {
    Next,
    End
}
