/*
 * emit gets the value and the Completion it continues into.
 */
package channels;

import frames.Completion;

/** Sends values on, suspending when it cannot take one yet. */
public interface SuspendingEmitter {
    Object emit(Object value, Completion completion);
}
