/*
 * Runs a two-argument suspend function under a given coroutine context, with the thread context
 * switched for the length of the call.
 */
package app.flow;

import functions.SuspendFunction2;

import runtime.Intrinsics;

import util.Marker;

import threading.ThreadContextUtil;

import coroutines.CoroutineCtx;

import frames.Completion;

public abstract class FlowCoroutineUtil {
    public static final Marker NULL = new Marker(29, "NULL");

    public static final Object withCoroutineContext(CoroutineCtx coroutineCtx, Object obj, Object obj2, SuspendFunction2 suspendFunction2, Completion completion) {
        // The finally block restores the thread context even if invoke throws or returns a
        // suspension marker.
        Object threadContext = ThreadContextUtil.updateThreadContext(coroutineCtx, obj2);
        try {
            // The wrapper makes the function see coroutineCtx as its context, while its results
            // still reach the caller's completion.
            ContinuationWrapper continuationWrapper = new ContinuationWrapper(coroutineCtx, completion);
            Intrinsics.markFunctionArity(2, suspendFunction2);
            return suspendFunction2.invoke(obj, continuationWrapper);
        } finally {
            ThreadContextUtil.restoreThreadContext(coroutineCtx, threadContext);
        }
    }
}
