package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.internal.measurement.y3_2;

import java.net.URI;
import java.net.URISyntaxException;

import adhost.AdHost;
import adlistener.AdEventListener;
import app.adsupport.AdLog;
import adutil.DisplayUtil;
import content.ContentUrls;
import jp.telnovik.smpapp.kobun.R;
import jp.telnovik.smpapp.viewer.browse.DefaultTelnovikWebView;
import app.search.ScriptResultCallback;
import app.search.SearchFragment;
import tracking.UrlTracker;

/**
 * WebViewClient shared by several screens; {@link #a} selects which behaviour applies
 * and {@link #b} is the object it works on.
 */
public final class oo0 extends WebViewClient {

    /**
     * Each callback handles only some modes, and any value it does not handle falls through to the
     * default super behaviour.
     */
    public final int a;
    /**
     * Cast to SearchFragment in mode 1, AdHost in mode 2 and po0 in mode 0, so a mismatched pair
     * throws ClassCastException once that branch runs.
     */
    public final Object b;

    public oo0(int mode, Object target) {
        this.a = mode;
        this.b = target;
    }

    /** Whether the loaded page is the server's error page. */
    public static boolean a(WebView view) {
        // A null title, as on a page that is still loading, counts as not being the error page.
        return view.getTitle() != null && view.getTitle().startsWith("エラーコード：");
    }

    public static void e(WebView view) {
        // Replaces the page with a plain-text failure message, then shows a modal alert whose OK
        // button only dismisses it; the view's context must be able to host a dialog.
        view.loadDataWithBaseURL(null, "ページの読み込みに失敗しました", "text/plain", "UTF-8", null);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setIcon(R.drawable.ic_stat_info);
        builder.setTitle("サーバに接続できません。\nネットワーク環境をご確認下さい。");
        builder.setPositiveButton("OK", null);
        builder.create();
        builder.show();
    }

    /**
     * The url argument is not used; only the current page title decides whether the failure UI
     * appears.
     */
    public void b(WebView view, String url) {
        if (a(view)) {
            e(view);
        }
    }

    /**
     * Same as b, but a NullPointerException thrown while checking or showing the dialog is
     * swallowed, so onPageFinished still goes on to run its script.
     */
    public void c(WebView view, String url) {
        try {
            if (a(view)) {
                e(view);
            }
        } catch (NullPointerException e) {
        }
    }

    /** Opens the URL outside the WebView when needed; returns true if it did so. */
    public boolean d(WebView view, String url) {
        // The current page's host is compared with the target's host to decide whether the link
        // stays in this WebView.
        Context context = view.getContext();
        String currentUrl = view.getUrl();
        String baseHost = "";
        if (currentUrl != null) {
            String host = Uri.parse(currentUrl).getHost();
            if (host != null) {
                baseHost = host;
            }
        }

        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null && (scheme.equals("https") || scheme.equals("http"))) {
                String host = uri.getHost();
                boolean isSameHost = host != null && baseHost.equals(host);
                boolean shouldOpenInWebView = false;
                if (isSameHost) {
                    String path = uri.getPath();
                    shouldOpenInWebView = true;
                    if (path != null && path.startsWith("/redirect")) {
                        shouldOpenInWebView = false;
                    }
                }

                if (shouldOpenInWebView) {
                    return false;
                } else {
                    // A Custom Tab opens the link in a browser tab, with the builder's start
                    // animation passed as options.
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    Intent intent = customTabsIntent.intent;
                    intent.setData(uri);
                    context.startActivity(intent, customTabsIntent.startAnimationBundle);
                    return true;
                }
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
        } catch (ActivityNotFoundException e) {
            // With no app able to handle the intent, a long toast sits near the bottom, offset 180
            // px up, and true is still returned so the WebView does not try the URL itself.
            Toast toast = Toast.makeText(context, "ブラウザの起動に失敗しました。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 180);
            toast.show();
            return true;
        } catch (Exception e) {
            // Any other failure leaves the URL to the WebView.
        }
        return false;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        switch (a) {
            case 1: {
                // Runs for every resource the page requests, so the error-page check repeats while
                // the page loads.
                SearchFragment thiz = ((SearchFragment) b);
                if (a(view)) {
                    // The progress view is held in a holder and may be absent, hence the null
                    // check here and in the other branches.
                    View progress = (View) thiz.progressHolder.value;
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                }
                b(view, url);
                break;
            }
            default:
                super.onLoadResource(view, url);
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (a) {
            case 1:
                // The failure check runs before the script is injected.
                c(view, url);
                // The script raises a JavaScript alert carrying the page's html innerHTML, which
                // goes to the WebChromeClient's onJsAlert; ScriptResultCallback receives only the
                // value of the expression.
                view.evaluateJavascript(
                        "javascript:alert('HTML_SOURCE: '+document.getElementsByTagName('html')[0].innerHTML);",
                        new ScriptResultCallback());
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (a) {
            case 1: {
                SearchFragment thiz = ((SearchFragment) b);
                super.onPageStarted(view, url, favicon);
                // Fails fast if the web view is missing.
                thiz.webView.getClass();
                // The history list is a static field shared by all instances, so each add is
                // synchronized on the list itself.
                UrlTracker tracker = DefaultTelnovikWebView.urlTracker;
                synchronized (tracker.history) {
                    tracker.history.add(url);
                }

                // Back and forward buttons are shown only while the WebView has history in that
                // direction, and are recomputed at each page start.
                thiz.goBackButton.setVisibility(thiz.webView.canGoBack() ? View.VISIBLE : View.GONE);
                thiz.goForwardButton.setVisibility(thiz.webView.canGoForward() ? View.VISIBLE : View.GONE);

                // The title is checked for null first because it is often not yet known when a
                // page starts.
                if (view.getTitle() != null && view.getTitle().contains("Dictora")) {
                    y3_2.logEvent(thiz.getHostActivity(), "onPageFinished");
                }

                View progress = (View) thiz.progressHolder.value;
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                break;
            }
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The newer onReceivedError reports errors for subresources as well as the main page, so
        // any failed request reports an ad failure.
        switch (a) {
            case 2: {
                AdHost thiz = (AdHost) b;
                try {
                    // Each listener call has its own try, so a RemoteException from the first
                    // still lets the second run; failure is reported first as an object, then as a
                    // code.
                    AdEventListener listener = thiz.listener;
                    if (listener != null) {
                        listener.onAdFailed(m40.y(1, null, null));
                    }
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                try {
                    AdEventListener listener = thiz.listener;
                    if (listener != null) {
                        listener.onAdFailedWithCode(0);
                    }
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;
            }
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (a) {
            case 1: {
                SearchFragment thiz = ((SearchFragment) b);
                // Content URLs are turned back into a query string so the search box matches the
                // page being opened.
                if (url != null && url.startsWith("https://dictionary.example/content/")) {
                    thiz.query = ContentUrls.formatToQuery(url);
                    thiz.queryText.setText(thiz.query);
                }

                // d has already launched the URL elsewhere, so the WebView stays visible, the
                // spinner is hidden and the load is cancelled.
                if (d(view, url)) {
                    view.setVisibility(View.VISIBLE);
                    View progress = (View) thiz.progressHolder.value;
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    return true;
                } else {
                    // The WebView will load this URL, so the spinner is shown.
                    View progress = (View) thiz.progressHolder.value;
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                }

                // A null URL is cancelled here; d does not throw on it because its own catch
                // returns false.
                if (url == null) {
                    return true;
                }
                // Reload the page with the app's tracking parameter appended.
                try {
                    URI uri = new URI(url);
                    String rawQuery = uri.getRawQuery();
                    // The parameter goes before a fragment, which stays at the end.
                    String fragment = uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment();
                    String page = url.substring(0, url.length() - fragment.length());
                    if (rawQuery == null) {
                        view.loadUrl(page + "?smtp=" + "smp_apl_and" + fragment);
                        return true;
                    }
                    // This is a substring test, so a query that already contains the parameter
                    // falls through to false and the WebView loads the URL unchanged.
                    if (!rawQuery.contains("smtp=" + "smp_apl_and")) {
                        view.loadUrl(page + "&smtp=" + "smp_apl_and" + fragment);
                        return true;
                    }
                } catch (URISyntaxException e) {
                }
                // Also reached when URI parsing fails, leaving the URL to load as it is.
                return false;
            }
            case 2: {
                AdHost thiz = (AdHost) b;
                Context context = thiz.context;
                // Pages under the host's base URL load normally in the WebView.
                if (url.startsWith(thiz.getBaseUrl())) {
                    return false;
                }
                // noAdLoaded reports failure with 3 in both forms, then collapses the ad to zero
                // height.
                if (url.startsWith("gmsg://noAdLoaded")) {
                    try {
                        AdEventListener listener = thiz.listener;
                        if (listener != null) {
                            listener.onAdFailed(m40.y(3, null, null));
                        }
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    try {
                        AdEventListener listener = thiz.listener;
                        if (listener != null) {
                            listener.onAdFailedWithCode(3);
                        }
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    thiz.setHeight(0);
                    return true;
                }
                // scriptLoadFailed reports the same pair as a received error: 1 as the object, 0
                // as the code.
                if (url.startsWith("gmsg://scriptLoadFailed")) {
                    try {
                        AdEventListener listener = thiz.listener;
                        if (listener != null) {
                            listener.onAdFailed(m40.y(1, null, null));
                        }
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    try {
                        AdEventListener listener = thiz.listener;
                        if (listener != null) {
                            listener.onAdFailedWithCode(0);
                        }
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    thiz.setHeight(0);
                    return true;
                }
                if (url.startsWith("gmsg://adResized")) {
                    try {
                        AdEventListener listener = thiz.listener;
                        if (listener != null) {
                            listener.onAdResized();
                        }
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    // A missing, empty or non-numeric height gives 0 and collapses the ad;
                    // otherwise, as with height=50, the number is passed through
                    // DisplayUtil.toPixels before setHeight.
                    String queryParameter = Uri.parse(url).getQueryParameter("height");
                    int height = 0;
                    if (!TextUtils.isEmpty(queryParameter)) {
                        try {
                            height = DisplayUtil.toPixels(context, Integer.parseInt(queryParameter));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    thiz.setHeight(height);
                    return true;
                }
                if (url.startsWith("gmsg://")) {
                    return true;
                }
                // Any remaining URL counts as a user click: clicked is reported, then opened, both
                // under one try.
                try {
                    AdEventListener listener = thiz.listener;
                    if (listener != null) {
                        listener.onAdClicked();
                        thiz.listener.onAdOpened();
                    }
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                String uri = url;
                // When clickSignals is present it may rewrite the URL; if it throws xb, the
                // unmodified parsed URI is kept.
                if (thiz.clickSignals != null) {
                    Uri parsed = Uri.parse(uri);
                    try {
                        parsed = thiz.clickSignals.a(parsed, context, null, null);
                    } catch (xb ignored) {
                    }
                    uri = parsed.toString();
                }
                // The link always opens in an outside app through an ACTION_VIEW intent, and true
                // stops the WebView from loading it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
                return true;
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (a) {
            case 1: {
                SearchFragment thiz = ((SearchFragment) b);
                // The older onReceivedError reports main-page failures only, so the spinner is
                // cleared and the failure dialog shown.
                View progress = (View) thiz.progressHolder.value;
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                e(view);
                break;
            }
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (a) {
            case 0: {
                detail.toString();
                String.valueOf(view);
                // Drop the crashed WebView and report the crash as handled.
                mo0 thiz = (po0) b;
                // The holder's b is replaced only if the crashed view is the one it currently
                // returns, so a stale crash does not reset a newer view.
                if (thiz.a() == view) {
                    thiz.b = new xo0(null);
                }

                // The crashed view is destroyed before returning true; per the WebView contract,
                // returning false instead would end the app's process.
                view.destroy();
                return true;
            }
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }
}
