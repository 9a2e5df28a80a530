/*
 * Shows a first-launch coupon offer with its amount, title, limit text and validity days, drawn
 * from the CouponActVerifyInfo set with setCouponInfo before the view is built. onCreateView wires
 * the cancel and get buttons to listeners that receive this dialog, formats the amount, and paints
 * the amount and title with a vertical two-color gradient. onStart stretches the window to the
 * full display without dimming what lies behind it. onResume and onPause report the page to
 * PageTracker under myTag, and trackClose and trackGet send the close and get click events to both
 * PageTracker and LogFacade.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActVerifyInfo;
import com.fenrelor.syb.widget.GradientTextView;

import unnamed.CouponDialogCancelListener;
import unnamed.FirstLaunchCouponClickListener;
import unnamed.LogFacade;
import unnamed.PageTracker;

public class FirstLaunchCouponDialog extends BaseDialogFragment {

    public CouponActVerifyInfo couponInfo;

    public FirstLaunchCouponDialog.Listener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.dialog_first_launch_get_coupon, container, false);
        // Attached before the data check, so cancel is wired even when there is nothing to show.
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new CouponDialogCancelListener(this));

        // Without coupon data, the layout is returned as inflated and the get button has no
        // listener.
        if (couponInfo == null || couponInfo.getCouponInfo() == null) {
            return view;
        }

        // The amount is divided by 100 for display. Values up to 100 that are not whole hundreds
        // keep one decimal: 55 gives round(5.5) = 6, then 6 / 10 = 0.6, shown as "0.6". Every
        // other value is rounded to a whole number: 150 gives round(1.5) = 2, shown as "2", and
        // 300 shows as "3".
        long amount = couponInfo.getCouponInfo().getAmount();
        String amountStr;
        if (amount <= 100 && amount % 100 != 0) {
            amountStr = "" + (float) Math.round(10.0f * (amount / 100.0f)) / 10;
        } else {
            amountStr = "" + Math.round(amount / 100.0f);
        }

        GradientTextView moneyTextView = (GradientTextView) view.findViewById(R.id.coupon_money);
        GradientTextView titleTextView = (GradientTextView) view.findViewById(R.id.coupon_title);
        TextView limit = (TextView) view.findViewById(R.id.coupon_limit);
        limit.setText(couponInfo.getCouponInfo().getDescription());
        TextView time = (TextView) view.findViewById(R.id.coupon_content);
        // The effective-days value fills the format argument of the validity string.
        time.setText(String.format(getString(R.string.coupon_effective_day), couponInfo.getCouponInfo().getEffectiveDays()));

        // Both gradient texts share this two-color array and run it vertically.
        int[] list = {0xFFEB1314, 0xFFFF3D3E};
        moneyTextView.setVertical(true);
        moneyTextView.setmColorList(list);
        moneyTextView.setText(amountStr);

        titleTextView.setVertical(true);
        titleTextView.setmColorList(list);
        titleTextView.setText(couponInfo.getCouponInfo().getTitle());

        view.findViewById(R.id.get_coupon_btn).setOnClickListener(new FirstLaunchCouponClickListener(this));

        refresh();
        return view;
    }

    public final void refresh() {

    }

    @Override
    public void onPause() {
        // Tracking is reported before super.onPause here, and before super.onResume in onResume,
        // so each resume pairs with a pause under the same tag.
        PageTracker.onPause(getContext(), myTag);
        super.onPause();
    }

    @Override
    public void onResume() {
        PageTracker.onResume(getContext(), myTag);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dim amount of 0 keeps the content behind the dialog at full brightness.
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
        }
    }

    public void setCouponInfo(CouponActVerifyInfo info) {
        couponInfo = info;

        refresh();
    }

    public void setListener(FirstLaunchCouponDialog.Listener listener) {
        this.listener = listener;
    }

    public final void trackClose() {
        PageTracker.trackEvent("freefirstcharge_page_close_click");
        LogFacade.eventElementClick("FreeFirstcharge_Page", "FreeFirstCharge_Page_Close_Click");
    }

    public final void trackGet() {
        PageTracker.trackEvent("freefirstcharge_page_get_click");
        LogFacade.eventElementClick("FreeFirstcharge_Page", "FreeFirstCharge_Page_Get_Click");
    }

    public interface Listener {
        void onClose();
    }
}
