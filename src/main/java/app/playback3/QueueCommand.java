package app.playback3;

/**
 * A request to the queue player: transport controls, seeks and queue edits. The player and the
 * session controller tell the commands apart by their classes.
 */
public interface QueueCommand {

    /** Play or pause, from the notification or a widget ([source] tells which). */
    final class Toggle implements QueueCommand {
        public final String source;

        public Toggle(String source) {
            this.source = source;
        }
    }

    /** Skip to the next item, from the notification or a widget. */
    final class Next implements QueueCommand {
        public final String source;

        public Next(String source) {
            this.source = source;
        }
    }

    /** Back to the previous item, from the notification or a widget. */
    final class Previous implements QueueCommand {
        public final String source;

        public Previous(String source) {
            this.source = source;
        }
    }

    /** Stop playback and close the notification. */
    final class Stop implements QueueCommand {
    }
}
