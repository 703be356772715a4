/*
 * SequenceIterator calls map on each value to make the next; null ends the sequence.
 */
package app.mapping;

import app.functions.Transform;

/** Maps one value to another. */
public interface ItemMapper extends Transform {
    Object map(Object item);
}
