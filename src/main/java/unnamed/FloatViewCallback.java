/*
 * A Gson TypeToken for a Pair of two Integers that also keeps a FloatView reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import android.util.Pair;

import com.fenrelor.syb.client.h5g.FloatView;

public class FloatViewCallback extends TypeToken<Pair<Integer, Integer>> {
    public final FloatView view;

    public FloatViewCallback(FloatView view) {
        this.view = view;
    }
}
