// Stand-in for the ads SDK's initialization listener type.
package app.adsinit;

public interface InitListener {
    void onInitializationComplete(String status);
}
