/*
 * The search-history word list supplies its own header title. It takes its history from the host
 * activity's history preferences, or returns null when getHostActivity returns null.
 */
package app.wordlist;

import history.HistoryData;

import jp.telnovik.smpapp.viewer.MainActivity;

public class SearchHistoryFragment extends WordListFragment {
    @Override // app.wordlist.WordListFragment
    public final String getTitle() {
        return "検索履歴";
    }

    @Override // app.wordlist.WordListFragment
    public final HistoryData getHistory() {
        MainActivity mainActivity = (MainActivity) getHostActivity();
        if (mainActivity != null) {
            return mainActivity.historyPrefs;
        }
        return null;
    }
}
