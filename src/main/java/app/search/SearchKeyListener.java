/*
 * Starts a search when Enter is pressed in the query field, hiding the keyboard first.
 */
package app.search;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.internal.measurement.y3_2;

/** フラグメントに仕込むキーリスナー。主にエンターキーだけ見る。 */
public // SearchKeyListener
final class SearchKeyListener implements View.OnKeyListener {
    public final SearchFragment fragment;

    public SearchKeyListener(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event counts, so one press submits once; the return value is
        // submitQuery's result, so an empty query leaves Enter unconsumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            y3_2.hideKeyboard(v);
            return SearchFragment.submitQuery(fragment);
        }
        return false;
    }
}
