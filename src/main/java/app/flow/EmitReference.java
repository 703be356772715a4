/*
 * A singleton reference to the collector's emit method, callable as a three-argument suspend
 * function taking a collector, a value and a completion.
 */
package app.flow;

import functions.SuspendFunction3;

import runtime.FunctionReferenceBase;

import stream.FlowCollector;

import frames.Completion;

public final class EmitReference extends FunctionReferenceBase implements SuspendFunction3 {
    public static final EmitReference INSTANCE = new EmitReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override // functions.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Completion completion) {
        // A first argument that is not a FlowCollector throws ClassCastException. Whatever emit
        // returns, including a suspension marker, is passed back as is.
        return ((FlowCollector) obj).emit(obj2, completion);
    }

    public EmitReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
