/*
 * A ValueEncoder writes one string or boolean; the returned context allows chaining.
 */
package encoding;

import java.io.IOException;

/** Takes the one bare value being written. */
public interface ValueEncoderContext {
    ValueEncoderContext writeString(String value) throws IOException;

    ValueEncoderContext writeBoolean(boolean value) throws IOException;
}
