/*
 * Routes a tap on a new-user score task to the screen that completes it. Guests go to login first;
 * otherwise the task id picks the nickname, phone binding, user detail, home or login screen, and
 * unknown ids are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.NewUserTaskFragment;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class NewUserTaskClickListener implements ScoreTaskAdapter2.TaskClickListener {

    public final NewUserTaskFragment fragment;

    public NewUserTaskClickListener(NewUserTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskClick(ScoreTaskInfo taskInfo) {
        // Set before the guest and null checks, so every tap marks needRequestOnResume, even one
        // that only leads to login.
        this.fragment.needRequestOnResume = true;
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(fragment.getActivity(), true);
            return;
        }
        if (taskInfo == null) {
            return;
        }

        switch (taskInfo.getTaskId()) {
            case 5:
                AccountApi accountApi = ServiceLocator.get(AccountApi.class);
                // The placeholder text stands for no nickname: it is kept when auth info is null
                // and is passed on as an empty string.
                String nickName = "未设置";
                if (accountApi.getAuthInfo() != null) {
                    nickName = accountApi.getAuthInfo().getNickName();
                }
                NavigationUtil.getInstance().toNickNameActivity(fragment.getActivity(), nickName.equals("未设置") ? "" : nickName, 0);
                break;
            case 6:
                NavigationUtil.getInstance().toBindUserPhone(fragment.getContext());
                break;
            case 7:
                NavigationUtil.getInstance().toUserDetailInfo(fragment.getContext());
                break;
            case 8:
                NavigationUtil.getInstance().toHome(fragment.getContext(), 0);
                break;
            case 4:
                NavigationUtil.getInstance().toLogin(fragment.getActivity(), true);
                break;
            default:
                break;
        }

    }
}
