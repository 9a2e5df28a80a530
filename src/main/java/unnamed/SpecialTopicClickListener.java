/*
 * Handles clicks on a special topic entry. It reports the seminar click through the owning
 * HomeThemeAdapter and tracks "event_theme_more_click" with the adapter's theme name. It then
 * opens the detail page for the stored topic's theme ID.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class SpecialTopicClickListener implements View.OnClickListener {

    public final HomeThemeAdapter owner;
    public final SpecialTopicInfo topic;

    public SpecialTopicClickListener(HomeThemeAdapter owner, SpecialTopicInfo topic) {
        this.owner = owner;

        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        HomeThemeAdapter.reportSeminarClick(owner);
        PageTracker.track("event_theme_more_click", HomeThemeAdapter.getThemeName(owner));
        NavigationUtil.getInstance().toSpecialTopicDetail(HomeThemeAdapter.getActivity(owner), topic.getThemeId());
    }
}
