package intrinsics;

/** COROUTINE_SUSPENDED is returned by a call that has suspended. */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
