/*
 * Pairs a throwable with a coroutine context and acts exactly like that context. get, fold, plus
 * and minusKey all delegate to the wrapped context, and none of them reads the stored cause.
 */
package app.flow;

import functions.SuspendFunction2;

import coroutines.CoroutineCtx;
import coroutines.CoroutineElement;
import coroutines.ContextKey;

public final class CoroutineContextWrapper implements CoroutineCtx {
    public final Throwable cause;
    public final CoroutineCtx result;

    public CoroutineContextWrapper(Throwable th, CoroutineCtx coroutineCtx) {
        this.cause = th;
        this.result = coroutineCtx;
    }

    @Override // coroutines.CoroutineCtx
    public final CoroutineElement get(ContextKey contextKey) {
        return this.result.get(contextKey);
    }

    @Override // coroutines.CoroutineCtx
    public final Object fold(Object obj, SuspendFunction2 suspendFunction2) {
        return this.result.fold(obj, suspendFunction2);
    }

    @Override // coroutines.CoroutineCtx
    public final CoroutineCtx plus(CoroutineCtx coroutineCtx) {
        // The result comes straight from the delegate, so a context built with plus or minusKey no
        // longer carries the cause.
        return this.result.plus(coroutineCtx);
    }

    @Override // coroutines.CoroutineCtx
    public final CoroutineCtx minusKey(ContextKey contextKey) {
        return this.result.minusKey(contextKey);
    }
}
