/*
 * Implementations write value into context and may throw IOException.
 */
package encoding;

import java.io.IOException;

/** Writes one value into the context it is given. */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
