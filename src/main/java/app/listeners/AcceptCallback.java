/*
 * Writes true under Privacy_Policy_Acceptance in the app-private Splash_Activity preferences;
 * commit saves synchronously, so the flag is stored before accept returns.
 */
package app.listeners;

import android.content.Context;

/** Stores that the privacy policy was accepted, so its dialog is not shown again. */
public final class AcceptCallback {
    public AcceptCallback(int kind) {
    }

    public void accept(Context context) {
        context.getSharedPreferences("Splash_Activity", Context.MODE_PRIVATE).edit().putBoolean("Privacy_Policy_Acceptance", true).commit();
    }
}
