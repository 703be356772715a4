/*
 * Calls a two-argument suspend function through FlowCoroutineUtil.withCoroutineContext and checks
 * the context, caller frame and thread value it sees. It also checks that FlowCollectorAdapter
 * turns a (value, completion) function into a FlowCollector. Recorder serves as the outer
 * completion and records every result it is resumed with, so each test reads what reached the
 * caller from its list.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.flow.ContinuationWrapper;
import app.flow.CoroutineContextWrapper;
import app.flow.EmitFunctionHolder;
import app.flow.FlowAbortException;
import app.flow.FlowCollectorAdapter;
import app.flow.FlowCoroutineUtil;
import app.flow.IncrementFunction;

import coroutines.CoroutineCtx;
import coroutines.EmptyCoroutineContext;

import frames.Completion;
import frames.CoroutineStackFrame;

import functions.SuspendFunction2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;

import stream.FlowCollector;

import threading.ThreadContextUtil;

/** Calls run under a coroutine context, and values emitted through a collector. */
public class FlowTest {
    /**
     * Completion with an empty context and no caller frame; resumeWith appends, so results.get(0)
     * is the first value handed back to it.
     */
    static final class Recorder implements Completion {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineCtx getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }

        @Override
        public CoroutineStackFrame getCallerFrame() {
            return null;
        }
    }

    @Test
    public void runsAFunctionUnderTheGivenContextAndRestoresTheThreadValue() {
        Recorder completion = new Recorder();
        CoroutineCtx context = new CoroutineContextWrapper(new RuntimeException(), EmptyCoroutineContext.INSTANCE);
        // The function resumes its continuation at once and still returns COROUTINE_SUSPENDED, so
        // its text reaches completion through resumeWith and not as the return value;
        // ThreadContextUtil.current is read during the call.
        SuspendFunction2 function = (value, continuation) -> {
            ContinuationWrapper wrapper = (ContinuationWrapper) continuation;
            assertSame(context, wrapper.getContext());
            assertSame(completion, wrapper.getCallerFrame());
            wrapper.resumeWith(value + " " + ThreadContextUtil.current.get());
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        };
        // The expected "value inside" shows the roles of the arguments: "value" is passed to the
        // function and "inside" is the thread value it sees during the call.
        Object result = FlowCoroutineUtil.withCoroutineContext(context, "value", "inside", function, completion);
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, result);
        assertEquals("value inside", completion.results.get(0));
        // After the call the thread value is null again, as it was before.
        assertNull(ThreadContextUtil.current.get());
        assertEquals(3, IncrementFunction.INSTANCE.invoke(2, null));
        // Given an IncrementFunction, withCoroutineContext throws ClassCastException; the catch
        // checks that the thread value is restored on this failing path too, so the restore must
        // also run when the call throws.
        try {
            FlowCoroutineUtil.withCoroutineContext(context, "value", "inside", new IncrementFunction(3), completion);
            fail();
        } catch (ClassCastException e) {
            assertNull(ThreadContextUtil.current.get());
        }
    }

    @Test
    public void emitsThroughTheCollectorAdapter() {
        List<Object> sent = new ArrayList<>();
        // The lambda returns COROUTINE_SUSPENDED only for "wait"; for "a" its "ignored" result is
        // expected to come back from emit as Unit.INSTANCE.
        FlowCollector collector = new FlowCollectorAdapter((value, completion) -> {
            sent.add(value);
            return value.equals("wait") ? CoroutineSingletons.COROUTINE_SUSPENDED : "ignored";
        });
        assertSame(Unit.INSTANCE, EmitFunctionHolder.emitFunction.invoke(collector, "a", new Recorder()));
        // A suspended result passes through unchanged, so a caller can still tell suspension from
        // completion.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, collector.emit("wait", new Recorder()));
        assertEquals(List.of("a", "wait"), sent);
        // The abort exception is expected to carry a stack trace of zero frames.
        assertEquals(0, new FlowAbortException(collector).getStackTrace().length);
    }
}
