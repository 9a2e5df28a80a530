/*
 * Pull-to-refresh hook that asks the booking message fragment to reload its data.
 */
package unnamed;

import com.fenrelor.syb.client.game.BookingMsgListFragment;

public class BookingListRefresher implements OnRefreshDataListener {
    public final BookingMsgListFragment f;

    public BookingListRefresher(BookingMsgListFragment f) {
        this.f = f;
    }

    @Override
    public void onRefresh() {
        f.reloadData();
    }
}
