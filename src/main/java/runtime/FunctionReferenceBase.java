/*
 * Passes arity up to LambdaBase, where Intrinsics.markFunctionArity reads it.
 */
package runtime;

/** A function object made from a reference to a named method. */
public abstract class FunctionReferenceBase extends LambdaBase {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity);
    }
}
