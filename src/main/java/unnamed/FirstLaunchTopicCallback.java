package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.SpecialTopicInfoList;
import com.fenrelor.syb.widget.dialog.FirstLaunchSpecialTopicDialog;

/**
 * First launch from a topic channel: shows the topic the channel names. Closing the dialog lets
 * FirstLaunchPresenter go on; without a topic it goes on at once.
 */
public class FirstLaunchTopicCallback extends ResponseCallback {
    public final FirstLaunchPresenter presenter;

    public FirstLaunchTopicCallback(FirstLaunchPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        // Code -1001 clears the saved channel info, as for the game channels.
        if (code == -1001) {
            ChannelReaderUtil.saveLastChannelInfo((GameInfo) null);
        }
        presenter.callback.onComplete();
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        SpecialTopicInfoList.Detail detail = (SpecialTopicInfoList.Detail) objs[0];
        if (detail == null || detail.getSpecialTopicInfo() == null) {
            presenter.callback.onComplete();
            return;
        }
        FirstLaunchSpecialTopicDialog dialog = new FirstLaunchSpecialTopicDialog();
        dialog.setSpecialTopicInfo(detail.getSpecialTopicInfo());
        dialog.setDismissListener(presenter);
        dialog.show(FirstLaunchPresenter.getActivity(presenter).getSupportFragmentManager(), null);
    }
}
