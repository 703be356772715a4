// Stand-in for the ads SDK's ad request: it only keeps the builder it was made from.
package app.ads;

public final class AdLoadRequest {
    public final Object builder;

    public AdLoadRequest(Object builder) {
        this.builder = builder;
    }
}
