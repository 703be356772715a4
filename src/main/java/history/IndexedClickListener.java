/*
 * Reads the tapped row's item from the adapter and stores it on the activity's fragmentSwitcher,
 * then selects the first action-bar tab.
 */
package history;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;

import app.wordlist.WordListFragment;

import jp.telnovik.smpapp.viewer.MainActivity;

/**
 * Tapping a listed word searches it: the word becomes the saved query and the Search tab is
 * selected.
 */
public final class IndexedClickListener implements AdapterView.OnItemClickListener {
    public final WordListFragment fragment;

    public IndexedClickListener(int kind, WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity activity = (MainActivity) fragment.getHostActivity();
        // There is no host activity while the fragment is detached, so the tap is ignored.
        if (activity == null) {
            return;
        }
        // Stored before the tab change, so the query is already set when tab 0 is selected.
        activity.fragmentSwitcher.savedQuery = (String) parent.getItemAtPosition(position);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.selectTab(actionBar.getTabAt(0));
    }
}
