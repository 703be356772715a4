/*
 * emit takes one value and the Completion to continue into.
 */
package stream;

import frames.Completion;

/** Takes the values of a flow, one at a time. */
public interface FlowCollector {
    Object emit(Object value, Completion completion);
}
