/*
 * The favorites word list supplies its own header title. It takes its history from the host
 * activity's favorites preferences, or returns null when getHostActivity returns null.
 */
package app.wordlist;

import history.HistoryData;

import jp.telnovik.smpapp.viewer.MainActivity;

public class FavoritesFragment extends WordListFragment {
    @Override // app.wordlist.WordListFragment
    public final String getTitle() {
        return "お気に入り";
    }

    @Override // app.wordlist.WordListFragment
    public final HistoryData getHistory() {
        MainActivity mainActivity = (MainActivity) getHostActivity();
        if (mainActivity != null) {
            return mainActivity.favoritesPrefs;
        }
        return null;
    }
}
