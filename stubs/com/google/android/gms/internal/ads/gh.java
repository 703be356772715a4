// Stand-in for the ads SDK's flag: a fixed value.
package com.google.android.gms.internal.ads;

public final class gh {
    public final Object value;

    public gh(String name, Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
