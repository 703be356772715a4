/*
 * Client options with no fields of their own, exposed as the shared DEFAULT instance; equality and
 * hashing make all instances interchangeable.
 */
package app.auth;

import java.util.Arrays;
import java.util.Objects;

import app.api.ClientOptions;

public final class DefaultOptions implements ClientOptions {
    public static final DefaultOptions DEFAULT = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Every compared pair is null and null, so this is always true and any two DefaultOptions
        // are equal.
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
