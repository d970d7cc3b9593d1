package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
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
            // generateSequence(seedFunction, nextFunction); its overloads are ambiguous from Java.
            Function0 seed = (Function0) first;
            Function1 next = (Function1) second;
            this.sequence = () -> new Iterator() {
                private Object item;
                private int state = -2; // -2 before the seed, -1 to compute, 0 done, 1 ready

                private void compute() {
                    item = state == -2 ? seed.invoke() : next.invoke(item);
                    state = item == null ? 0 : 1;
                }

                @Override
                public boolean hasNext() {
                    if (state < 0) compute();
                    return state == 1;
                }

                @Override
                public Object next() {
                    if (state < 0) compute();
                    if (state == 0) throw new java.util.NoSuchElementException();
                    Object result = item;
                    state = -1;
                    return result;
                }
            };
        }
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
