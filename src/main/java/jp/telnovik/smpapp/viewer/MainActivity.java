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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.fragment.app.Fragment;

import app.ads.AdLoadRequest;
import app.adsinit.AdConfig;
import app.adsinit.AdsContextHolder;
import app.adsinit.AdsInitializer;
import app.adsinit.InitRunnable;
import app.adsupport.AdExecutors;
import app.adsupport.AdLog;
import app.callbacks.IndexedCallback;
import app.compat.ActionBarTab;
import app.compat.CompatActivity;
import app.compat.CompatContextListener;
import app.compat.CompatStateProvider;
import app.compat.DecorActionBar;
import app.listeners.AcceptCallback;
import app.listeners.InsetsListener;
import app.main.AdsInitListener;
import app.main.PolicyDialogListener;
import app.registry.StateRegistry;
import app.result.ResultFragment;

import app.search.FragmentSwitcher;
import app.search.SearchFragment;

import app.tabs.TabFragmentListener;
import app.view.InsetsCompat;
import app.view.InsetsRequest;
import app.view.ViewMaps;
import app.widget.DecorToolbar;
import app.widget.PrefList;
import app.widget.TabContainerView;
import app.widget.ToolbarLayoutParams;
import app.widget.ToolbarWrapper;

import app.wordlist.FavoritesFragment;
import app.wordlist.SearchHistoryFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ea0;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.on;
import com.google.android.gms.internal.measurement.y3_2;

import java.util.WeakHashMap;

import jp.telnovik.smpapp.kobun.R;

public class MainActivity extends CompatActivity {
    public PrefList historyPrefs;
    public PrefList favoritesPrefs;
    public SharedPreferences settingsPrefs;
    public FragmentSwitcher fragmentSwitcher;

    /**
     * Registered in the constructor so the appcompat state provider and the context listener exist
     * before onCreate runs.
     */
    public MainActivity() {
        historyPrefs = null;
        favoritesPrefs = null;
        settingsPrefs = null;
        fragmentSwitcher = null;
        ((StateRegistry) stateController.registry).registerProvider("androidx:appcompat", new CompatStateProvider(this));
        addContextListener(new CompatContextListener(this));
    }

    @Override
    public final void onBackPressed() {
        // Back on the Search tab steps back within that tab. On any other tab it returns to the
        // first tab rather than leaving.
        if ("Search".equals(getDecorActionBar().selectedTab.tag)) {
            Fragment f = fragmentManager().findFragmentByTag("Search");
            if (f instanceof SearchFragment) {
                SearchFragment searchFragment = (SearchFragment) f;
                // Web history is used up first. Only when it is empty does back reset the search
                // page.
                if (searchFragment.webView.canGoBack()) {
                    searchFragment.webView.goBack();
                    return;
                }
                View holderView = (View) searchFragment.viewHolder.view;
                if (holderView != null) {
                    // 0 is View.VISIBLE. The holder view is shown again, the query is cleared and
                    // the start page is reloaded.
                    holderView.setVisibility(0);
                }
                searchFragment.searchBox.setText("");
                searchFragment.webView.loadUrl("https://dictionary.example/?smtp=smp_apl_and");
            } else if (f instanceof ResultFragment) {
                // A result page goes back to the search fragment through the activity's switcher,
                // which stays null until onCreate sets it.
                MainActivity activity = (MainActivity) ((ResultFragment) f).getHostActivity();
                if (activity != null) {
                    FragmentSwitcher provideSwitcher = activity.fragmentSwitcher;
                    if (provideSwitcher != null) {
                        provideSwitcher.switchTo(SearchFragment.class);
                    }
                }
            } else {
                // Back falls through to the default only when the Search tag holds neither
                // fragment type.
                super.onBackPressed();
            }
        } else {
            getDecorActionBar().selectTab((ActionBarTab) getDecorActionBar().tabs.get(0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start the ads SDK; a listener added while it is already starting is only queued.
        AdsInitListener initListener = new AdsInitListener();
        AdsInitializer initializer = AdsInitializer.getInstance();
        // The labelled block lets both early exits skip the start-up steps. The flag checks run
        // under lock, and the start itself runs under managerLock.
        initialize:
        {
            synchronized (initializer.lock) {
                // While a start is under way, the listener is only queued. The caller that sets
                // initializing performs the start below.
                if (initializer.initializing) {
                    initializer.listeners.add(initListener);
                    break initialize;
                }
                if (initializer.initialized) {
                    // Once already initialized, the status is read and the listener is not added.
                    initializer.getInitializationStatus();
                    break initialize;
                }
                initializer.initializing = true;
                initializer.listeners.add(initListener);
            }
            // Remote failures while configuring the manager are ignored, and start-up goes on.
            synchronized (initializer.managerLock) {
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
                    // Flags pick the thread: the background executor, the secondary executor, or
                    // this thread synchronously.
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
        try {
            historyPrefs = new PrefList(getSharedPreferences("HISTORY_PREF", 0), 20);
            favoritesPrefs = new PrefList(getSharedPreferences("FAV_LIST_PREF", 0), 500);
            SharedPreferences.Editor editor = (settingsPrefs = getSharedPreferences("SETTING_PREF", 0)).edit();
            Context context = getApplicationContext();
            PackageInfo info;
            // -1 is stored when the package info cannot be found.
            int versionCode = -1;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            editor.putLong("VER", versionCode);
            editor.putLong("FRAMEWORK_VER", 2);
            // Any exception in this block is ignored, so the preference fields may stay null.
            editor.commit();
        } catch (Exception ignored) {
        }
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the keyboard starts hidden.
        getWindow().setSoftInputMode(3);

        setContentView(R.layout.activity_main_layout);

        {
            View actRoot = findViewById(R.id.app_content);
            if (actRoot != null) {
                InsetsListener ins = new InsetsListener(18);
                WeakHashMap viewMap = ViewMaps.views;
                InsetsCompat.setInsetsListener(actRoot, ins);
            }
        }

        {
            {
                DecorActionBar actionBar = getDecorActionBar();
                int navigationMode = ((ToolbarWrapper) actionBar.decorToolbar).navigationMode;
                // Leaving tab mode records the selected position in savedTabPosition and hides the
                // tab strip. 8 is View.GONE.
                if (2 == navigationMode) {
                    int previousIndex;
                    if (navigationMode != 1) {
                        if (navigationMode != 2) {
                            previousIndex = -1;
                        } else {
                            ActionBarTab selectedTab = actionBar.selectedTab;
                            previousIndex = selectedTab != null ? selectedTab.position : -1;
                        }
                    } else {
                        previousIndex = 0;
                    }
                    actionBar.savedTabPosition = previousIndex;
                    actionBar.selectTab(null);
                    actionBar.tabScrollView.setVisibility(8);
                }
                if (navigationMode != 2 && !actionBar.hasEmbeddedTabs) {
                    ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                    if (actionBarOverlayLayout != null) {
                        WeakHashMap weakHashMap = ViewMaps.views;
                        InsetsRequest.requestApplyInsets(actionBarOverlayLayout);
                    }
                }
                ToolbarWrapper ab = (ToolbarWrapper) actionBar.decorToolbar;
                ViewGroup oldContainer = ab.toolbar;
                int oldMode = ab.navigationMode;
                // Putting the toolbar in tab mode (2) adds the tab view as its first child.
                if (2 != oldMode) {
                    if (1 != oldMode) {
                        if (2 == oldMode) {
                            View tabView = ab.tabView;
                            if (tabView != null && tabView.getParent() == oldContainer) {
                                oldContainer.removeView(ab.tabView);
                            }
                        }
                    }
                    ab.navigationMode = 2;
                    TabContainerView tabs = ab.tabView;
                    if (tabs != null) {
                        oldContainer.addView(tabs, 0);
                        ToolbarLayoutParams lp = (ToolbarLayoutParams) ab.tabView.getLayoutParams();
                        // -2 is WRAP_CONTENT.
                        lp.width = -2;
                        lp.height = -2;
                        // 8388691 is Gravity.START (8388611) | Gravity.BOTTOM (80).
                        lp.gravity = 8388691;
                    }
                }
                actionBar.ensureTabsExist();
                actionBar.tabScrollView.setVisibility(0);
                // A saved position is restored only in tab mode, and other modes throw. It is then
                // reset to -1 so it is applied once.
                int index = actionBar.savedTabPosition;
                if (index != -1) {
                    switch (((ToolbarWrapper) actionBar.decorToolbar).navigationMode) {
                        case 1:
                            throw new IllegalStateException("Can't set dropdown selected position without an adapter");
                        case 2:
                            break;
                        default:
                            throw new IllegalStateException("setSelectedNavigationIndex not valid for current navigation mode");
                    }
                    actionBar.selectTab((ActionBarTab) actionBar.tabs.get(index));
                    actionBar.savedTabPosition = -1;
                }
                DecorToolbar ab2 = actionBar.decorToolbar;
                boolean isCollapsedXml = !actionBar.hasEmbeddedTabs;
                ((ToolbarWrapper) ab2).toolbar.setCollapsible(isCollapsedXml);
                actionBar.overlayLayout.setHasNonEmbeddedTabs(!actionBar.hasEmbeddedTabs);
                actionBar.setDisplayOptions(0, 8);

                ActionBarTab tab;
                tab = new ActionBarTab(actionBar);
                tab.tag = "Search";
                tab.setIcon(R.drawable.ic_action_tab_search);
                tab.setText("検索");
                // Tab tags must match the fragment tags that onBackPressed looks up. The Search
                // switcher is also kept in fragmentSwitcher so a result page can return to search.
                FragmentSwitcher provider = new FragmentSwitcher(this, "Search", SearchFragment.class);
                provider.savedQuery = "";
                fragmentSwitcher = provider;
                tab.listener = provider;
                actionBar.addTab(tab);
                tab = new ActionBarTab(actionBar);
                tab.tag = "History";
                tab.setIcon(R.drawable.ic_action_tab_history);
                tab.setText("履歴");
                tab.listener = new TabFragmentListener(this, "History", SearchHistoryFragment.class);
                actionBar.addTab(tab);

                tab = new ActionBarTab(actionBar);
                tab.tag = "FavList";
                tab.setIcon(R.drawable.ic_action_tab_list);
                tab.setText("お気に入り");
                tab.listener = new TabFragmentListener(this, "FavList", FavoritesFragment.class);
                actionBar.addTab(tab);

                tab = new ActionBarTab(actionBar);
                tab.tag = "Quit";
                tab.setIcon(R.drawable.ic_action_tab_quit);
                tab.setText("終了");
                tab.listener = new IndexedCallback(25, this);
                actionBar.addTab(tab);
                actionBar.setDisplayOptions(0, 2);
            }

            AdView adView = findViewById(R.id.adView);
            IndexedCallback client = new IndexedCallback(29);
            adView.loadAd(new AdLoadRequest(client));


            {
                Context context = this;
                final AcceptCallback callback = new AcceptCallback(18);
                SharedPreferences pref = context.getSharedPreferences("Splash_Activity", 0);
                // The dialog shows until Privacy_Policy_Acceptance is true in Splash_Activity. It
                // cannot be cancelled, so one of the two buttons must be chosen.
                if (!pref.getBoolean("Privacy_Policy_Acceptance", false)) {
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.term_of_service)
                            .setMessage("")
                            .setPositiveButton(R.string.accept, new PolicyDialogListener(callback, this))
                            .setNegativeButton(R.string.not_accept, new PolicyDialogListener(this))
                            .create();
                    dialog.show();
                    // The message view exists only after show. The link movement method makes the
                    // links in the HTML text clickable.
                    TextView tv = dialog.findViewById(android.R.id.message);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence text = context.getString(R.string.privacy_policy, context.getString(R.string.app_abbr_name));
                    tv.setText(Html.fromHtml((String) text));
                }

            }

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        y3_2.j(this, "onStartMainActivity");
    }
}
