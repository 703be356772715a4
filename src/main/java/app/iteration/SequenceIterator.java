/*
 * Walks a TransformingSequence lazily. hasNext makes a value only while state is negative: the
 * receiver comes first, then the transformer applied to the last value. next hands that value out
 * and sets state to -1.
 */
package app.iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.mapping.ItemMapper;
import app.sequence.TransformingSequence;

/**
 * Yields the sequence's receiver as the seed, then each next value that its transformer makes
 * from the previous one, until a value is null.
 */
public final class SequenceIterator implements Iterator {
    public final TransformingSequence sequence;
    public Object nextItem;
    // -2 before the seed, -1 when the next value is still to be made, 1 ready, 0 done
    public int state = -2;

    public SequenceIterator(TransformingSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        if (state < 0) {
            // Example: receiver 1 and a mapper giving x+1 below 3, else null, yield 1, 2, 3 and
            // then stop; a null receiver yields nothing.
            nextItem = state == -2 ? sequence.receiver : ((ItemMapper) sequence.transformer).map(nextItem);
            state = nextItem == null ? 0 : 1;
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = -1;
        return nextItem;
    }
}
