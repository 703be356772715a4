/*
 * Hosts a WebView search page with a query field, favorite checkbox, back and forward buttons and
 * a progress bar. onCreateView builds the layout and wires each control to a listener that calls
 * back into this fragment. submitQuery cleans the typed text and hands it to loadQuery, which
 * builds the search URL and loads it. onResume applies the saved font size and reloads the stored
 * query each time the fragment returns, and onDestroyView destroys the WebView.
 */
package app.search;

import base.BaseFragment;
import callbacks.ViewCallbacks;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.SearchChromeClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.telnovik.smpapp.viewer.MainActivity;
import jp.telnovik.smpapp.viewer.browse.DefaultTelnovikWebView;

/** 検索フラグメント。WebViewが乗る。 */
public // SearchFragment
class SearchFragment extends BaseFragment {
    /**
     * Matches text beginning with the literal prefix "HTML_SOURCE: "; quoteReplacement leaves it
     * unchanged since it holds no backslash or dollar sign.
     */
    public static final Pattern htmlSourcePattern =
            Pattern.compile("^" + Matcher.quoteReplacement("HTML_SOURCE: "));
    /**
     * クエリ文字列。
     */
    public String query = "";
    /**
     * WebView。
     */
    public DefaultTelnovikWebView webView = null;
    /**
     * 検索ワード入力フィールド。
     */
    public AutoCompleteTextView queryText = null;
    /**
     * お気に入りにするチェックボックス。
     */
    public CheckBox favoriteCheckBox = null;
    /**
     * お気に入り有無表示用CheckBoxを隠すために使用。
     */
    public LinearLayout favStarBox = null;
    /**
     * 戻るボタン。
     */
    public ImageButton goBackButton = null;
    /**
     * 進むボタン。
     */
    public ImageButton goForwardButton = null;
    /**
     * 読み込み中プログレスバー保持用。
     */
    public final common.ValueHolder progressHolder;

    /**
     * 空のクエリで new 。
     */
    public SearchFragment() {
        super();
        // onCreateView stores the progress view here. Until then value is null, and loadQuery skips
        // showing it.
        this.progressHolder = new common.ValueHolder(0x1a, false);
    }

    /**
     * フラグメント内の検索フィールドから文字列を取って検索を開始する。
     * 不正なキーワードが入っていた場合などはエラーダイアログを表示して終了する。
     *
     * @param fragment フラグメント。
     * @return 検索成功したかどうか。
     */
    public static boolean submitQuery(SearchFragment fragment) {
        // Cleaning takes two steps: text matching QueryPatterns.wrapped is cut down to its second
        // group, then text matching QueryPatterns.rejected is blanked. The cleaned text is written
        // back to the field either way.
        String query = fragment.queryText.getText().toString();
        if (query == null || query.length() == 0) {
            query = "";
        } else {
            Matcher m = patterns.QueryPatterns.wrapped.matcher(query);
            if (m.matches()) {
                query = m.group(2);
            }
            m = patterns.QueryPatterns.rejected.matcher(query);
            if (m.matches()) {
                query = "";
            }
        }
        fragment.queryText.setText(query);
        // An empty result shows an alert and returns false, which SearchKeyListener passes on as
        // not consuming the key.
        if (query.length() == 0) {
            AlertDialog.Builder al = new AlertDialog.Builder(fragment.getHostActivity());
            al.setIcon(jp.telnovik.smpapp.kobun.R.drawable.ic_stat_info);
            al.setTitle("\u691c\u7d22\u3057\u305f\u3044\u8a00\u8449\u3092\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002");
            al.setPositiveButton("OK", null);
            al.create();
            al.show();
            return false;
        }
        fragment.loadQuery(query);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        MainActivity activity = (MainActivity) getHostActivity();
        SharedPreferences preferences = activity != null ? activity.settingsPrefs : null;
        // A missing activity or preference gives an empty name, and valueOf throws
        // IllegalArgumentException for that or any unknown name, so the font falls back to NORMAL.
        String fontSize = preferences != null ? preferences.getString("FONT_SIZE", "") : "";
        settings.FontSize enumFontSize;
        try {
            enumFontSize = settings.FontSize.valueOf(fontSize);
        } catch (RuntimeException ex) {
            enumFontSize = settings.FontSize.NORMAL;
        }
        webView.setFontSize(enumFontSize);

        // The field and favorite star are reset on every resume, and loadQuery then puts the
        // stored query back into the field; with the default empty query this reloads the base
        // page.
        queryText.setText("");
        favStarBox.setVisibility(View.GONE);

        loadQuery(query);
    }

    /**
     * 指定文字列で検索を開始する。 (すでにこの文字列が入っていても再読込要求を出す)
     *
     * @param query 検索クエリ文字列。
     */
    public final void loadQuery(String query) {
        queryText.setText(query);
        String url = "";
        // A null query skips URL building and loadUrl receives an empty string.
        if (query != null) {
            // Line breaks are removed and the text trimmed; "." or ".." alone are treated as
            // empty, which gives the base page.
            String trimmed = query.replaceAll("\r?\n", "").trim();
            String keyword = trimmed.equals(".") || trimmed.equals("..") ? "" : trimmed;
            try {
                url = URLEncoder.encode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available
            }
            // URLEncoder produces form encoding, and turning %2F back into / keeps slashes as path
            // separators. For example "a b/c" encodes to "a+b%2Fc" and ends as "a+b/c" after the
            // content path. An empty keyword loads the base page instead.
            String encoded = url.replace("%20", "+").replace("%2F", "/");
            url = encoded.length() == 0 ? "https://dictionary.example/?smtp=smp_apl_and"
                    : util.StringUtil.concat("https://dictionary.example/content/", encoded, "?smtp=smp_apl_and");
        }
        webView.loadUrl(url);
        // The progress bar is shown only after the load request, and only once onCreateView has
        // stored it.
        View progressBar = (View) progressHolder.value;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        View root = inflater.inflate(jp.telnovik.smpapp.kobun.R.layout.search_webfragment_layout, container, false);

        queryText = root.findViewById(jp.telnovik.smpapp.kobun.R.id.queryText);
        queryText.setOnFocusChangeListener(new input.QueryFocusListener());
        queryText.setOnKeyListener(new SearchKeyListener(this));
        ImageView emptyBox = root.findViewById(jp.telnovik.smpapp.kobun.R.id.emptyBox);
        ImageButton clearButton = root.findViewById(jp.telnovik.smpapp.kobun.R.id.clearButton);
        queryText.addTextChangedListener(new ClearButtonWatcher(emptyBox, clearButton));

        // SearchActionListener codes used below: 0 clear, 1 search, 2 favorite, 3 settings.
        clearButton.setOnClickListener(new SearchActionListener(this, 0));
        ImageButton searchButton = root.findViewById(jp.telnovik.smpapp.kobun.R.id.searchButton);
        searchButton.setOnClickListener(new SearchActionListener(this, 1));

        this.favStarBox = root.findViewById(jp.telnovik.smpapp.kobun.R.id.favStarOutsideBox);
        this.favoriteCheckBox = root.findViewById(jp.telnovik.smpapp.kobun.R.id.favoriteCheckBox);
        this.favoriteCheckBox.setOnClickListener(new SearchActionListener(this, 2));

        ImageButton settingsMainMenu = root.findViewById(jp.telnovik.smpapp.kobun.R.id.settingButton);
        settingsMainMenu.setOnClickListener(new SearchActionListener(this, 3));

        // 下部ボタンは非表示(Gone)
        root.findViewById(jp.telnovik.smpapp.kobun.R.id.bottomBar).setVisibility(View.GONE);

        webView = root.findViewById(jp.telnovik.smpapp.kobun.R.id.webView);
        webView.setWebViewClient(new oo0(1, this));
        webView.setWebChromeClient(new SearchChromeClient(this));
        webView.setViewListeners(new ViewCallbacks(10, this));
        goBackButton = root.findViewById(jp.telnovik.smpapp.kobun.R.id.goBack);
        goBackButton.setOnClickListener(new NavButtonListener(this, 0));
        goForwardButton = root.findViewById(jp.telnovik.smpapp.kobun.R.id.goForward);
        goForwardButton.setOnClickListener(new NavButtonListener(this, 1));
        progressHolder.value = root.findViewById(jp.telnovik.smpapp.kobun.R.id.progress);

        return root;
    }

    @Override
    public final void onDestroyView() {
        // webView is nulled after destroy, so onResume or loadQuery must not run again until
        // onCreateView has found a new one.
        super.onDestroyView();

        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }
}
