/*
 * Wraps one value in a public field that callers read and overwrite directly.
 */
package common;

/** A mutable value. */
public final class ValueHolder {
    public Object value;

    public ValueHolder(int kind, boolean flag) {
    }
}
