// Stand-in for the ads SDK's task that starts initialization on another thread.
package app.adsinit;

public final class InitRunnable implements Runnable {
    public final AdsInitializer initializer;
    public final int kind;

    public InitRunnable(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.startInitialization();
    }
}
