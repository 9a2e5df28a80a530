/*
 * Click handler for the "more" action on a search result theme list. With a listener set on the
 * adapter, it tracks a fixed event and then passes the theme list to onThemeMoreClick; with no
 * listener the click does nothing, not even tracking.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameSearchThemeProviderList;

public class ThemeMoreClickListener implements View.OnClickListener {
    public final ThemeSortAdapter adapter;
    public final GameSearchThemeProviderList themeList;

    public ThemeMoreClickListener(ThemeSortAdapter adapter, GameSearchThemeProviderList gameSearchThemeProviderList) {
        this.adapter = adapter;
        this.themeList = gameSearchThemeProviderList;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            PageTracker.trackEvent("search_select_game_topic_click", "搜索 搜索结果页专题点击");
            this.adapter.listener.onThemeMoreClick(this.themeList);
        }
    }
}
