// Stand-in for the sign-in SDK's client factory: it makes no client.
package app.client;

public final class ClientFactory {
    public ClientFactory(int kind) {
    }
}
