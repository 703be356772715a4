/*
 * The word is fixed once built; HistoryData matches entries by it.
 */
package model;

/** One word of a word list. */
public final class HistoryEntry {
    public final String word;

    public HistoryEntry(String word) {
        this.word = word;
    }
}
