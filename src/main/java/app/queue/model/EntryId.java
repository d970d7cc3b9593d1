package app.queue.model;

import app.queue.QueueSelection;

/**
 * A replaced queue starts at (keeps playing) the entry whose id is value: the start a queue
 * replacement carries as a ValueCommand.
 */
public final class EntryId implements QueueSelection {
    public final String value;

    public EntryId(String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EntryId && value.equals(((EntryId) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
