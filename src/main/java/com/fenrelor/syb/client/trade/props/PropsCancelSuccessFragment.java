/*
 * Shows the screen that follows a cancelled order. It reads "extra_order_id" from the arguments,
 * and it shows a toast and finishes the activity when the arguments are missing or the id is
 * empty. The success_go button gets a PropsCancelClickListener, and a back press routes through
 * goPropsOrderDetail, which opens the order detail and then finishes this activity. Views come
 * from a per-fragment id-to-view cache that is cleared when the view is destroyed.
 */
package com.fenrelor.syb.client.trade.props;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.HashMap;

import unnamed.BackPressable;
import unnamed.PropsCancelClickListener;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/**
 * 取消交易界面
 */

public final class PropsCancelSuccessFragment extends BaseToolbarFragment<TitleBarConfig> implements BackPressable {

    public String orderId;
    public HashMap viewCache;

    /**
     * Shared by the back handler: it navigates with the current orderId first and then calls
     * finishActivity.
     */
    public final void goPropsOrderDetail() {
        NavigationUtil.getInstance().toPropsOrderDetail(getContext(), orderId);
        finishActivity();
    }

    @Override
    public boolean onBackPressed(Activity mActivity) {
        goPropsOrderDetail();
        // True marks the back press as handled, so only the navigation in goPropsOrderDetail takes
        // effect.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            UiUtils.showToast(getContext(), getString(R.string.error_argument_hint));
            finishActivity();
            // The early return skips the id lookup, so the empty-id branch below cannot show a
            // second toast for the same problem.
            return;
        }

        if (getArguments() != null) {
            orderId = getArguments().getString("extra_order_id");
        }

        // Also catches a null id, since TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(orderId)) {
            UiUtils.showToast(getContext(), getString(R.string.error_argument_hint));
            finishActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.props_cancel_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RoundTextView) _$_findCachedViewById(R.id.success_go)).setOnClickListener(new PropsCancelClickListener(this));
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        titleBar.setTitle("取消订单");
        titleBar.setBackground((Drawable) null);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    public void _$_clearFindViewByIdCache() {
        // Copying the field to a local keeps the null check and the clear on the same map.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Caches looked-up views by id; returns null while the fragment has no view
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // Both a missing entry and a cached null lead to a fresh findViewById on the current root
        // view.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after super so that views from the destroyed hierarchy are not
        // handed out later.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
