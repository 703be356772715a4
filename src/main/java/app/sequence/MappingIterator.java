/*
 * Walks a TransformingSequence lazily: hasNext and next delegate to an inner SequenceIterator over
 * the source's receiver, and next passes each element through the source's transformer, used as an
 * ItemMapper.
 */
package app.sequence;

import java.util.Iterator;

import app.iteration.SequenceIterator;
import app.mapping.ItemMapper;

public final class MappingIterator implements Iterator {
    public final TransformingSequence source;
    public final Iterator iterator;

    public MappingIterator(TransformingSequence transformingSequence) {
        this.source = transformingSequence;
        Object obj = transformingSequence.receiver;
        // The receiver is cast to TransformingSequence, so construction throws ClassCastException
        // when it holds another type.
        this.iterator = new SequenceIterator((TransformingSequence) obj);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((ItemMapper) this.source.transformer).map(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
