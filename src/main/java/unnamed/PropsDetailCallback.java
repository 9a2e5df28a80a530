/*
 * Handles the props detail response. Code 0 passes objs[0] to the fragment as PropsInfo; any other
 * code shows the message, posts event 40 on the EventBus and finishes the activity.
 */
package unnamed;

import com.fenrelor.syb.client.trade.props.PropsDetailFragment;
import com.fenrelor.syb.model.PropsInfo;

public final class PropsDetailCallback extends ResultCallback5 {
    public final PropsDetailFragment fragment;

    public PropsDetailCallback(PropsDetailFragment fragment, Object owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code == 0) {
            this.fragment.updateData((PropsInfo) objs[0]);
            return;
        }
        UiUtils.showToast(this.fragment.getContext(), msg);
        EventBus.getInstance().post(40);
        this.fragment.finishActivity();
    }
}
