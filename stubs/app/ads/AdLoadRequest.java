// Stand-in for the ads SDK's ad request: made from a builder, it keeps nothing.
package app.ads;

public final class AdLoadRequest {
    public AdLoadRequest(Object builder) {
    }
}
