/*
 * Contract for handling an order for a game ID inside an activity, with results going to an
 * IndexedConsumer of strings.
 */
package unnamed;

import android.app.Activity;

public interface OrderHandler {

    void handleOrder(Activity activity, String gameId, IndexedConsumer<String> consumer);
}
