/*
 * Holds the two shared descriptors, key and value, for an entry's fields; no instances can be
 * made.
 */
package codec;

import encoding.FieldDescriptor;

/** The field names a map entry is written under. */
public final class MapEntryFields {
    public static final FieldDescriptor mapKey = new FieldDescriptor("key");
    public static final FieldDescriptor mapValue = new FieldDescriptor("value");

    private MapEntryFields() {
    }
}
