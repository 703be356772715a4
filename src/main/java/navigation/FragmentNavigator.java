/*
 * Turns the ActionBar's three tab events into calls on the abstract showDefault, popFragment and
 * onStackChanged. Subclasses keep the shown fragment in currentFragment and run their own
 * transactions.
 */
package navigation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * A tab's listener that shows its fragment in the container under its tag: selecting the tab shows
 * the default fragment, leaving it pops the current one, and reselecting it is left to subclasses.
 */
public abstract class FragmentNavigator implements ActionBar.TabListener {
    public final AppCompatActivity host;
    public final String containerTag;
    public final Class defaultFragmentClass;
    /**
     * Null until a subclass first shows a fragment; TabFragmentListener uses it to tell a first
     * show from a return.
     */
    public Fragment currentFragment;

    public FragmentNavigator(AppCompatActivity host, String containerTag, Class defaultFragmentClass) {
        this.host = host;
        this.containerTag = containerTag;
        this.defaultFragmentClass = defaultFragmentClass;
    }

    public abstract void popFragment();

    public abstract void showDefault();

    public abstract void onStackChanged(ActionBar.Tab tab, FragmentTransaction ft);

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // The framework's ft is not handed on, so showDefault must commit its own transaction.
        showDefault();
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        popFragment();
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        onStackChanged(tab, ft);
    }
}
