package app.common;

/**
 * Base of the analytics event objects: value holds the event's Firebase name, tag tells the kinds
 * that share this base apart.
 */
public abstract class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
