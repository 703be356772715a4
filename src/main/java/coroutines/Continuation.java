/*
 * resumeWith delivers the outcome of a suspended call; getContext gives the context it runs in.
 */
package coroutines;

/** Where a suspended call resumes, and the context it runs in. */
public interface Continuation {
    CoroutineCtx getContext();

    void resumeWith(Object result);
}
