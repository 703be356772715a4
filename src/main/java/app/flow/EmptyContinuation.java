/*
 * A shared continuation with an empty coroutine context that discards whatever result it is
 * resumed with.
 */
package app.flow;

import coroutines.Continuation;
import coroutines.CoroutineCtx;
import coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override // coroutines.Continuation
    public final CoroutineCtx getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Resuming has no effect, so it can be resumed any number of times.
     */
    @Override // coroutines.Continuation
    public final void resumeWith(Object obj) {
    }
}
