/*
 * Runs startup initializers named in manifest metadata. getInstance lazily creates one shared
 * instance. discoverAndInitialize collects each metadata key whose value matches the startup
 * marker string and whose class implements Initializer, then initializes each one.
 * initializeComponent builds a component after its dependencies, depth first, caching each result
 * in mInitialized so later requests reuse it. It also tracks the in-progress chain to reject
 * cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import jp.telnovik.smpapp.kobun.R;

/**
 * Initializer for {@link Initializer}s.
 */
public final class AppInitializer {

    public static final Object LOCK = new Object();

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer sInstance;

    /**
     * Classes found by discoverAndInitialize; the set is kept across calls, so a later call walks
     * earlier finds again and gets them from the cache.
     */
    public final HashSet mDiscovered;
    public final Context mContext;
    /**
     * Maps each initialized class to the object its create returned.
     */
    public final HashMap mInitialized;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to the
        // context passed in.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet();
        mInitialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        // Marker value: metadata entries whose value equals it name the classes to initialize.
        String string = mContext.getString(R.string.androidx_startup);
        try {
            if (metadata != null) {
                // One in-progress set is shared by every top-level initialization in this call.
                HashSet done = new HashSet();
                java.util.Set<java.lang.String> keys = metadata.keySet();
                Iterator<String> keyIterator = keys.iterator();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    String result = metadata.getString(key, null);
                    if (string.equals(result)) {
                        // A listed class that cannot be loaded aborts discovery with a wrapped
                        // exception. Classes not implementing Initializer are skipped.
                        Class<?> component =
                                Class.forName(key);
                        final Class<Initializer> componentInterface = Initializer.class;
                        if (componentInterface.isAssignableFrom(component)) {
                            mDiscovered.add(component);
                        }
                    }
                }
                // Initialization starts only after every key has been scanned, so a class that
                // fails to load stops discovery before any create runs.
                Iterator<Class> it = mDiscovered.iterator();
                while (it.hasNext()) {
                    Class initializing = it.next();
                    initializeComponent(initializing, done);
                }
            } // else nothing to discover and initialize.
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Returns the cached or newly created result for component; initializing holds the classes
     * being built along the current call chain.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        Object result;

        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A lists B and B lists A. A is added, then B is added, then B asks for A,
            // which is already in the set, so this throws.
            if (initializing.contains(component)) { // Cycle detected.
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.",
                                component.getName()));
            }
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try { // Initialize the current component.
                    Initializer instance =
                            (Initializer) component.getDeclaredConstructor().newInstance();
                    // Dependencies are built depth first before this component's create runs, so
                    // by then each of them is already cached.
                    List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator<Class> it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = it.next();
                            if (!mInitialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = instance.create(mContext);
                    // Removed after create; any later request is then answered from mInitialized.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    // Every failure is rethrown wrapped in StartupException, including reflection
                    // errors and cycle errors raised while initializing dependencies.
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
