/*
 * Holds two shared patterns. In wrapped, a lookahead checks that the first and last characters
 * form one listed pair, then three groups split them off; two quote marks alone leave group 2
 * empty. rejected is starred, so it matches an empty query too.
 */
package patterns;

import java.util.regex.Pattern;

/** Patterns a search query is checked against before it is loaded. */
public final class QueryPatterns {
    /** The whole query inside one pair of quotes or brackets; group 2 is the inside. */
    public static final Pattern wrapped = Pattern.compile(
            "(?=\".*\"$|'.*'$|“.*”$|‘.*’$|「.*」$|『.*』$|\\(.*\\)$|（.*）$|\\[.*]$|［.*］$|【.*】$|<.*>$|＜.*＞$|《.*》$|〈.*〉$)(.)(.*)(.)",
            Pattern.DOTALL);
    /** Only spaces (full-width ones too) and punctuation. */
    public static final Pattern rejected = Pattern.compile("[\\s\\u3000\\p{Punct}\\p{IsPunctuation}]*");

    private QueryPatterns() {
    }
}
