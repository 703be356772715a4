// Stand-in for the sign-in SDK's scope: it keeps nothing.
package com.google.android.gms.common.api;

public final class Scope {
    /**
     * Unlike the real Scope, an empty URI is not rejected.
     */
    public Scope(String uri, int kind) {
    }
}
