/*
 * Unchecked, so encoders can throw it without declaring it; the second constructor keeps the
 * underlying cause.
 */
package encoding;

/** A value that cannot be encoded. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
