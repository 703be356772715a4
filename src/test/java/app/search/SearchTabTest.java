/*
 * Uses the app's Search tab as a user does, under Robolectric. AppLaunch starts MainActivity from
 * its launcher intent, search() finds the fragment by its "Search" tag, and the tests act on its
 * views and web view. The shadow web view loads no pages, so visit() and the tests call the web
 * view client's callbacks directly to stand for a page load. Each test then checks the loaded URL,
 * view visibility, stored preferences, dialogs or toasts that follow from the action.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import jp.telnovik.smpapp.kobun.R;
import jp.telnovik.smpapp.viewer.AppLaunch;
import jp.telnovik.smpapp.viewer.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import settings.SettingsFragment;

/** The Search tab used as a user uses it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {
    /**
     * Start page of the site; the expected URLs show smtp=smp_apl_and added to every in-site URL
     * the fragment loads.
     */
    static final String TOP = "https://dictionary.example/?smtp=smp_apl_and";
    MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = AppLaunch.start().get();
    }

    /**
     * Looked up on each call because the fragment under this tag can change, as the settings test
     * shows.
     */
    SearchFragment search() {
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("Search");
    }

    ShadowWebView web() {
        return shadowOf(search().webView);
    }

    /** What the web view does when a page loads: history, then its client's callbacks. */
    void visit(String url) {
        // History is pushed first so that the fragment sees the new back and forward state when
        // the callbacks run.
        web().pushEntryToHistory(url);
        web().getWebViewClient().onPageStarted(search().webView, url, null);
        web().getWebViewClient().onPageFinished(search().webView, url);
    }

    String alertTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void searchesByButtonAndByEnter() {
        // onPageStarted for the start page alone leaves the progress bar hidden; a search load
        // makes it visible.
        web().getWebViewClient().onPageStarted(search().webView, TOP, null);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // Each character is percent-encoded as UTF-8 and the space becomes +, as the expected URL
        // shows.
        search().queryText.setText("古 文");
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals("https://dictionary.example/content/%E5%8F%A4+%E6%96%87?smtp=smp_apl_and", web().getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());

        // Enter runs the same search; the corner brackets are stripped from both the URL and the
        // field, which leaves 源氏.
        search().queryText.setText("「源氏」");
        search().queryText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://dictionary.example/content/%E6%BA%90%E6%B0%8F?smtp=smp_apl_and", web().getLastLoadedUrl());
        assertEquals("源氏", search().queryText.getText().toString());
    }

    @Test
    public void anEmptyOrRejectedQueryAlertsAndLoadsNothing() {
        // An ideographic space, Japanese punctuation and '!' are all removed, so the query is
        // empty: the field is cleared, an alert asks for a word, and the last loaded URL stays
        // TOP.
        search().queryText.setText("　、。!");
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals("", search().queryText.getText().toString());
        assertEquals("検索したい言葉を入力して下さい。", alertTitle());
        assertEquals(TOP, web().getLastLoadedUrl());
    }

    @Test
    public void theClearButtonShowsWithTextAndEmptiesTheField() {
        View clear = activity.findViewById(R.id.clearButton);
        assertEquals(View.GONE, clear.getVisibility());
        search().queryText.setText("あはれ");
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyBox).getVisibility());
        // The width exists only after queued layout work has run; with the clear button shown the
        // field must still be at least 140 dp wide in pixels.
        AppLaunch.idle();
        assertTrue(search().queryText.getWidth() >= 140 * activity.getResources().getDisplayMetrics().density);
        clear.performClick();
        assertEquals("", search().queryText.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void navigatesByButtonsAndFlingsAndTouchHidesTheKeyboard() {
        // Two visits leave one step of history, so the back button is visible on the second page.
        visit(TOP);
        visit("https://dictionary.example/content/a?smtp=smp_apl_and");
        View back = activity.findViewById(R.id.goBack);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // The shadow's goBack loads nothing, so the start page's onPageStarted is replayed; back
        // is then hidden and forward shown.
        web().getWebViewClient().onPageStarted(search().webView, TOP, null);
        assertEquals(View.GONE, back.getVisibility());
        View forward = activity.findViewById(R.id.goForward);
        assertEquals(View.VISIBLE, forward.getVisibility());
        forward.performClick();
        assertEquals(1, web().getGoForwardInvocations());

        // The keyboard is shown first so the test can see the touch hide it.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(search().queryText, 0);
        long t = SystemClock.uptimeMillis();
        // DOWN at x=100 hides the keyboard at once; the MOVE to 200 and UP at 300 then make a
        // rightward swipe of 200 pixels within 20 ms, which the web view takes as back, so goBack
        // has now been called twice.
        search().webView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        search().webView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        search().webView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 100, 0));
        assertEquals(2, web().getGoBackInvocations());
    }

    @Test
    public void linksOpenInsideOrOutsideByHostAndScheme() {
        search().webView.loadUrl(TOP);
        WebViewClient client = web().getWebViewClient();
        // An in-site content link is handled in the app: its word is decoded into query and the
        // page is loaded again with smtp added.
        assertTrue(client.shouldOverrideUrlLoading(search().webView, "https://dictionary.example/content/%E5%8F%A4"));
        assertEquals("古", search().query);
        assertEquals("https://dictionary.example/content/%E5%8F%A4?smtp=smp_apl_and", web().getLastLoadedUrl());
        // A site URL that already has smtp is left to the web view (false); without it the link is
        // taken over and loaded again with &smtp added.
        assertFalse(client.shouldOverrideUrlLoading(search().webView, "https://dictionary.example/list?a=1&smtp=smp_apl_and"));
        assertTrue(client.shouldOverrideUrlLoading(search().webView, "https://dictionary.example/list?a=1"));
        assertEquals("https://dictionary.example/list?a=1&smtp=smp_apl_and", web().getLastLoadedUrl());
        // With a fragment, smtp goes into a new query placed before the #.
        assertTrue(client.shouldOverrideUrlLoading(search().webView, "https://dictionary.example/list#b"));
        assertEquals("https://dictionary.example/list?smtp=smp_apl_and#b", web().getLastLoadedUrl());

        // Another host and the site's redirect path both leave the app: each one starts an
        // activity whose intent holds the URL and a custom-tabs session extra.
        for (String outside : new String[]{"https://other.example/page", "https://dictionary.example/redirect?to=x"}) {
            assertTrue(client.shouldOverrideUrlLoading(search().webView, outside));
            Intent tab = shadowOf(activity).getNextStartedActivity();
            assertEquals(outside, tab.getDataString());
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        }
        // checkActivities(true) makes starting an intent that nothing resolves throw, so the
        // unknown scheme below reaches the failure toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(search().webView, "nothing-handles:this"));
        assertEquals("ブラウザの起動に失敗しました。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorPageOrALoadErrorShowsTheServerDialog() {
        String serverDialog = "サーバに接続できません。\nネットワーク環境をご確認下さい。";
        // A load error shows the server dialog and replaces the page with an inline message
        // through loadDataWithBaseURL.
        web().getWebViewClient().onReceivedError(search().webView, -2, "offline", TOP);
        assertEquals(serverDialog, alertTitle());
        assertEquals("ページの読み込みに失敗しました", web().getLastLoadDataWithBaseURL().data);
        // reset clears the recorded dialog so the next assertion sees only a new one.
        ShadowAlertDialog.reset();
        // Robolectric's web view reports the loaded URL as the page title.
        search().webView.loadUrl("エラーコード：500");
        // onLoadResource looks at the page title; a title with the error-code text brings up the
        // same dialog.
        web().getWebViewClient().onLoadResource(search().webView, TOP);
        assertEquals(serverDialog, alertTitle());
    }

    @Test
    public void aWordPageGoesToTheHistoryAndItsStarTogglesTheFavourite() {
        String page = "https://dictionary.example/content/%E5%8F%A4%E6%96%87?smtp=smp_apl_and";
        // Loading a word page evaluates a script that sends the page's HTML as an alert with the
        // HTML_SOURCE prefix.
        visit(page);
        assertEquals("javascript:alert('HTML_SOURCE: '+document.getElementsByTagName('html')[0].innerHTML);",
                web().getLastEvaluatedJavascript());
        JsResult result = new JsResult(done -> { });
        // The alert from the word page is consumed (true): the word is taken from the URL, saved
        // to history, and the favourite star is shown unchecked.
        assertTrue(web().getWebChromeClient().onJsAlert(search().webView, page, "HTML_SOURCE: <body>", result));
        assertEquals("古文", search().query);
        assertTrue(activity.historyPrefs.contains("古文"));
        assertEquals(View.VISIBLE, search().favStarBox.getVisibility());
        assertFalse(search().favoriteCheckBox.isChecked());

        // Each click toggles the word in favouritesPrefs and shows a toast for the change.
        search().favoriteCheckBox.performClick();
        assertTrue(activity.favoritesPrefs.contains("古文"));
        assertEquals("お気に入りに追加しました", ShadowToast.getTextOfLatestToast());
        search().favoriteCheckBox.performClick();
        assertFalse(activity.favoritesPrefs.contains("古文"));
        assertEquals("お気に入りから削除しました", ShadowToast.getTextOfLatestToast());

        // An alert from the start page, which is not a word page, hides the star.
        web().getWebChromeClient().onJsAlert(search().webView, TOP, "HTML_SOURCE: <body>", result);
        assertEquals(View.GONE, search().favStarBox.getVisibility());
    }

    @Test
    public void theFontSizeChosenInSettingsZoomsTheSearchPage() {
        // Settings opens in place of the search fragment; idle runs the fragment commit before the
        // row is looked up.
        activity.findViewById(R.id.settingButton).performClick();
        AppLaunch.idle();
        activity.findViewById(R.id.fontSizeRow).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The second item is checked by default; picking the third stores LARGE, and the dialog
        // checks it when opened again.
        assertEquals("標準", dialog.getItems()[1]);
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        dialog.clickOnItem(2);
        assertEquals("LARGE", activity.settingsPrefs.getString("FONT_SIZE", ""));
        activity.findViewById(R.id.fontSizeRow).performClick();
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());

        // After going back from settings, the search page's text zoom is 125 for LARGE.
        activity.onBackPressed();
        AppLaunch.idle();
        assertEquals(125, search().webView.getSettings().getTextZoom());
    }

    @Test
    public void backStepsThroughWebHistoryThenResetsAndOtherTabsReturnToSearch() {
        visit(TOP);
        visit("https://dictionary.example/content/a?smtp=smp_apl_and");
        activity.onBackPressed();
        assertEquals(1, web().getGoBackInvocations());

        search().queryText.setText("a");
        // Once the web view cannot go back, back clears the query and loads the start page again.
        web().setCanGoBack(false);
        activity.onBackPressed();
        assertEquals("", search().queryText.getText().toString());
        assertEquals(TOP, web().getLastLoadedUrl());

        ActionBar bar = activity.getSupportActionBar();
        // From another tab, back selects the Search tab again.
        bar.selectTab(bar.getTabAt(2));
        activity.onBackPressed();
        assertEquals("Search", bar.getSelectedTab().getTag());
    }

    @Test
    public void reselectingSearchLeavesSettingsOrResetsThePage() {
        ActionBar bar = activity.getSupportActionBar();
        // The settings fragment now holds the "Search" tag, so reselecting tab 0 has to bring the
        // search fragment back.
        activity.findViewById(R.id.settingButton).performClick();
        AppLaunch.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Search") instanceof SettingsFragment);
        bar.selectTab(bar.getTabAt(0));
        AppLaunch.idle();
        assertTrue(search().isVisible());

        search().queryText.setText("a");
        search().webView.loadUrl("https://dictionary.example/content/a?smtp=smp_apl_and");
        // Reselecting Search while a page is shown clears the field and loads the start page
        // again.
        bar.selectTab(bar.getTabAt(0));
        assertEquals("", search().queryText.getText().toString());
        assertEquals(TOP, web().getLastLoadedUrl());
    }
}
