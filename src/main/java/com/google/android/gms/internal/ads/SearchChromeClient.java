/*
 * Intercepts page alerts, handling only messages that start with a htmlSourcePattern match. From
 * the page URL it updates the fragment's query field, the history and the favourite star. Other
 * alerts get the default behaviour.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.search.SearchFragment;

import content.ContentUrls;

import jp.telnovik.smpapp.viewer.MainActivity;

/**
 * The search page's WebChromeClient. The HTML_SOURCE alert that oo0 raises when a page has
 * loaded is answered here without a dialog: on a content page its word becomes the query, goes
 * to the history, and the star box shows whether it is a favourite.
 */
public final class SearchChromeClient extends WebChromeClient {
    public final SearchFragment fragment;

    public SearchChromeClient(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // lookingAt needs the pattern to match only at the start of the message, not all of it.
        if (message == null || !SearchFragment.htmlSourcePattern.matcher(message).lookingAt()) {
            return super.onJsAlert(view, url, message, result);
        }
        MainActivity activity = (MainActivity) fragment.getHostActivity();
        // With no host activity, or on a URL outside the content path, the star box is hidden and
        // nothing else changes.
        if (activity != null && url != null && url.startsWith("https://dictionary.example/content/")) {
            fragment.query = ContentUrls.formatToQuery(url);
            fragment.queryText.setText(fragment.query);
            activity.historyPrefs.add(fragment.query);
            fragment.favoriteCheckBox.setChecked(activity.favoritesPrefs.contains(fragment.query));
            fragment.favStarBox.setVisibility(View.VISIBLE);
        } else {
            fragment.favStarBox.setVisibility(View.GONE);
        }
        // Confirming lets the page's alert call return; returning true tells the WebView that no
        // dialog should be shown.
        result.confirm();
        return true;
    }
}
