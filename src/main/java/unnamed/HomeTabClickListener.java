package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.home.HomeActivity;

/**
 * Bottom tab clicks of HomeActivity: each tab container selects its page. Tapping the current tab
 * again makes setCurrentItem scroll that page to its top.
 */
public class HomeTabClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeTabClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_message_rel) {
            activity.setCurrentItem(0);
        } else if (id == R.id.tab_category_container) {
            activity.setCurrentItem(1);
        } else if (id == R.id.tab_act_container) {
            activity.setCurrentItem(2);
        } else if (id == R.id.tab_trade_container) {
            activity.setCurrentItem(3);
        } else if (id == R.id.home_myself_rel) {
            activity.setCurrentItem(4);
        }
    }
}
