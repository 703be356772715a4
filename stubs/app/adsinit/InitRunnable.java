// Stand-in for the ads SDK's task that starts initialization on another thread.
package app.adsinit;

public final class InitRunnable implements Runnable {
    public final AdsInitializer initializer;

    public InitRunnable(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.startInitialization();
    }
}
