/*
 * Adapts a suspending emitter to the flow collector interface and forwards each value to it.
 */
package app.flow;

import channels.SuspendingEmitter;

import stream.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import frames.Completion;

public final class FlowCollectorAdapter implements FlowCollector {
    public final SuspendingEmitter delegate;

    public FlowCollectorAdapter(SuspendingEmitter suspendingEmitter) {
        this.delegate = suspendingEmitter;
    }

    @Override // stream.FlowCollector
    public final Object emit(Object obj, Completion completion) {
        Object result = this.delegate.emit(obj, completion);
        // The emitter's own result is replaced by Unit unless it is the suspension marker, which
        // is passed on so that the caller suspends.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
