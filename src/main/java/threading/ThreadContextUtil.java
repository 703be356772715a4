/*
 * Calls must pair up: each update returns the value to hand back to restore, and restores run in
 * reverse order. Example: update(A) returns null and update(B) returns A; then restore(A), then
 * restore(null).
 */
package threading;

import coroutines.CoroutineCtx;

/** Keeps a current value per thread while a call runs under a context. */
public final class ThreadContextUtil {
    public static final ThreadLocal<Object> current = new ThreadLocal<>();

    private ThreadContextUtil() {
    }

    /** Makes value current on this thread and returns the one it replaces. */
    public static Object updateThreadContext(CoroutineCtx context, Object value) {
        Object previous = current.get();
        current.set(value);
        return previous;
    }

    public static void restoreThreadContext(CoroutineCtx context, Object previous) {
        current.set(previous);
    }
}
