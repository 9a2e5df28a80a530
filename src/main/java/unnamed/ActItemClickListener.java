/*
 * Click handler for one welfare activity row. It holds the binder and the row's ActivityInfo and,
 * on each tap, reports an event and then opens the info's link in a web view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.ActListFragment;
import com.fenrelor.syb.model.ActivityInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Tap on a welfare activity: records its title and opens the activity's page.
 */
public final class ActItemClickListener implements View.OnClickListener {
    public final ActListFragment.ActItemBinder binder;
    public final ActivityInfo info;

    public ActItemClickListener(ActListFragment.ActItemBinder binder, ActivityInfo info) {
        this.binder = binder;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // Reporting comes before navigation, so the event is recorded even if opening the page
        // fails.
        PageTracker.trackEvent("act_new_game_welfare", info.getTitle());
        // The context comes from the binder at click time, not at construction.
        NavigationUtil.getInstance().toWebView(binder.getContext(), info.getLink());
    }
}
