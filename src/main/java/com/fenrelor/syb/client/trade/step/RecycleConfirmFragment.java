/*
 * Shows the valuation of a recycle order and lets the user confirm or cancel it. The order must
 * come in the fragment arguments; its price, child account name, game name and icon fill the
 * layout. The go button opens a verification-code dialog handled by RecycleVerifyCodeListener. Any
 * title-bar menu item opens a cancel confirmation handled by ConfirmExitListener2. When a request
 * of type 1010 succeeds, navigation moves on to the completion screen.
 */
package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.RecycleOrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import unnamed.ConfirmExitListener2;
import unnamed.DialogBuilder3;
import unnamed.GrayPlaceholderStyle;
import unnamed.ImageLoader;
import unnamed.MenuEntry;
import unnamed.RecycleVerifyCodeListener;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;

/**
 * 回收确认
 */
public final class RecycleConfirmFragment extends TextTitleBarFragment implements View.OnClickListener {
    public RecycleOrderInfo recycleOrderInfo;
    //已查找视图的缓存
    public HashMap _$_findViewCache;

    /**
     * Static setter that lets other classes replace the order this fragment holds.
     */
    public static final void access$setRecycleOrderInfo$p(RecycleConfirmFragment fragment, RecycleOrderInfo recycleOrderInfo) {
        fragment.recycleOrderInfo = recycleOrderInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or wrongly typed order stops creation with an exception, so every later method
        // can use recycleOrderInfo without a null check.
        recycleOrderInfo = getArguments().getParcelable("extra_recycle_order");
        if (recycleOrderInfo == null) {
            throw new IllegalArgumentException("RecycleConfirmFragment：请带入正确类型参数");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater == null ? null : inflater.inflate(R.layout.fragment_recycle_step_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The fields are filled after super, once the inflated view exists for the cached lookups.
        // The price is formatted as money, and the title is the game name followed by a fixed
        // suffix.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) _$_findCachedViewById(R.id.account_value)).setText(StringUtils2.formatMoney(recycleOrderInfo.getPrice()));
        ((TextView) _$_findCachedViewById(R.id.account_name)).setText(recycleOrderInfo.getChildUserName());
        ((TextView) _$_findCachedViewById(R.id.account_title)).setText(recycleOrderInfo.getGameName() + "子账户估价");
        ServiceLocator.getService(ImageLoader.class)
                .loadGameIcon(getContext(), recycleOrderInfo.getGameIcon(), (SimpleDraweeView) _$_findCachedViewById(R.id.game_icon));

        ((TextView) _$_findCachedViewById(R.id.go)).setOnClickListener(this);
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        if (config != null) {
            config.setTitle("回收估价");
            config.setTitleGravity(Gravity.CENTER);
            // This right button is the menu item that onMenuItemClick turns into the cancel
            // confirmation.
            config.setRightButtonText("取消回收");
        }
    }

    /**
     * Only a positive button is set. Confirming runs ConfirmExitListener2 with this fragment; any
     * other dismissal leaves the screen as it is.
     */
    private void confirmExit() {
        DialogBuilder3.create(getActivity(), "确定取消回收吗？")
                .setPositiveButton("确定", new ConfirmExitListener2(this)).show();
    }

    @Override
    public void onMenuItemClick(int position, MenuEntry menuEntry, View view) {
        super.onMenuItemClick(position, menuEntry, view);
        // Any menu item, whatever its position or entry, opens the confirmation after the base
        // handling.
        confirmExit();
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {

        // The bar style is GrayPlaceholderStyle instead of the base class's bar.
        return new GrayPlaceholderStyle(activity);
    }

    @Override
    public void onRequestSuccessOnUI(@NotNull ToggleStateHolder holder, int type) {
        super.onRequestSuccessOnUI(holder, type);
        // Only request type 1010 leads on to the completion screen; other successful requests get
        // only the base handling.
        if (type == 1010) {
            NavigationUtil.getInstance().toRecycleCompletedFragment(getContext());
        }
    }

    /**
     * Every click on a view using this listener (only the go button is registered) opens the
     * verification-code dialog.
     */
    @Override
    public void onClick(View v) {
        //立即申请
        DialogBuilder3.showVerifyCodeDialog(getActivity(), "请输入验证码确认。", "backBack", new RecycleVerifyCodeListener(this));
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Lazy id cache: a view is looked up once and then served from the map until onDestroyView
     * clears it. With no view present, the method returns null.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

}
