/*
 * Gaining focus does nothing; on loss, y3_2.hideKeyboard works from the view's own window token.
 */
package input;

import android.view.View;

import com.google.android.gms.internal.measurement.y3_2;

/** Hides the keyboard when the query field loses focus. */
public final class QueryFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            y3_2.hideKeyboard(v);
        }
    }
}
