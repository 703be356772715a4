/*
 * Hosts four action bar tabs (search, history, favorites and quit), each tagged with a name that
 * the back handler uses. onCreate first starts the ads SDK, using a lock and flag so only one
 * caller starts it. It then opens the history, favorites and settings preference files, records
 * the version, builds the layout and tabs, and loads the banner ad. It also shows a policy dialog
 * while the acceptance flag is unset. onBackPressed works inside the search tab before falling
 * back to tab selection, and onStart logs a start event.
 */
package jp.telnovik.smpapp.viewer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.ads.AdLoadRequest;
import app.adsinit.AdConfig;
import app.adsinit.AdsContextHolder;
import app.adsinit.AdsInitializer;
import app.adsinit.InitRunnable;
import app.adsupport.AdExecutors;
import app.adsupport.AdLog;
import app.callbacks.IndexedCallback;
import app.listeners.AcceptCallback;
import app.listeners.InsetsListener;
import app.main.AdsInitListener;
import app.main.PolicyDialogListener;

import app.search.FragmentSwitcher;
import app.search.SearchFragment;

import app.tabs.TabFragmentListener;

import app.wordlist.FavoritesFragment;
import app.wordlist.SearchHistoryFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ea0;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.on;
import com.google.android.gms.internal.measurement.y3_2;

import history.HistoryData;

import jp.telnovik.smpapp.kobun.R;

import settings.SettingsFragment;

public class MainActivity extends AppCompatActivity {
    /**
     * History store over HISTORY_PREF, built in onCreate with a size argument of 20; it is null
     * before that, or if preference setup throws.
     */
    public HistoryData historyPrefs;
    /**
     * Favorites store over FAV_LIST_PREF, built the same way with 500.
     */
    public HistoryData favoritesPrefs;
    public SharedPreferences settingsPrefs;
    public FragmentSwitcher fragmentSwitcher;

    public MainActivity() {
        historyPrefs = null;
        favoritesPrefs = null;
        settingsPrefs = null;
        fragmentSwitcher = null;
    }

    /**
     * Back is handled in order: web history first, then a reset of the search page or a return
     * from settings, and only otherwise the default back action; on any tab but Search it selects
     * the first tab.
     */
    @Override
    public final void onBackPressed() {
        if ("Search".equals(getSupportActionBar().getSelectedTab().getTag())) {
            // The fragment under the Search tag is checked as either the search page or the
            // settings page.
            Fragment f = getSupportFragmentManager().findFragmentByTag("Search");
            if (f instanceof SearchFragment) {
                SearchFragment searchFragment = (SearchFragment) f;
                // Going back in the page history takes priority over resetting the search.
                if (searchFragment.webView.canGoBack()) {
                    searchFragment.webView.goBack();
                    return;
                }
                // progressHolder's value can be null, in which case only the query reset and the
                // reload happen.
                View holderView = (View) searchFragment.progressHolder.value;
                if (holderView != null) {
                    // The holder view is shown again, the query is cleared and the start page is
                    // reloaded.
                    holderView.setVisibility(View.VISIBLE);
                }
                searchFragment.queryText.setText("");
                searchFragment.webView.loadUrl("https://dictionary.example/?smtp=smp_apl_and");
            } else if (f instanceof SettingsFragment) {
                // The settings page goes back to the search fragment through the activity's
                // switcher, which stays null until onCreate sets it.
                MainActivity activity = (MainActivity) ((SettingsFragment) f).getHostActivity();
                if (activity != null) {
                    FragmentSwitcher switcher = activity.fragmentSwitcher;
                    if (switcher != null) {
                        switcher.switchTo(SearchFragment.class);
                    }
                }
            } else {
                super.onBackPressed();
            }
        } else {
            // Tab 0 is Search, added first in onCreate, so pressing back on another tab returns
            // there instead of leaving.
            getSupportActionBar().selectTab(getSupportActionBar().getTabAt(0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start the ads SDK; a listener added while it is already starting is only queued.
        AdsInitListener initListener = new AdsInitListener();
        AdsInitializer initializer = AdsInitializer.getInstance();
        // Breaking out of this labeled block skips the whole SDK start-up, so only the first
        // caller configures the manager and chooses a thread.
        initialize:
        {
            // The flags are read and set under lock, so of two racing callers only one sees
            // initializing as false and goes on.
            synchronized (initializer.lock) {
                if (initializer.initializing) {
                    initializer.listeners.add(initListener);
                    break initialize;
                }
                // When start-up has already finished, the status is read and the new listener is
                // not registered.
                if (initializer.initialized) {
                    initializer.getInitializationStatus();
                    break initialize;
                }
                initializer.initializing = true;
                initializer.listeners.add(initListener);
            }
            // Manager setup runs under its own lock, separate from the state lock released above.
            synchronized (initializer.managerLock) {
                // A RemoteException from any manager call ends this try quietly, and start-up
                // still goes on below.
                try {
                    initializer.ensureManager(this);
                    initializer.manager.s0(new ea0(1, initializer));
                    initializer.manager.l0(new on());
                    initializer.requestConfig.getClass();
                    initializer.requestConfig.getClass();
                } catch (RemoteException ignored) {
                }
                lh.a(this);
                startInitialization:
                {
                    // Thread choice: if mi.a and the hb flag are both true, start-up runs on the
                    // background executor; else if mi.b and that flag are true, it runs on the
                    // secondary executor; otherwise it runs on the calling thread.
                    if ((Boolean) mi.a.s()) {
                        gh flag = lh.hb;
                        if ((Boolean) AdConfig.INSTANCE.flags.get(flag)) {
                            AdLog.d("Initializing on bg thread");
                            AdExecutors.background.execute(new InitRunnable(initializer, 0));
                            break startInitialization;
                        }
                    }
                    if ((Boolean) mi.b.s()) {
                        gh flag = lh.hb;
                        if ((Boolean) AdConfig.INSTANCE.flags.get(flag)) {
                            AdExecutors.secondary.execute(new InitRunnable(initializer, 1));
                        } else {
                            AdLog.d("Initializing on calling thread");
                            initializer.startInitialization();
                        }
                    } else {
                        AdLog.d("Initializing on calling thread");
                        initializer.startInitialization();
                    }
                }
                new AdsContextHolder(this);
                new AdsContextHolder(this);
                new AdsContextHolder(this);
            }
        }
        // Any exception while opening preferences or storing versions is swallowed, so the
        // preference fields may stay null.
        try {
            historyPrefs = new HistoryData(getSharedPreferences("HISTORY_PREF", Context.MODE_PRIVATE), 20);
            favoritesPrefs = new HistoryData(getSharedPreferences("FAV_LIST_PREF", Context.MODE_PRIVATE), 500);
            SharedPreferences.Editor editor = (settingsPrefs = getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE)).edit();
            Context context = getApplicationContext();
            PackageInfo info;
            // Stays -1 when the package lookup fails, and that value is still written.
            int versionCode = -1;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Both versions are stored as longs and committed synchronously.
            editor.putLong("VER", versionCode);
            editor.putLong("FRAMEWORK_VER", 2);
            editor.commit();
        } catch (Exception ignored) {
        }
        // The keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_main_layout);

        {
            View actRoot = findViewById(R.id.app_content);
            // The insets listener is attached only if the content view exists in this layout.
            if (actRoot != null) {
                InsetsListener ins = new InsetsListener(18);
                ViewCompat.setOnApplyWindowInsetsListener(actRoot, ins);
            }
        }

        {
            {
                ActionBar actionBar = getSupportActionBar();
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
                // Tab mode with the title hidden; the home icon is hidden after the tabs are
                // added.
                actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);

                ActionBar.Tab tab;
                tab = actionBar.newTab();
                tab.setTag("Search");
                tab.setIcon(R.drawable.ic_action_tab_search);
                tab.setText("検索");
                // Tab tags must match the fragment tags that onBackPressed looks up. The Search
                // switcher is also kept in fragmentSwitcher so the settings page can return to
                // search.
                FragmentSwitcher switcher = new FragmentSwitcher(this, "Search", SearchFragment.class);
                switcher.savedQuery = "";
                fragmentSwitcher = switcher;
                tab.setTabListener(switcher);
                actionBar.addTab(tab);
                tab = actionBar.newTab();
                tab.setTag("History");
                tab.setIcon(R.drawable.ic_action_tab_history);
                tab.setText("履歴");
                tab.setTabListener(new TabFragmentListener(this, "History", SearchHistoryFragment.class));
                actionBar.addTab(tab);

                tab = actionBar.newTab();
                tab.setTag("FavList");
                tab.setIcon(R.drawable.ic_action_tab_list);
                tab.setText("お気に入り");
                tab.setTabListener(new TabFragmentListener(this, "FavList", FavoritesFragment.class));
                actionBar.addTab(tab);

                tab = actionBar.newTab();
                tab.setTag("Quit");
                tab.setIcon(R.drawable.ic_action_tab_quit);
                tab.setText("終了");
                // The quit tab gets an IndexedCallback built with 25 and this activity, in place
                // of a fragment listener.
                tab.setTabListener(new IndexedCallback(25, this));
                actionBar.addTab(tab);
                actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_HOME);
            }

            // The ad view is used without a null check, so the layout must contain adView.
            AdView adView = findViewById(R.id.adView);
            IndexedCallback client = new IndexedCallback(29);
            adView.loadAd(new AdLoadRequest(client));


            {
                Context context = this;
                final AcceptCallback callback = new AcceptCallback(18);
                // The flag defaults to false, so the dialog appears until something sets
                // Privacy_Policy_Acceptance in the Splash_Activity preferences.
                SharedPreferences pref = context.getSharedPreferences("Splash_Activity", Context.MODE_PRIVATE);
                if (!pref.getBoolean("Privacy_Policy_Acceptance", false)) {
                    // Not cancelable, so the dialog closes only through its accept or decline
                    // button.
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.term_of_service)
                            .setMessage("")
                            .setPositiveButton(R.string.accept, new PolicyDialogListener(callback, this))
                            .setNegativeButton(R.string.not_accept, new PolicyDialogListener(this))
                            .create();
                    // The dialog is shown before the message view is looked up, since AlertDialog
                    // builds its views when shown; the empty message keeps that view present for
                    // the text set below.
                    dialog.show();
                    TextView tv = dialog.findViewById(android.R.id.message);
                    // LinkMovementMethod lets the links in the HTML policy text be tapped.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The policy string is formatted with the short app name and then parsed as
                    // HTML.
                    String text = context.getString(R.string.privacy_policy, context.getString(R.string.app_abbr_name));
                    tv.setText(Html.fromHtml(text));
                }

            }

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        y3_2.logEvent(this, "onStartMainActivity");
    }
}
