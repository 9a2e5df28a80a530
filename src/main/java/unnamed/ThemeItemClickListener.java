package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameSearchThemeProviderList;

/**
 * Tap on the search topic row: the host opens the topic (one) or the topic list (several).
 */
public class ThemeItemClickListener implements View.OnClickListener {
    public final ThemeSortAdapter adapter;
    public final GameSearchThemeProviderList data;

    public ThemeItemClickListener(ThemeSortAdapter adapter, GameSearchThemeProviderList data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onThemeMoreClick(data);
        }
    }
}
