/*
 * Dispatches clicks on the profile screen's views by id, either to NavigationUtil screens or to
 * handler methods on the held fragment. For several targets, AccountApi from ServiceLocator first
 * checks whether the user is a guest, and a guest is sent to login instead. The version-text case
 * keeps its tap counter and start time on the fragment, so the count persists across separate
 * clicks. Ids not matched by any case do nothing.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class MySelfClickListener implements View.OnClickListener {
    /**
     * Supplies the context, activity and resources for each action, and stores the version-tap
     * state.
     */
    public final MySelfFragment fragment;

    public MySelfClickListener(MySelfFragment mySelfFragment) {
        fragment = mySelfFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_btn: {
                NavigationUtil.getInstance().toLogin(fragment.getContext());
                break;
            }
            case R.id.register_btn: {
                NavigationUtil.getInstance().toRegister(fragment.getContext());
                break;
            }
            case R.id.user_icon_content: {
                if(ServiceLocator.get(AccountApi.class).isGuest()) {
                    // Only this login call passes true; the other guest redirects use the
                    // one-argument form.
                    NavigationUtil.getInstance().toLogin(fragment.getContext(), true);
                } else {
                    fragment.onClickUserSetting();
                }
                break;
            }
            case R.id.mg_cat_fishing: {
                fragment.onClickCatFishing();
                break;
            }
            case R.id.coupon_list: {
                fragment.onClickMyCoupon();
                break;
            }
            case R.id.gift_package_list: {
                fragment.onClickMyPackages();
                break;
            }
            case R.id.item_score: {
                fragment.onClickScoreCenter();
                break;
            }
            case R.id.share_container: {
                // Title and content come from string resources and the link from the invite share
                // URL; the share is shown on the fragment's activity.
                ShareUtils.buildShare(fragment.getResources().getString(R.string.app_share_title),
                        fragment.getResources().getString(R.string.app_share_content),
                        ServerUrls.getInviteShareUrl()).show(fragment.getActivity());
                break;
            }
            case R.id.credits: {
                fragment.onClickMyScore();
                break;
            }
            case R.id.wallet: {
                fragment.onClickMyWallet();
                break;
            }
            case R.id.compensation: {
                fragment.onClickCompensation();
                break;
            }
            case R.id.item_game: {
                fragment.onClickMyGame();
                break;
            }
            case R.id.connect_customer_service: {
                fragment.onClickCustomerService();
                break;
            }
            case R.id.feed_back_view: {
                fragment.onClickFeedback();
                break;
            }
            case R.id.share_red_packet:{
                fragment.onClickShare();
                break;
            }
            case R.id.change_pwd_view: {
                NavigationUtil.getInstance().toChangePassword(fragment.getContext());
                break;
            }
            case R.id.payment_password_view: {
                if(ServiceLocator.get(AccountApi.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(fragment.getContext());
                } else {
                    // For signed-in users, the current AuthInfo's pay-password flag picks change
                    // versus set.
                    if(ServiceLocator.get(AccountApi.class).getAuthInfo().getHasPayPassword()) {
                        NavigationUtil.getInstance().toChangePaymentPassword(fragment.getContext());
                    } else {
                        NavigationUtil.getInstance().toSetPaymentPassword(fragment.getContext());
                    }
                }
                break;
            }
            case R.id.app_version_text: {
                // Four taps within 1.5 s of the first one open the app info dialog.
                int requestCount = fragment.requestCount;
                // Only a tap with the count at zero stamps the start time, so the window is
                // measured from the first tap, not from the previous one.
                if (requestCount == 0) {
                    fragment.lastClickTime = SystemClock.elapsedRealtime();
                } else if (requestCount == 3
                        && SystemClock.elapsedRealtime() - fragment.lastClickTime < 1500L) {
                    // The count is reset before the dialog opens, so the next series starts from
                    // zero.
                    fragment.requestCount = 0;
                    AppInfoDialog.showAppInfoDialog(fragment.getActivity());
                    return;
                }

                // Example: taps at 0, 400, 800 and 1200 ms raise the count to 1, 2 and 3, and the
                // fourth sees 3 within 1500 ms and opens the dialog. A tap at 1600 ms instead
                // resets the count and restamps the time without being counted, so the series
                // restarts at the following tap.
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1500L) {
                    fragment.requestCount++;
                } else {
                    fragment.requestCount = 0;
                    fragment.lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
            }
            case R.id.change_phone_item: {
                if(ServiceLocator.get(AccountApi.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(fragment.getContext());
                } else {
                    // An empty phone on the current AuthInfo leads to binding a phone; otherwise
                    // the user goes to changing it.
                    if(StringUtils2.isEmpty(ServiceLocator.get(AccountApi.class).getAuthInfo().getPhone())) {
                        NavigationUtil.getInstance().toBindUserPhone(fragment.getActivity());
                    } else {
                        NavigationUtil.getInstance().toChangeUserPhone(fragment.getActivity());
                    }
                }
                break;
            }
            case R.id.account_setting_view: {
                NavigationUtil.getInstance().toAccountSetting(fragment.getContext());
                break;
            }
            case R.id.account_appeal_view: {
                NavigationUtil.getInstance().toAccountAppeal(fragment.getContext());
                break;
            }
            case R.id.test_h5_access: {
                NavigationUtil.getInstance().toH5AccessTest(fragment.getActivity());
                break;
            }
            // This id comes from a different generated R class than the other cases.
            case com.fenrelor.ttwj.R.id.check_upgrade_view: {
                NavigationUtil.getInstance().toAbout(fragment.getContext());
                break;
            }
        }
    }
}
