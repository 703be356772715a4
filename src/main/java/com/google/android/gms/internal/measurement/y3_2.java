/*
 * Static helpers only, with a private constructor; each method works from the context or view it
 * is passed and keeps no state.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The app's small helpers: the keyboard, dp to pixels, and analytics events. */
public final class y3_2 {
    private y3_2() {
    }

    /** Hides the keyboard shown for view's window. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached for the keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** dp in pixels. */
    public static float dpToPx(Context context, int dp) {
        // Example: 16 dp at display density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Logs an analytics event; the analytics service itself is not part of this app. */
    public static void logEvent(Context context, String event) {
        Log.d("Analytics", event);
    }
}
