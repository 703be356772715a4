/*
 * Exposes the shared emit reference as a three-argument suspend function, marking its arity once
 * when the class initializes.
 */
package app.flow;

import functions.SuspendFunction3;

import runtime.Intrinsics;

public abstract class EmitFunctionHolder {
    public static final SuspendFunction3 emitFunction;

    static {
        EmitReference emitReference = EmitReference.INSTANCE;
        Intrinsics.markFunctionArity(3, emitReference);
        emitFunction = emitReference;
    }
}
