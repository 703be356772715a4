/*
 * Drives JsonValueWriter through write(), which registers an object encoder for Point and value
 * encoders for String and Boolean, writes one value into a StringWriter and returns the text. The
 * first test puts one value of each kind the writer handles into an insertion-ordered map and
 * compares the whole JSON output. The second test pins the exact errors for a non-String map key
 * and for a type with no encoder.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.json.JsonValueWriter;
import app.json.MapEntryEncoder;
import app.json.NumberedEnum;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Values written as JSON, by type, through encoders, and the errors for what cannot be. */
@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {
    /**
     * An enum with number() is expected to be written as that number, 7, rather than by its name.
     */
    enum Level implements NumberedEnum {
        HIGH;

        @Override
        public int number() {
            return 7;
        }
    }

    static final class Point {
    }

    /**
     * skipNulls and fallback go to the writer unchanged; each test picks the MapEntryEncoder
     * argument for its case.
     */
    private static String write(Object value, boolean skipNulls, MapEntryEncoder fallback) throws Exception {
        HashMap encoders = new HashMap();
        // Point is written through ObjectEncoderContext field calls, which gives {"x":1,"y":true}
        // in the expected output.
        encoders.put(Point.class, (ObjectEncoder) (v, c) -> ((ObjectEncoderContext) c).addInt(new FieldDescriptor("x"), 1).addBoolean(new FieldDescriptor("y"), true));
        HashMap valueEncoders = new HashMap();
        // Strings and booleans are written by the value encoders their caller registers.
        valueEncoders.put(String.class, (ValueEncoder) (v, c) -> ((ValueEncoderContext) c).writeString((String) v));
        valueEncoders.put(Boolean.class, (ValueEncoder) (v, c) -> ((ValueEncoderContext) c).writeBoolean((Boolean) v));
        StringWriter out = new StringWriter();
        JsonValueWriter writer = new JsonValueWriter(out, encoders, valueEncoders, fallback, skipNulls);
        writer.writeValue(value);
        // The writer's own stream is flushed before out is read, so every written character is in
        // the returned text.
        writer.writer.flush();
        return out.toString();
    }

    @Test
    public void writesEachKindOfValue() throws Exception {
        // LinkedHashMap keeps insertion order, so the expected string can list the keys in the
        // order they are put.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("n", 1.5);
        // The byte array is written as a Base64 string, so bytes 1, 2, 3 give "AQID", while the
        // int array stays a JSON array.
        map.put("bytes", new byte[]{1, 2, 3});
        map.put("ints", new int[]{1, 2});
        map.put("list", Arrays.asList("a", null));
        map.put("none", null);
        map.put("point", new Point());
        map.put("flag", false);
        map.put("level", Level.HIGH);
        // An enum without number() is written by its name, here "NEW".
        map.put("state", Thread.State.NEW);
        // A map entry is written as an object with "key" and "value" fields.
        map.put("entry", new AbstractMap.SimpleEntry<>("k", 2));
        assertEquals("{\"n\":1.5,\"bytes\":\"AQID\",\"ints\":[1,2],\"list\":[\"a\",null],\"none\":null,"
                + "\"point\":{\"x\":1,\"y\":true},\"flag\":false,\"level\":7,\"state\":\"NEW\","
                + "\"entry\":{\"key\":\"k\",\"value\":2}}", write(map, false, new MapEntryEncoder(1)));
        // With skipNulls true the only entry has a null value, so it is dropped and an empty
        // object remains.
        assertEquals("{}", write(Collections.singletonMap("none", null), true, new MapEntryEncoder(1)));
    }

    @Test
    public void refusesNonStringKeysAndTypesWithoutEncoder() throws Exception {
        try {
            // The Integer key 1 makes the writer throw; only the "Only String keys" part of the
            // message is checked.
            write(Collections.singletonMap(1, "one"), false, new MapEntryEncoder(1));
            fail();
        } catch (EncodingException e) {
            assertTrue(e.getMessage().contains("Only String keys"));
        }
        try {
            write(new Object(), false, new MapEntryEncoder(0));
            fail();
        } catch (EncodingException e) {
            assertEquals("Couldn't find encoder for type java.lang.Object", e.getMessage());
        }
    }
}
