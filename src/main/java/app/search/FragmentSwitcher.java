/*
 * Swaps fragments in the activity's container and carries the search text across swaps. Before a
 * switch or pop it copies the current SearchFragment's query into savedQuery, and it writes
 * savedQuery into the SearchFragment it shows next. Pops only detach the fragment and leave it in
 * currentFragment, so showDefault can reattach that same instance when it is of the default class
 * instead of creating a new one.
 */
package app.search;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.telnovik.smpapp.kobun.R;
import jp.telnovik.smpapp.viewer.MainActivity;

import navigation.FragmentNavigator;

/** フラグメントスイッチャ */
public // FragmentSwitcher
final class FragmentSwitcher extends FragmentNavigator {
    /** 最後に検索したワードSTR */
    public String savedQuery;

    public FragmentSwitcher(MainActivity activity, String aContainerName, Class aDefaultFragmentClass) {
        super(activity, aContainerName, aDefaultFragmentClass);
    }

    /**
     * When the current fragment is already of the requested class, nothing happens beyond saving
     * the query.
     */
    public final void switchTo(Class newcls) {
        MainActivity activity = (MainActivity) host;
        Fragment fragm = currentFragment;

        if (fragm instanceof SearchFragment) {
            savedQuery = ((SearchFragment) fragm).query;
        }

        if (!newcls.isInstance(fragm)) {
            if (currentFragment != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Detaching keeps the old fragment in the manager; currentFragment is then
                // replaced, so the switcher stops tracking it.
                ft.detach(currentFragment);
                ft.commit();
            }

            currentFragment = Fragment.instantiate(activity, newcls.getName());
            FragmentManager fm = activity.getSupportFragmentManager();
            if (currentFragment instanceof SearchFragment) {
                ((SearchFragment) currentFragment).query = savedQuery;
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, currentFragment, containerTag);
            ft.commit();
        }
    }

    @Override
    public final void popFragment() {
        Fragment oldf = currentFragment;

        if (oldf instanceof SearchFragment) {
            savedQuery = ((SearchFragment) oldf).query;
        }

        if (oldf == null) return;

        FragmentManager fm = ((MainActivity) host).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // currentFragment is not cleared here, which is what lets showDefault reattach it.
        ft.detach(currentFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.commit();
    }

    @Override
    public final void onStackChanged(ActionBar.Tab tab, FragmentTransaction transaction) {
        // A non-default fragment is popped and the default shown; when the default is already
        // showing, the tab change resets it by showing the progress bar, clearing the query field
        // and reloading the base search page.
        if (!defaultFragmentClass.isInstance(currentFragment)) {
            popFragment();
            showDefault();
        } else {
            SearchFragment sf = (SearchFragment) currentFragment;
            if (sf != null) {
                View progressBar = (View) sf.progressHolder.value;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                String url = "https://dictionary.example/?smtp=smp_apl_and";
                sf.queryText.setText("");
                sf.webView.loadUrl(url);
            }
        }
    }

    @Override
    public final void showDefault() {
        Class newcls = defaultFragmentClass;

        MainActivity activity = (MainActivity) host;

        // Reattaches the existing default fragment after a pop, otherwise creates and adds a new
        // one. Both paths cast it to SearchFragment, so the default class must be SearchFragment
        // or a subclass.
        if (currentFragment != null && newcls.isInstance(currentFragment)) {
            FragmentManager man = activity.getSupportFragmentManager();
            ((SearchFragment) currentFragment).query = savedQuery;

            FragmentTransaction ft = man.beginTransaction();
            Fragment frl = currentFragment;
            ft.attach(frl);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.commit();
        } else {
            currentFragment = Fragment.instantiate(activity, newcls.getName()); // instantiate
            ((SearchFragment) currentFragment).query = savedQuery;
            FragmentManager man = activity.getSupportFragmentManager();
            FragmentTransaction ft = man.beginTransaction();
            ft.add(R.id.container, currentFragment, containerTag);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.commit();
        }
    }
}
