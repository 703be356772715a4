/*
 * Serializes Java values to JSON through one android.util.JsonWriter. writeValue picks an output
 * form by runtime type. Null, numbers, arrays, collections, string-keyed maps and enums are
 * handled directly; anything else goes to an object or value encoder looked up by exact class,
 * with mapEncoder as the last resort. Object encoders call back into this same instance through
 * the add* methods, which write a field name and value into the object writeValue opened, so
 * nested encoding shares one writer.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import encoding.ValueEncoderContext;

public final class JsonValueWriter implements encoding.ObjectEncoderContext, ValueEncoderContext {
    public final boolean active = true;
    /**
     * Object encoders are keyed by exact class and consulted before valueEncoders, so a class
     * registered in both is always encoded as an object.
     */
    public final Map encoders;
    public final encoding.ObjectEncoder mapEncoder;
    /**
     * When true, writeField drops a null field, name included; when false it writes the name and a
     * JSON null. Elements of arrays and collections are written as null either way.
     */
    public final boolean skipNulls;
    public final Map valueEncoders;
    public final JsonWriter writer;

    public JsonValueWriter(Writer writer, HashMap encoders, HashMap valueEncoders, MapEntryEncoder mapEncoder, boolean skipNulls) {
        this.writer = new JsonWriter(writer);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.mapEncoder = mapEncoder;
        this.skipNulls = skipNulls;
    }

    /**
     * Emits one object member, so it must be called while an object is open, as JsonWriter
     * requires for names; the value then goes through writeValue's full type dispatch.
     */
    public final JsonValueWriter writeField(Object value, String name) throws IOException {
        boolean skipNulls = this.skipNulls;
        JsonWriter jsonWriter = this.writer;
        if (skipNulls) {
            if (value == null) {
                return this;
            }
            ensureActive();
            jsonWriter.name(name);
        } else {
            ensureActive();
            jsonWriter.name(name);
            if (value == null) {
                jsonWriter.nullValue();
                return this;
            }
        }
        writeValue(value);
        return this;
    }

    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final ValueEncoderContext writeBoolean(boolean value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addInt(encoding.FieldDescriptor descriptor, int value) throws IOException {
        String name = descriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addLong(encoding.FieldDescriptor descriptor, long value) throws IOException {
        String name = descriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext writeString(String value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addObject(encoding.FieldDescriptor descriptor, Object value) throws IOException {
        writeField(value, descriptor.name);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addBoolean(encoding.FieldDescriptor descriptor, boolean value) throws IOException {
        String name = descriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addDouble(encoding.FieldDescriptor descriptor, double value) throws IOException {
        String name = descriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Type checks run in a fixed order and the first match wins: Number before arrays, Collection
     * and Map before encoder lookup, and registered encoders before the enum rule.
     */
    public final JsonValueWriter writeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                ensureActive();
                // Flag 2 is Base64.NO_WRAP, so the bytes become one JSON string with no line
                // breaks; for example the bytes {1,2,3} become "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                for (int item : (int[]) value) {
                    jsonWriter.value(item);
                }
            } else if (value instanceof long[]) {
                for (long item : (long[]) value) {
                    ensureActive();
                    jsonWriter.value(item);
                }
            } else if (value instanceof double[]) {
                for (double item : (double[]) value) {
                    jsonWriter.value(item);
                }
            } else if (value instanceof boolean[]) {
                for (boolean item : (boolean[]) value) {
                    jsonWriter.value(item);
                }
            } else if (value instanceof Number[]) {
                for (Number number : (Number[]) value) {
                    writeValue(number);
                }
            } else {
                // Object arrays recurse per element, so a String[][] becomes nested arrays and
                // null elements become null.
                for (Object item : (Object[]) value) {
                    writeValue(item);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                writeValue(item);
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Map) {
            jsonWriter.beginObject();
            Iterator it = ((Map) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                try {
                    // Values go through writeField, so with skipNulls a null-valued entry is left
                    // out. A non-String key fails the cast and is rethrown as EncodingException
                    // naming the key and its class.
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new encoding.EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Lookup uses the exact runtime class, so a subclass of a registered type does not match;
        // the encoder writes its fields through this instance between the braces opened here.
        encoding.Encoder objectEncoder = (encoding.ObjectEncoder) this.encoders.get(value.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(value, this);
            jsonWriter.endObject();
            return this;
        }
        // A value encoder writes one bare value, for example through writeString or writeBoolean,
        // with no surrounding braces.
        encoding.Encoder valueEncoder = (encoding.ValueEncoder) this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }
        if (value instanceof Enum) {
            // A NumberedEnum is written as its number(); any other enum as its constant name from
            // name(), not toString().
            if (value instanceof NumberedEnum) {
                int number = ((NumberedEnum) value).number();
                ensureActive();
                jsonWriter.value(number);
                return this;
            }
            writeString(((Enum) value).name());
            return this;
        }
        // Anything still unmatched goes to mapEncoder inside braces; a MapEntryEncoder of type 1
        // writes Map.Entry key and value fields, while other types throw EncodingException.
        jsonWriter.beginObject();
        this.mapEncoder.encode(value, this);
        jsonWriter.endObject();
        return this;
    }
}
