/*
 * Fills the user detail screen from a UserExtraInfo result. On status 0 it sets the phone, avatar,
 * user name, nickname, birthday, address and verification views, using placeholder text for blank
 * fields. It also copies the certification status into the account's auth info when that info
 * exists. Any other status shows an error toast.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.UserDetailInfoActivity;
import com.fenrelor.syb.model.UserExtraInfo;

public class UserDetailResultCallback  extends ResultCallback5 {

    public final UserDetailInfoActivity activity;

    public UserDetailResultCallback(UserDetailInfoActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String message, Object... env) {
        if (statusCode == 0) {
            // On success env[0] must be a UserExtraInfo. An empty env throws
            // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
            UserExtraInfo info = (UserExtraInfo) env[0];
            activity.phoneView.setText(info.getPhone());
            activity.phoneView.setText(StringUtils2.isBlank(info.getPhone()) ? "未绑定" : info.getPhone());
            ServiceLocator.get(ImageLoader.class).loadAvaterIcon(activity, info.getAvatarURL(), activity.avatarView);
            activity.userNameView.setText(info.getUserName());
            activity.nickNameView.setText(StringUtils2.isBlank(info.getNickName()) ? "未设置" : info.getNickName());
            activity.birthdayView.setText(StringUtils2.isBlank(info.getBirthday()) ? "未设置" : info.getBirthday());
            // Only the province is tested for blank; the city is appended as it is, so province A
            // with city B shows AB.
            activity.addressView.setText(StringUtils2.isBlank(info.getProvince()) ? "未设置" : (info.getProvince() + info.getCity()));
            // Keeps the cached auth info's certification status in step with this result, but only
            // when auth info is present.
            if (ServiceLocator.get(AccountApi.class).getAuthInfo() != null) {
                ServiceLocator.get(AccountApi.class).getAuthInfo().setCertificationStatus(info.getCertificationStatus());
            }
            // Only status 1 counts as verified; every other value takes the unverified branch.
            if(info.getCertificationStatus() == 1){//实名认证
                activity.authenticationView.setText("已认证");
                // When verified, the label gets an 18 dp right margin and
                // user_authentication_right is hidden. Otherwise the margin is 34 dp and that view
                // is shown. Either margin is applied only if the label's layout params support
                // margins.
                if (activity.authenticationView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) activity.authenticationView.getLayoutParams()).rightMargin = UiUtils.dipToPx(activity,18.0F);
                }
                activity.findViewById(R.id.user_authentication_right).setVisibility(View.GONE);
            }else {
                activity.authenticationView.setText("未认证");
                if (activity.authenticationView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) activity.authenticationView.getLayoutParams()).rightMargin = UiUtils.dipToPx(activity,34.0F);
                }
                activity.findViewById(R.id.user_authentication_right).setVisibility(View.VISIBLE);
            }
        } else {
            UiUtils.toastError(activity, statusCode, message);
        }
    }
}
