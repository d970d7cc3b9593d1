package app.playback3;

/**
 * Playback part of a queue replacement that keeps playing the entry whose id is value.
 */
public final class ValueCommand implements PlaybackCommand {
    public final String value;

    public ValueCommand(String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ValueCommand && value.equals(((ValueCommand) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "Value(value=" + value + ")";
    }
}
