/*
 * Called when the ads start-up ends; the status string is ignored and nothing is done.
 */
package app.main;

import app.adsinit.InitListener;

/** The app's listener for the end of the ads start-up; the banner needs nothing more. */
public final class AdsInitListener implements InitListener {
    @Override
    public void onInitializationComplete(String status) {
    }
}
