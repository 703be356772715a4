/*
 * No equals is declared, so markers compare only by identity.
 */
package util;

/** A unique named value. */
public final class Marker {
    public Marker(int kind, String name) {
    }
}
