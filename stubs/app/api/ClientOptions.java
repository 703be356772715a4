// Stand-in for the sign-in SDK's client options type.
package app.api;

public interface ClientOptions {
}
