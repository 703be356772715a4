/*
 * An ObjectEncoder calls one add method per field, naming each by a FieldDescriptor. Each method
 * returns an ObjectEncoderContext, so calls can be chained, and each may throw IOException.
 */
package encoding;

import java.io.IOException;

/** Takes the named fields of the object being written. */
public interface ObjectEncoderContext {
    ObjectEncoderContext addObject(FieldDescriptor descriptor, Object value) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor descriptor, int value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException;

    ObjectEncoderContext addBoolean(FieldDescriptor descriptor, boolean value) throws IOException;

    ObjectEncoderContext addDouble(FieldDescriptor descriptor, double value) throws IOException;
}
