/*
 * Gives the tests one way to start the app and drain the main thread. start() builds and sets up
 * the activity, then runs queued work before handing back the controller. Tests call idle() again
 * after actions that post work.
 */
package jp.telnovik.smpapp.viewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its host does: the manifest's launcher intent names the activity to run. */
public final class AppLaunch {
    private AppLaunch() {
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line would then throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast is unchecked, so a component that is not a MainActivity fails only later, when
        // a test uses the controller's activity.
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and becoming visible before
        // idle() runs.
        ActivityController<MainActivity> controller = (ActivityController<MainActivity>) Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller;
    }

    /** Runs what the main thread has queued, such as fragment commits. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
