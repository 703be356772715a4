package history;

import java.util.ArrayList;

/** The URLs the web view has started to load, oldest first. */
public final class UrlHistory extends ArrayList<String> {
}
