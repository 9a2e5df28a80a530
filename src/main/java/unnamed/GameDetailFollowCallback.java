/*
 * Callback for booking or cancelling a game booking that updates the game detail screen from the
 * activity's current isBookedGame value. Because hasSpecialCase claims every return code,
 * onSpecial gets all codes that need handling. There, -802 reloads the page, -1001 shows an error
 * toast and closes the screen, and any other code only shows the toast. Both paths hide the
 * loading indicator first.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * 预约或取消预约游戏的请求回调
 */
public class GameDetailFollowCallback extends ResponseCallback {
    public final NewGameDetailActivity activity;
    public final boolean concernOnSuccess;

    public GameDetailFollowCallback(NewGameDetailActivity activity,Context context, boolean concernOnSuccess){
        super(context);
        this.activity = activity;
        this.concernOnSuccess = concernOnSuccess;
    }

    @Override
    public void onSpecial(int returnCode, String returnMessage, Object... extraData) {
        UiUtils.dismissLoading();
        if (returnCode == -802) {
            activity.requestData();
        } else if (returnCode == -1001) {
            UiUtils.toastError(activity, returnCode, returnMessage);
            activity.finish();
        } else {
            UiUtils.toastError(activity, returnCode, returnMessage);
        }
    }

    @Override
    public void onSuccess(int responseCode, String message, Object... extraData) {
        UiUtils.dismissLoading();
        // The button is drawn from isBookedGame as it stands when the response arrives: booked
        // gives a selected button, gray text and a confirmation dialog; otherwise the button has
        // white text.
        activity.bookButton.setSelected(activity.isBookedGame);
        activity.bookButton.setText(activity.isBookedGame ? "已预约" : "预约");
        if (activity.isBookedGame) {
            activity.bookButton.setTextColor(ResourceUtil.getColor(R.color.gray_333333));
            DialogBuilder3.createDialog(activity, "预约成功", activity.getString(R.string.booked_game_hint), null).show();
        } else {
            activity.bookButton.setTextColor(ResourceUtil.getColor(R.color.white));
        }
        // Set at construction, so the same callback both updates the booking state and adds the
        // follow when asked to.
        if (this.concernOnSuccess) {
            activity.plusConcern();
        }
        // Tells every IFollowEvent client through onFollow, with the game id and the new booked
        // state.
        EventCenter.notifyClients(IFollowEvent.class,
                "onFollow",
                activity.gameId,
                activity.isBookedGame);
    }

    @Override
    public boolean hasSpecialCase(int returnCode) {
        return true;
    }
}
