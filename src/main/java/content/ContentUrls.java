/*
 * Static only; SearchChromeClient uses it to turn a content page URL into the query.
 */
package content;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Reads content page URLs (https://dictionary.example/content/WORD?...). */
public final class ContentUrls {
    private ContentUrls() {
    }

    /** The decoded word of a content URL, without its query or fragment. */
    public static String formatToQuery(String url) {
        // Example: ".../content/ab%20c?x=1#top" is cut to "ab%20c", which decodes to "ab c"; a
        // malformed escape returns the word undecoded.
        String word = url.substring(url.indexOf("/content/") + "/content/".length()).split("[?#]", 2)[0];
        try {
            return URLDecoder.decode(word, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return word;
        }
    }
}
