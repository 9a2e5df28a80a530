package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The book button of an upcoming game's page: a guest goes to log in; otherwise the booking is
 * turned on or off (relation type 1 books, 0 cancels) and GameDetailFollowCallback updates the
 * button and the count.
 */
public class BookButtonClickListener implements View.OnClickListener {
    public final NewGameDetailActivity activity;

    public BookButtonClickListener(NewGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(activity, true);
            return;
        }
        activity.isBookedGame = !activity.isBookedGame;
        UiUtils.showLoadingDefault(activity);
        activity.followGameRequest(String.valueOf(activity.gameId), activity.isBookedGame ? "1" : "0", "11", true);
    }
}
