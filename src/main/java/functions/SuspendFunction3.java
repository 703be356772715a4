/*
 * The Completion is passed as a third argument for the call to resume.
 */
package functions;

import frames.Completion;

/** A function of two arguments and the completion it resumes. */
public interface SuspendFunction3 {
    Object invoke(Object first, Object second, Completion completion);
}
