package unnamed;

/**
 * Scores how well a game name matches typed text: -1 for no match, otherwise higher is better
 * (whole name, then prefix, then an earlier substring, then the letters in order).
 */
public class SearchMatcher {
    private static final SearchMatcher INSTANCE = new SearchMatcher();

    public static SearchMatcher getInstance() {
        return INSTANCE;
    }

    public int match(String name, String text) {
        if (name == null || text == null) {
            return -1;
        }
        String n = name.toLowerCase();
        String t = text.trim().toLowerCase();
        if (t.isEmpty()) {
            return -1;
        }
        if (n.equals(t)) {
            return 1000;
        }
        if (n.startsWith(t)) {
            return 900;
        }
        int index = n.indexOf(t);
        if (index > 0) {
            return 800 - Math.min(index, 799);
        }
        // Every typed character found in order, e.g. "wzry" in "w-z-r-y".
        int from = 0;
        for (int i = 0; i < t.length(); i++) {
            int found = n.indexOf(t.charAt(i), from);
            if (found < 0) {
                return -1;
            }
            from = found + 1;
        }
        return 100;
    }
}
