/*
 * Adapts one iterator to Sequence; every iterator() call returns that same object, so the elements
 * are walked once.
 */
package app.sequence;

import java.util.Iterator;

public final class IterableSequence implements Sequence {
    public final Iterator iterator;

    public IterableSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
