// Stand-in for the ads SDK's ad error: it keeps the error code.
package com.google.android.gms.internal.ads;

public final class m40 {
    public final int code;

    public m40(int code, String message, String domain) {
        this.code = code;
    }

    public static m40 y(int code, String message, String domain) {
        return new m40(code, message, domain);
    }
}
