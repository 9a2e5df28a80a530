/*
 * Final step shown after submission, offering a return-home button and four share buttons for the
 * submitted item. The arguments supply tradeGameInfo, onClick maps each share view to a ShareSDK
 * platform name, and share passes the item's details to ShareUtils. The title bar has its
 * navigation icon and click listener removed, and a back press goes home the same way the go
 * button does.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.ttwj.R;

import unnamed.BackPressable;
import unnamed.ShareUtils;
import unnamed.TitleBarConfig;

/**
 * @description 提交审核
 */

public class StepCompletedFragment extends TextTitleBarFragment implements View.OnClickListener, BackPressable {
    public TradeGameInfo tradeGameInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // May be null if the argument was not supplied; share then does nothing.
        tradeGameInfo = bundle.getParcelable("extra_trade_game_info");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.fenrelor.syb.R.layout.trade_step_completed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.go).setOnClickListener(this);
        view.findViewById(com.fenrelor.syb.R.id.share_wechat).setOnClickListener(this);
        view.findViewById(com.fenrelor.syb.R.id.share_wechat_moment).setOnClickListener(this);
        view.findViewById(com.fenrelor.syb.R.id.share_qq).setOnClickListener(this);
        view.findViewById(com.fenrelor.syb.R.id.share_qq_zone).setOnClickListener(this);
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        // Clearing both the icon and the listener removes the toolbar's back action, leaving the
        // go button and system back as the exits.
        titleBar.setNavigationIcon((Drawable) null);
        titleBar.setNavigationClickListener((View.OnClickListener) null);
        titleBar.setTitleText("提交审核");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        // Each share id maps to one ShareSDK platform NAME constant; any other id falls through to
        // default and is ignored.
        switch (v.getId()) {
            case R.id.go:
                NavigationUtil.getInstance().toHome(getActivity(), 3);
                break;
            case com.fenrelor.syb.R.id.share_wechat:
                share(Wechat.NAME);
                break;
            case com.fenrelor.syb.R.id.share_qq:
                share(QQ.NAME);
                break;
            case com.fenrelor.syb.R.id.share_qq_zone:
                share(QZone.NAME);
                break;
            case com.fenrelor.syb.R.id.share_wechat_moment:
                share(WechatMoments.NAME);
                break;
            default:
                break;
        }
    }

    private void share(String platform) {
        // A tap without trade data is dropped silently instead of building a share from null
        // fields.
        if (tradeGameInfo == null) return;
        ShareUtils.shareInventoryToPlatform(getActivity(), platform, tradeGameInfo.getInventoryID(), tradeGameInfo.getGameName(), tradeGameInfo.getPrice(), tradeGameInfo.getGameID(), tradeGameInfo.getIconUrl(), tradeGameInfo.getServerName(), tradeGameInfo.getChildAccountCreateTime());

    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Navigates home with the same value 3 as the go button, then returns true so the back
        // press is consumed rather than popping the stack.
        NavigationUtil.getInstance().toHome(getActivity(), 3);
        return true;
    }
}
