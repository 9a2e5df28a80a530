/*
 * Fills the MySelfFragment profile screen from a user info result. On code 0 it reads
 * UserExtraInfo from the first extra, runs the fragment's credits and coupon checks, loads the
 * avatar and takes the balance, coupon and package totals. On any other code it shows an error
 * toast. Both paths then write the three values to their text views.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.UserExtraInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MySelfInfoCallback extends ResultCallback5 {

    public final MySelfFragment fragment;

    public MySelfInfoCallback(MySelfFragment fragment, Object owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String r, Object... ext) {
        fragment.balanceText.setVisibility(View.VISIBLE);
        fragment.couponCountText.setVisibility(View.VISIBLE);
        fragment.packageCountText.setVisibility(View.VISIBLE);
        fragment.creditsText.setVisibility(View.VISIBLE);

        // -1 marks a value not received; after a failed result the coupon and package texts show
        // "-", while the balance still goes through formatMoney(-1).
        int balance = -1, coupon = -1, package_ = -1;
        Set<Integer> mSet = new HashSet<>();
        if (code == 0) {
            UserExtraInfo info = (UserExtraInfo) ext[0];

            fragment.checkCreditsAlarmView(info, r);
            fragment.checkCouponDate(info);

            ServiceLocator.get(ImageLoader.class)
                    .loadAvaterIcon(fragment.getContext(), info.getAvatarURL(), fragment.avatarIcon);
            fragment.avatarIcon.getHierarchy().setPlaceholderImage(R.drawable.user_portrait_logout);
            balance = info.getBalance();
            coupon = info.getTotalCoupon();
            package_ = info.getTotalPackage();
            // Game ids from the comma list and the download map's keys are merged into one set, so
            // duplicates count once: "3,5" with downloads {5, 7} gives {3, 5, 7}. A non-numeric
            // piece makes Integer.valueOf throw NumberFormatException.
            if (!StringUtils2.isEmpty(info.getTotalGame())) {
                String[] one = info.getTotalGame().split(",");
                if (one.length != 0) {
                    for (String str : one) {
                        if (!StringUtils2.isEmpty(str)) {
                            mSet.add(Integer.valueOf(str));
                        }
                    }
                }
            }

            Map<Integer, GameDownloadInfo> downloadMap = ServiceLocator.get(DownloadManager2.class)
                    .getDownloadInfoMap();
            if (downloadMap != null && downloadMap.keySet().size() != 0) {
                mSet.addAll(downloadMap.keySet());
            }
            mSet.size();
        } else {
            UiUtils.toastError(fragment.getActivity(), code, r);
        }

        fragment.balanceText.setText(StringUtils2.formatMoney(balance));
        fragment.couponCountText.setText(coupon == -1 ? "-" : "" + coupon);
        fragment.packageCountText.setText(package_ == -1 ? "-" : "" + package_);
    }

}
