package app.sequence;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FlowUtils {
    private FlowUtils() {
    }

    /** Runs the sequence to its end and keeps every element. */
    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
