/*
 * Receives a WebView callback value and casts it to String.
 */
package app.search;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
