package unnamed;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * The props order appeal was filed: the appeal-success page replaces the form; a failure shows
 * its message.
 */
public final class AppealListener extends ResultCallback5 {
    public final AppealSubmitClickListener owner;

    public AppealListener(AppealSubmitClickListener owner, Object tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code != 0) {
            UiUtils.showToast(owner.fragment.getContext(), msg);
            return;
        }
        EventBus.getInstance().post(40);
        NavigationUtil.getInstance().toPropsAppealSuccess(owner.fragment.getContext(), owner.fragment.propsOrderId);
        if (owner.fragment.getActivity() != null) {
            owner.fragment.getActivity().finish();
        }
    }
}
