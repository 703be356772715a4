/*
 * Contexts combine with plus and shrink with minusKey; fold passes an accumulator through each
 * element with operation.
 */
package coroutines;

import functions.SuspendFunction2;

/** A set of context elements, looked up by key. */
public interface CoroutineCtx {
    CoroutineElement get(ContextKey key);

    Object fold(Object initial, SuspendFunction2 operation);

    CoroutineCtx plus(CoroutineCtx context);

    CoroutineCtx minusKey(ContextKey key);
}
