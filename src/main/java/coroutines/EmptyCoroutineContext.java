/*
 * Acts as the neutral element: get always returns null, and fold returns initial without calling
 * operation. plus returns the other context as it is, and minusKey returns this same object.
 */
package coroutines;

import functions.SuspendFunction2;

/** The context with no elements. */
public final class EmptyCoroutineContext implements CoroutineCtx {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public CoroutineElement get(ContextKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, SuspendFunction2 operation) {
        return initial;
    }

    @Override
    public CoroutineCtx plus(CoroutineCtx context) {
        return context;
    }

    @Override
    public CoroutineCtx minusKey(ContextKey key) {
        return this;
    }
}
