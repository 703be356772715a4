package encoding;

/** Writes a value as one bare JSON value, through a ValueEncoderContext. */
public interface ValueEncoder extends Encoder {
}
