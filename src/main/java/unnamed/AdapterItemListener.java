package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;

/**
 * Pull-to-refresh of the upcoming-games list: the list is asked again in the order of the selected
 * tab (0 hottest this week, 1 most booked).
 */
public class AdapterItemListener implements OnRefreshDataListener {
    public final UpComingGameFragment fragment;

    public AdapterItemListener(UpComingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        int order = fragment.orderTypeTabs == null ? 0 : Math.max(0, fragment.orderTypeTabs.getSelectedTabPosition());
        fragment.requestHomeInfo(order);
    }
}
