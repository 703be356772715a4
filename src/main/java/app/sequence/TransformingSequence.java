/*
 * Pairs a receiver with a transformer, and kind decides iteration: 0 gives a MappingIterator that
 * maps elements through the transformer, and any other value gives a SequenceIterator over this
 * sequence.
 */
package app.sequence;

import app.functions.Transform;
import app.iteration.SequenceIterator;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {
    public final int kind;
    public final Object receiver;
    public final Transform transformer;

    public TransformingSequence(Object obj, Transform transformer, int kind) {
        this.kind = kind;
        this.receiver = obj;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MappingIterator(this);
            default:
                return new SequenceIterator(this);
        }
    }
}
