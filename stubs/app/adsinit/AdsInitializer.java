// Stand-in for the ads SDK's initializer: no network and no real ads. startInitialization
// completes at once and tells every queued listener.
package app.adsinit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Under lock, startInitialization marks itself initialized and takes and clears the queued
 * listeners, then calls each outside the lock with READY.
 */
public final class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public final List<InitListener> listeners = new ArrayList<>();
    public final Object requestConfig = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdManager manager;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new AdManager(context);
        }
    }

    public String getInitializationStatus() {
        return initialized ? "READY" : "NOT_READY";
    }

    public void startInitialization() {
        List<InitListener> done;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : done) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }
}
