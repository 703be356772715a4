package app.search;

import android.view.View;

import com.google.android.gms.internal.measurement.y3_2;

public final class NavButtonListener implements View.OnClickListener {
    public final int direction;
    public final SearchFragment fragment;

    public NavButtonListener(SearchFragment fragment, int dir) {
        super();
        this.direction = dir;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only direction 0 goes back; every other value goes forward. Both branches first call
        // y3_2.hideKeyboard on the query field.
        switch (direction) {
            case 0:
                y3_2.hideKeyboard(fragment.queryText);
                fragment.webView.goBack();
                break;
            default:
                y3_2.hideKeyboard(fragment.queryText);
                fragment.webView.goForward();
                break;
        }
    }
}
