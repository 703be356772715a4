package frames;

import coroutines.Continuation;

/** The continuation a suspended call completes into, also a stack frame. */
public interface Completion extends Continuation, CoroutineStackFrame {
}
