/*
 * Decides what to show on the first launch from the channel data, and tells a registered callback
 * when it is done. setCallback starts the flow: it stores the callback and then either completes
 * at once or dispatches on the channel type to a single request. Each request gets a callback
 * object that holds this presenter and the activity. Completion is also signalled when a dialog
 * this presenter listens to is dismissed.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

public class FirstLaunchPresenter implements ResultRegistrar, DialogInterface.OnDismissListener {

    public FragmentActivity activity;
    /**
     * Null until setCallback runs. launchNextStep and onDismiss both call it, so neither may run
     * before setCallback.
     */
    public ResultRegistrar.Callback callback;

    public FirstLaunchPresenter(FragmentActivity activity) {
        this.activity = activity;
    }

    public static FragmentActivity getActivity(FirstLaunchPresenter presenter) {
        return presenter.activity;
    }

    @Override
    public void setCallback(ResultRegistrar.Callback callback) {
        this.callback = callback;
        // The request only goes out when isLastChannelDifferent returns false. When it returns
        // true, onComplete fires right away and no request is made.
        if (!ChannelReaderUtil.isLastChannelDifferent()) {
            launchNextStep();
        } else {
            callback.onComplete();
        }
    }

    public final void launchNextStep() {
        // Types 1 and 2 both request game detail info but hand the result to different callbacks.
        // Any other type starts nothing, so completion is signalled at once.
        switch (ChannelReaderUtil.getChannelType()) {
            case 1:
                showGameDetail(ChannelReaderUtil.getGameId());
                break;
            case 2:
                showGameDetailInfo(ChannelReaderUtil.getGameId());
                break;
            case 3:
                // Type 3 is the only branch that uses the theme id instead of the game id.
                showSpecialTopic(ChannelReaderUtil.getThemeId());
                break;
            case 4:
                loadFirstLaunchGames();
                break;
            default:
                callback.onComplete();
                break;
        }
    }

    public final void showSpecialTopic(int topicId) {
        ServiceLocator.get(PrizeApi.class).requestSpecialTopicDetail(topicId, new FirstLaunchTopicCallback(this, activity));
    }

    public final void loadFirstLaunchGames() {
        // Needs no id. It asks for the first-launch game collection as a whole.
        ServiceLocator.get(DownloadManager2.class).requestFirstLaunchGameCollection(new FirstLaunchGamesCallback(this, activity));
    }

    public final void showGameDetailInfo(int gameId) {
        ServiceLocator.get(DownloadManager2.class).requestGameDetailInfo(gameId, new FirstLaunchBookingCallback(this, activity));
    }

    public final void showGameDetail(int gameId) {
        ServiceLocator.get(DownloadManager2.class).requestGameDetailInfo(gameId, new LaunchGameCallback(this, activity));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.onComplete();
    }
}
