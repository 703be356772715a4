/*
 * Drives AppInitializer with test components whose create records their simple name in the shared
 * created list. Top depends on Leaf, and Ping and Pong depend on each other. The metadata helper
 * marks the listed classes as startup entries. It always adds Ping under a different value, so
 * discovery never reaches the cycle.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import app.startup.AppInitializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The components named in the metadata start once each, dependencies first; cycles are refused. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static and shared across tests, so the first test clears it before counting.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            // The returned name is the component's value, which initializeComponent hands back
            // later.
            return getClass().getSimpleName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Leaf extends Base {
    }

    public static class Top extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Leaf.class);
        }
    }

    public static class Ping extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Pong.class);
        }
    }

    public static class Pong extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Ping.class);
        }
    }

    private static Bundle metadata(String... classNames) {
        Bundle bundle = new Bundle();
        for (String name : classNames) {
            bundle.putString(name, "androidx.startup");
        }
        bundle.putString(Ping.class.getName(), "not a startup entry");
        return bundle;
    }

    @Test
    public void startsListedComponentsOnceWithTheirDependenciesFirst() {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        // Top is listed before Leaf, yet Leaf must be created first because Top depends on it.
        initializer.discoverAndInitialize(metadata(Top.class.getName(), Leaf.class.getName()));
        assertEquals(2, created.size());
        assertTrue(created.indexOf("Leaf") < created.indexOf("Top"));
        // A second request returns the stored "Top" without calling create again, so the count
        // stays 2.
        assertEquals("Top", initializer.initializeComponent(Top.class, new HashSet()));
        assertEquals(2, created.size());
    }

    @Test
    public void refusesACycleAndAMissingClass() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        try {
            initializer.initializeComponent(Ping.class, new HashSet());
            fail();
        } catch (StartupException e) {
            // The cycle message is expected two causes deep inside the StartupException.
            assertTrue(e.getCause().getCause().getMessage().contains("Cycle detected"));
        }
        try {
            // A metadata entry naming no loadable class must fail with ClassNotFoundException as
            // the direct cause.
            initializer.discoverAndInitialize(metadata("no.such.Component"));
            fail();
        } catch (StartupException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }
}
