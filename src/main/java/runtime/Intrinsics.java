/*
 * One static check, with no instances.
 */
package runtime;

import functions.SuspendFunction2;
import functions.SuspendFunction3;

/** Checks made before a function object is used with a given number of arguments. */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Throws ClassCastException unless function takes arity arguments. */
    public static void markFunctionArity(int arity, Object function) {
        // A LambdaBase is judged by its arity field alone; other objects pass only as
        // SuspendFunction2 for arity 2 or SuspendFunction3 for arity 3. Example: a LambdaBase of
        // arity 3 fails for arity 2 even if it also implements SuspendFunction2.
        boolean matches = function instanceof LambdaBase
                ? ((LambdaBase) function).arity == arity
                : arity == 2 ? function instanceof SuspendFunction2 : arity == 3 && function instanceof SuspendFunction3;
        if (!matches) {
            throw new ClassCastException(function + " cannot be cast to a function of arity " + arity);
        }
    }
}
