/*
 * Loading builds a shared ClientFactory and creates profile and email Scopes without keeping them.
 */
package app.auth;

import app.client.ClientFactory;

import com.google.android.gms.common.api.Scope;

public abstract class Scopes {
    public static final ClientFactory factory = new ClientFactory(1);

    static {
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
