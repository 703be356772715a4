/*
 * Drives the privacy dialog shown at launch, the history and favourites list tabs, and the quit
 * tab through the running app. read() stands for a finished word page by sending the HTML_SOURCE
 * alert the search fragment handles, which records the word. openTab() selects a tab, runs queued
 * fragment work and has the shadow ListView build its rows, so getChildAt returns views. The
 * assertions show the tab indices: 0 search, 1 history, 2 favourites and 3 quit.
 */
package app.wordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import app.search.SearchFragment;

import jp.telnovik.smpapp.kobun.R;
import jp.telnovik.smpapp.viewer.AppLaunch;
import jp.telnovik.smpapp.viewer.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The privacy dialog, the history and favourites tabs, and the quit tab. */
@RunWith(RobolectricTestRunner.class)
public class WordListsTest {
    MainActivity activity;

    SearchFragment search() {
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("Search");
    }

    /** A word page has loaded: the page's script raises the HTML_SOURCE alert. */
    void read(String word) {
        // The word goes in the content path, from which the fragment takes it, as the history
        // assertions show.
        String page = "https://dictionary.example/content/" + word + "?smtp=smp_apl_and";
        shadowOf(search().webView).getWebChromeClient().onJsAlert(search().webView, page, "HTML_SOURCE: x", new JsResult(done -> { }));
    }

    /** Presses a button of the dialog on top; the dialog hands the press on through the main looper. */
    void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppLaunch.idle();
    }

    void select(int tab) {
        ActionBar bar = activity.getSupportActionBar();
        bar.selectTab(bar.getTabAt(tab));
        AppLaunch.idle();
    }

    ListView openTab(int index) {
        select(index);
        ListView list = activity.findViewById(R.id.listView);
        // populateItems makes the shadow lay out the adapter's rows; getChildAt returns nothing
        // without it.
        shadowOf(list).populateItems();
        return list;
    }

    String words(ListView list) {
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.append(list.getAdapter().getItem(i)).append(' ');
        }
        // Words are joined by single spaces, so a list compares as a string such as "a c b".
        return words.toString().trim();
    }

    @Test
    public void theAcceptedPolicyIsNotAskedAgainAndRefusingCloses() throws Exception {
        activity = AppLaunch.start().get();
        // Accepting stores Privacy_Policy_Acceptance in the Splash_Activity preferences, so the
        // next launch shows no dialog.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.getSharedPreferences("Splash_Activity", 0).getBoolean("Privacy_Policy_Acceptance", false));
        ShadowAlertDialog.reset();
        AppLaunch.start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing those preferences brings the dialog back, and refusing it finishes the
        // activity.
        activity.getSharedPreferences("Splash_Activity", 0).edit().clear().commit();
        activity = AppLaunch.start().get();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyListsWordsNewestFirstAndATapSearchesOne() throws Exception {
        activity = AppLaunch.start().get();
        assertEquals(0, openTab(1).getAdapter().getCount());
        // Returns to the search tab so the search fragment is showing when the words are read.
        select(0);
        read("a");
        read("b");
        read("c");
        // Reading a again moves it to the top without a duplicate, so a, b, c, a lists as "a c b".
        read("a");
        ListView list = openTab(1);
        assertEquals("a c b", words(list));

        // Tapping row 1, which is c, switches to Search and loads that word's page.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AppLaunch.idle();
        assertEquals("Search", activity.getSupportActionBar().getSelectedTab().getTag());
        assertEquals("https://dictionary.example/content/c?smtp=smp_apl_and", shadowOf(search().webView).getLastLoadedUrl());

        // 21 more words pass the list's limit of 20: the newest, w20, is first, w0 has dropped
        // out, and w1 is last.
        for (int i = 0; i < 21; i++) {
            read("w" + i);
        }
        list = openTab(1);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("w20", list.getAdapter().getItem(0));
        assertEquals("w1", list.getAdapter().getItem(19));
    }

    @Test
    public void rowsAreDeletedAfterConfirmationAndListsOutliveARestart() throws Exception {
        activity = AppLaunch.start().get();
        read("a");
        read("b");
        // Makes b, the word on screen, a favourite; the restart check at the end relies on it.
        search().favoriteCheckBox.performClick();
        ListView list = openTab(1);
        View delete = list.getChildAt(0).findViewById(R.id.deleteButton);
        assertEquals(View.GONE, delete.getVisibility());
        // A long press shows row 0's delete button; after editConfirmButton and a rebuild of the
        // rows, row 1 still shows its own.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, delete.getVisibility());

        activity.findViewById(R.id.editConfirmButton).performClick();
        shadowOf(list).populateItems();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.deleteButton).getVisibility());
        list.getChildAt(1).findViewById(R.id.deleteButton).performClick();
        // Delete asks for confirmation: the negative button keeps the row, and the positive one
        // removes a from the list and from historyPrefs.
        assertEquals("確認", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("b a", words(list));
        list.getChildAt(1).findViewById(R.id.deleteButton).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("b", words(list));
        assertFalse(activity.historyPrefs.contains("a"));

        // After a fresh launch both the history and the favourites tab hold b, read back from
        // storage.
        activity = AppLaunch.start().get();
        assertEquals("b", words(openTab(1)));
        assertEquals("b", words(openTab(2)));
    }

    @Test
    public void theQuitTabClosesTheApp() throws Exception {
        activity = AppLaunch.start().get();
        select(3);
        assertTrue(activity.isFinishing());
    }
}
