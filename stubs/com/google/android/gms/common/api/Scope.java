// Stand-in for the sign-in SDK's scope: a scope name and its kind.
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;
    public final int kind;

    public Scope(String uri, int kind) {
        this.uri = uri;
        this.kind = kind;
    }
}
