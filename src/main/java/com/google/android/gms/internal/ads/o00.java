package com.google.android.gms.internal.ads;

/**
 * Supplies one of the values held by a {@link vk0}; {@link #a} selects which one.
 */
public final class o00 implements ba1 {

    public final vk0 b;

    public final int a;

    public o00(vk0 source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Object g() {
        // Kind 0 reads b.t through a(). Any kind other than 0, 1 or 2, negatives included, takes
        // the default branch and returns b.s.
        switch (a) {
            case 0:
                return this.a();
            case 1:
                return (String) this.b.u;
            case 2:
                return this.b.o();
            default: {
                jk0 value = (jk0) this.b.s;
                kp0.q(value);
                return value;
            }
        }
    }

    public ck0 a() {
        ck0 config = (ck0) this.b.t;
        kp0.q(config);
        return config;
    }
}
