/*
 * One class serves both buttons: whether a callback was given decides whether a click stores the
 * acceptance or finishes the activity.
 */
package app.main;

import android.app.Activity;
import android.content.DialogInterface;

import app.listeners.AcceptCallback;

/** The privacy dialog's buttons: accept stores the acceptance, refuse closes the app. */
public final class PolicyDialogListener implements DialogInterface.OnClickListener {
    public final AcceptCallback callback;
    public final Activity activity;

    public PolicyDialogListener(AcceptCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public PolicyDialogListener(Activity activity) {
        this(null, activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Accepting stores the flag and leaves the activity running; with no callback, as from the
        // one-argument constructor, the activity is finished.
        if (callback != null) {
            callback.accept(activity);
        } else {
            activity.finish();
        }
    }
}
