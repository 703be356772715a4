/*
 * Adapts a Map.Entry to an object encoder: type 1 writes the entry's key and value as two fields
 * through the context's addObject, and every other type throws EncodingException naming the
 * value's canonical class.
 */
package app.json;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements encoding.ObjectEncoder {
    public final int type;

    public MapEntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        int kind = this.type;
        switch (kind) {
            case 0:
                throw new encoding.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                encoding.ObjectEncoderContext writer = (encoding.ObjectEncoderContext) context;
                // With a JsonValueWriter context, addObject goes through writeField, so a null key
                // or value is omitted when nulls are skipped.
                writer.addObject(codec.MapEntryFields.mapKey, entry.getKey());
                writer.addObject(codec.MapEntryFields.mapValue, entry.getValue());
                return;
            default:
                throw new encoding.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
