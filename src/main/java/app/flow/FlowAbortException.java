package app.flow;

import java.util.concurrent.CancellationException;

import stream.FlowCollector;

/**
 * Thrown to stop collecting once no more elements are needed; owner records the collector that
 * asked for the stop.
 */
public final class FlowAbortException extends CancellationException {
    /**
     * transient, so serializing the exception leaves out the collector.
     */
    public final transient FlowCollector owner;

    public FlowAbortException(FlowCollector flowCollector) {
        super("Flow was aborted, no more elements needed");
        this.owner = flowCollector;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // used for control flow only, so no stack trace is collected
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
