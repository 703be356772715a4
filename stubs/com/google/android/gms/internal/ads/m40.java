// Stand-in for the ads SDK's ad error: a code, a message and a domain.
package com.google.android.gms.internal.ads;

public final class m40 {
    public final int code;
    public final String message;
    public final String domain;

    public m40(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static m40 y(int code, String message, String domain) {
        return new m40(code, message, domain);
    }
}
