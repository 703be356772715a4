package coroutines;

/** The key a context element is looked up by. */
public interface ContextKey {
}
