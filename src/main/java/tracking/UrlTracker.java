/*
 * Creates one UrlHistory per tracker; the web view class shares a static one.
 */
package tracking;

import history.UrlHistory;

/** Keeps the history of loaded URLs. */
public final class UrlTracker {
    public final UrlHistory history = new UrlHistory();
}
