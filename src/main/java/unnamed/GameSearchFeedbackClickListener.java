/*
 * Click handler for the search screen. When the search listener is the game search fragment, it
 * opens an input dialog prefilled with the current search term so the user can name a game they
 * want.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.client.search.GameSearchFragment;

public class GameSearchFeedbackClickListener implements View.OnClickListener {
    public final SearchOtherGameAdapter searchHost;

    public GameSearchFeedbackClickListener(SearchOtherGameAdapter searchHost) {
        this.searchHost = searchHost;
    }

    @Override
    public void onClick(View v) {
        // The host's context must be a GameSearchActivity for the cast. Nothing is shown while
        // that activity is finishing.
        if (((GameSearchActivity) this.searchHost.context).isFinishing()) {
            return;
        }
        SearchOtherGameAdapter.ChangeOtherGameListener listener = this.searchHost.listener;
        // Any other listener type gets no dialog.
        if (listener instanceof GameSearchFragment) {
            String search = ((GameSearchFragment) listener).getSearchName();
            // FeedbackEventListener is given this click listener so it can reach the search host.
            DialogBuilder2 dialog = DialogBuilder3.create((GameSearchActivity) this.searchHost.context,
                    "想玩的游戏，告诉我们帮你解决", search, "", 1, 30, 1,
                    "取消", "立即反馈", new FeedbackEventListener(GameSearchFeedbackClickListener.this));
            dialog.setEditHint("请输入想玩的游戏");
            dialog.show();
        }
    }
}
