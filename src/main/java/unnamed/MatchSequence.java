/*
 * A sequence of `IntRange` matches over `input` between `start` and `end`. The search itself is
 * done by `MatchRangeIterator`, which reads this object's state through the static accessors and
 * repeatedly calls `getNextMatch` with the input and an index to get a pair of integers.
 */
package unnamed;

import java.util.Iterator;

public final class MatchSequence implements Sequence<IntRange> {
    public final CharSequence input;
    public final Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;
    public final int start;
    public final int end;

    public MatchSequence(CharSequence input, int start, int end, Function2<? super CharSequence, ? super Integer, Pair<Integer, Integer>> getNextMatch) {
        // Null input or a null function throws before any field is set; `start` and `end` are not
        // checked.
        Checks.checkParameterIsNotNull(input, "input");
        Checks.checkParameterIsNotNull(getNextMatch, "getNextMatch");
        this.input = input;
        this.start = start;
        this.end = end;
        // This unchecked cast from the wildcard type holds because the function is only ever given
        // a `CharSequence` and an `Integer`.
        this.getNextMatch = (Function2<CharSequence, Integer, Pair<Integer, Integer>>) getNextMatch;
    }

    @Override
    public Iterator<IntRange> iterator() {
        // Each call builds a new iterator, so the sequence can be iterated more than once, each
        // time from `start`.
        return new MatchRangeIterator(this);
    }

    public static final Function2 getNextMatch(MatchSequence matchSequence) {
        return matchSequence.getNextMatch;
    }

    public static final CharSequence getInput(MatchSequence matchSequence) {
        return matchSequence.input;
    }

    public static final int getEnd(MatchSequence matchSequence) {
        return matchSequence.end;
    }

    public static final int getStart(MatchSequence matchSequence) {
        return matchSequence.start;
    }
}
