/*
 * At construction, reads the words from the WORDS key as a JSON array and keeps them in items as
 * HistoryEntry objects. After each add or remove, the whole array is rewritten with commit.
 * Lookups and removals compare words with equals.
 */
package history;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import model.HistoryEntry;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A word list kept in its SharedPreferences, newest first and at most maxSize words long. Each
 * change is saved at once.
 */
public final class HistoryData {
    public final SharedPreferences prefs;
    public final int maxSize;
    public final ArrayList<HistoryEntry> items = new ArrayList<>();

    public HistoryData(SharedPreferences prefs, int max) {
        this.prefs = prefs;
        this.maxSize = max;
        try {
            // A missing key reads as "[]", an empty list; a stored list longer than maxSize is
            // kept until the next add trims it.
            JSONArray words = new JSONArray(prefs.getString("WORDS", "[]"));
            for (int i = 0; i < words.length(); i++) {
                items.add(new HistoryEntry(words.getString(i)));
            }
        } catch (JSONException e) {
            // an unreadable list starts empty
        }
    }

    /** Puts word first, dropping an older copy and the words past the limit. */
    public void add(String word) {
        drop(word);
        items.add(0, new HistoryEntry(word));
        // Example: with maxSize 3 and items b, c, d, add("c") gives c, b, d; then add("e") gives
        // e, c, b, d, and the loop drops d.
        while (items.size() > maxSize) {
            items.remove(items.size() - 1);
        }
        save();
    }

    public void remove(String word) {
        drop(word);
        save();
    }

    private void drop(String word) {
        Iterator<HistoryEntry> iterator = items.iterator();
        // Removes every copy, not only the first.
        while (iterator.hasNext()) {
            if (iterator.next().word.equals(word)) {
                iterator.remove();
            }
        }
    }

    public boolean contains(String word) {
        for (HistoryEntry entry : items) {
            if (entry.word.equals(word)) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        JSONArray words = new JSONArray();
        for (HistoryEntry entry : items) {
            words.put(entry.word);
        }
        prefs.edit().putString("WORDS", words.toString()).commit();
    }
}
