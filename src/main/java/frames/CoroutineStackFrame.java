/*
 * getCallerFrame moves one frame up toward the caller.
 */
package frames;

/** A frame of a suspended call stack. */
public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
