/*
 * A flow that can build a fused flow from a context and two integer settings.
 */
package app.flow;

import stream.Flow;

import coroutines.CoroutineCtx;

public interface FlowTransform extends Flow {
    Flow fuse(CoroutineCtx coroutineCtx, int i, int i2);
}
