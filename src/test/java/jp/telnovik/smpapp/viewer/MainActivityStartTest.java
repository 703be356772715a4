/*
 * Launches the main activity under Robolectric and checks its start-up state in one pass: the
 * action bar's tabs and the selected one, the URL the search fragment's web view loaded, two saved
 * settings, an ad load on the banner and an uncancelable dialog on top, then prints a summary.
 */
package jp.telnovik.smpapp.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import androidx.appcompat.app.ActionBar;

import app.search.SearchFragment;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.telnovik.smpapp.kobun.R;

/** The app starts from its launcher intent. Run alone, it is the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void startsWithFourTabsTheSearchPageAdsAndThePrivacyDialog() throws Exception {
        MainActivity activity = AppLaunch.start().get();

        // Joins the tabs as tag=text pairs, each followed by a space, so their order and labels
        // are checked in one assertion, and the expected string ends with a space.
        ActionBar bar = activity.getSupportActionBar();
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < bar.getTabCount(); i++) {
            tabs.append(bar.getTabAt(i).getTag()).append('=').append(bar.getTabAt(i).getText()).append(' ');
        }
        assertEquals("Search=検索 History=履歴 FavList=お気に入り Quit=終了 ", tabs.toString());
        assertEquals("Search", bar.getSelectedTab().getTag());

        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("Search");
        String url = shadowOf(search.webView).getLastLoadedUrl();
        assertEquals("https://dictionary.example/?smtp=smp_apl_and", url);

        // Only the presence of VER is checked, so its value may vary; FRAMEWORK_VER must read 2,
        // and the 0 default fails the test if it was never written.
        SharedPreferences settings = activity.getSharedPreferences("SETTING_PREF", 0);
        assertTrue(settings.contains("VER"));
        assertEquals(2, settings.getLong("FRAMEWORK_VER", 0));

        // In the AdView stub only loadAd sets lastRequest, so a non-null value means the activity
        // asked for an ad.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).lastRequest);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The shadow is needed here because Dialog has no public getter for whether it can be
        // cancelled.
        assertFalse(shadowOf(dialog).isCancelable());
        System.out.println("Started " + activity.getClass().getName() + ": tabs " + tabs + "| search page " + url
                + " | dialog " + shadowOf(dialog).getTitle());
    }
}
