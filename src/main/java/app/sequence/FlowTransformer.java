package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

/**
 * Two lazy sequences under one class. Kind 1 maps each element of a sequence (first) through a
 * function (second). Kind 2 generates one: first gives the first element, second the next one from
 * the last, until null (as Regex.findAll does with find and MatchResult.next).
 */
public final class FlowTransformer implements Sequence {
    public final Sequence sequence;

    public FlowTransformer(Object first, Object second, int kind) {
        if (kind == 1) {
            this.sequence = new TransformingSequence((Sequence) first, (Function1) second);
        } else {
            this.sequence = SequencesKt.generateSequence((Function0) first, (Function1) second);
        }
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
