/*
 * CoroutineCtx.fold takes one as operation; Intrinsics checks arity 2 against it.
 */
package functions;

/** A function of two arguments. */
public interface SuspendFunction2 {
    Object invoke(Object first, Object second);
}
