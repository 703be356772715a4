/*
 * The arity is fixed at construction; Intrinsics reads it when checking a call.
 */
package runtime;

/** A function object that knows how many arguments it takes. */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
