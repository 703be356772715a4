package encoding;

/** Writes a value as the fields of a JSON object, through an ObjectEncoderContext. */
public interface ObjectEncoder extends Encoder {
}
