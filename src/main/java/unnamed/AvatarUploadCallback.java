/*
 * Finishes an avatar change in two steps: onResult takes the outcome of an image upload, then
 * sends the first returned address to AccountApi.updateAvatar, whose own callback dismisses the
 * activity's dialog and, on success, shows the local file at path in avatarView.
 */
package unnamed;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

import java.util.List;

/**
 * 头像上传：图片传到七牛后，把地址提交为新头像，成功后显示本地图片
 */
public class AvatarUploadCallback extends ResultCallback5 {
    public final UserDetailInfoActivity activity;
    public final String path;

    public AvatarUploadCallback(UserDetailInfoActivity activity, Object owner, String path) {
        super(owner);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        // -301 is upload progress; the dialog keeps showing.
        if (code == -301) {
            return;
        }
        // Any failure code, or a result without a non-empty list as its first argument, ends here
        // with the dialog dismissed and the error shown, so updateAvatar is never called.
        if (code != 0 || args.length == 0 || !(args[0] instanceof List) || ((List<?>) args[0]).isEmpty()) {
            activity.dismissDialog();
            UiUtils.toastError(activity, code, msg);
            return;
        }
        String url = String.valueOf(((List<?>) args[0]).get(0));
        ServiceLocator.get(AccountApi.class).updateAvatar(url, new ResultCallback5(activity) {
            @Override
            public void onResult(int updateCode, String updateMsg, Object... objs) {
                activity.dismissDialog();
                if (updateCode == 0) {
                    activity.avatarView.setImageURI("file://" + path);
                    UiUtils.showToast(activity, "头像修改成功");
                } else {
                    UiUtils.toastError(activity, updateCode, updateMsg);
                }
            }
        });
    }
}
