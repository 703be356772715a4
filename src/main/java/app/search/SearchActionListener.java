/*
 * Handles clicks for the search fragment's buttons, with the action code fixed at construction: 0
 * clears the query field, 1 submits the search, 2 stores or removes the current query as a
 * favorite, and any other value opens the settings screen through the activity's fragment
 * switcher.
 */
package app.search;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.y3_2;

import jp.telnovik.smpapp.viewer.MainActivity;

import history.HistoryData;
import settings.SettingsFragment;

/** フラグメントのさまざまなリスナ。 */
public // SearchActionListener
final class SearchActionListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment fragment;

    public SearchActionListener(SearchFragment atFragment, int type) {
        this.action = type;
        this.fragment = atFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.queryText.setText("");
                break;
            case 1:
                y3_2.hideKeyboard(v);
                SearchFragment.submitQuery(fragment);
                break;

            case 2:
                y3_2.hideKeyboard(fragment.queryText);
                MainActivity activity = (MainActivity) fragment.getHostActivity();
                if (activity == null) break;

                // With no host activity or no favorites store, the click ends here: the checkbox
                // keeps its toggled state and nothing is saved or shown.
                HistoryData favorites = activity.favoritesPrefs;
                if (favorites == null) break;

                // The checkbox has already toggled on this click, so its state is the new favorite
                // state; the toast picks one of two messages by it and sits 180 pixels above the
                // bottom edge.
                boolean isfav = fragment.favoriteCheckBox.isChecked();
                if (isfav) {
                    favorites.add(fragment.query);
                } else {
                    favorites.remove(fragment.query);
                }
                String message = isfav ?
                        "\u304a\u6c17\u306b\u5165\u308a\u306b\u8ffd\u52a0\u3057\u307e\u3057\u305f"
                        : "\u304a\u6c17\u306b\u5165\u308a\u304b\u3089\u524a\u9664\u3057\u307e\u3057\u305f";
                Toast t = Toast.makeText(v.getContext(), message, Toast.LENGTH_LONG);
                t.setGravity(Gravity.BOTTOM, 0, 180);
                t.show();
                fragment.favoriteCheckBox.setChecked(isfav);
                break;
            default:
                activity = (MainActivity) fragment.getHostActivity();
                if (activity != null && activity.fragmentSwitcher != null) {
                    activity.fragmentSwitcher.switchTo(SettingsFragment.class);
                }
                break;
        }
    }
}
