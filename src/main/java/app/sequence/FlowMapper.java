package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

/**
 * The elements of a sequence for which the predicate gives sendWhen: filter (true) or filterNot
 * (false).
 */
public final class FlowMapper implements Sequence {
    public final Sequence filtered;

    public FlowMapper(Sequence source, boolean sendWhen, Function1 predicate) {
        this.filtered = new FilteringSequence(source, sendWhen, predicate);
    }

    @Override
    public Iterator iterator() {
        return this.filtered.iterator();
    }
}
