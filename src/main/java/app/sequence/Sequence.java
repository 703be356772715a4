/*
 * Values are produced by the returned Iterator as it is walked.
 */
package app.sequence;

import java.util.Iterator;

/** A lazily produced series of values. */
public interface Sequence {
    Iterator iterator();
}
