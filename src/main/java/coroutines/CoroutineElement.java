package coroutines;

/** One element of a context, itself a context. */
public interface CoroutineElement extends CoroutineCtx {
}
