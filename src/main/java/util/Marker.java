package util;

/** A unique named value. */
public final class Marker {
    public final int kind;
    public final String name;

    public Marker(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
