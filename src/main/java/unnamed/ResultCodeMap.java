/*
 * Maps codes 0 to 7 to pairs of code strings, filled once by the constructor; key 3 gives ("203",
 * "103") but key 5 gives ("207", "107"), so look pairs up rather than derive them.
 */
package unnamed;

import android.util.Pair;

import java.util.HashMap;

public final class ResultCodeMap extends HashMap<Integer, Pair<String, String>> {
    public ResultCodeMap() {
        put(3, new Pair("203", "103"));
        put(7, new Pair("208", "108"));
        put(0, new Pair("200", "100"));
        put(1, new Pair("201", "101"));
        put(2, new Pair("202", "102"));
        put(4, new Pair("204", "104"));
        put(6, new Pair("206", "106"));
        put(5, new Pair("207", "107"));
    }
}
