/*
 * Wraps a completion with its own coroutine context: getContext reports the supplied context,
 * while resumeWith hands each result straight to the wrapped completion. That completion also
 * serves as the caller frame when stack frames are walked.
 */
package app.flow;

import coroutines.Continuation;
import coroutines.CoroutineCtx;

import frames.CoroutineStackFrame;
import frames.Completion;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final Completion completion;
    public final CoroutineCtx context;

    @Override // frames.CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        return this.completion;
    }

    @Override // coroutines.Continuation
    public final CoroutineCtx getContext() {
        return this.context;
    }

    @Override // coroutines.Continuation
    public final void resumeWith(Object obj) {
        // The result is passed on unchanged, whether it is a value or a failure.
        this.completion.resumeWith(obj);
    }

    public ContinuationWrapper(CoroutineCtx coroutineCtx, Completion completion) {
        this.completion = completion;
        this.context = coroutineCtx;
    }
}
