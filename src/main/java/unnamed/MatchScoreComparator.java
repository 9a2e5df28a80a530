/*
 * Comparator for map entries whose values are Integer scores, putting higher scores first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders search suggestions by match score, best first.
 */
public class MatchScoreComparator implements Comparator<Object> {
    public final SearchPresenter presenter;

    public MatchScoreComparator(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Each argument must be a Map.Entry with an Integer value, or the cast throws; a null
        // value throws on unboxing.
        int score1 = (Integer) ((Map.Entry<?, ?>) o1).getValue();
        int score2 = (Integer) ((Map.Entry<?, ?>) o2).getValue();
        // The arguments are swapped to sort descending: scores 5 and 3 give Integer.compare(3, 5)
        // = -1, so 5 comes first.
        return Integer.compare(score2, score1);
    }
}
