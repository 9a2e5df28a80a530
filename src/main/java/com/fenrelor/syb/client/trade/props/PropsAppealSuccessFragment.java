/*
 * Shows the confirmation screen after an order appeal. In onCreate it reads the order id from the
 * "extra_order_id" argument, and it shows a toast and finishes the activity when the arguments or
 * the id are missing. The success_go button is bound to a PropsAppealSuccessAction, and a back
 * press opens the props order detail for the same id. Views are looked up through a lazily created
 * id-to-view map, which is emptied in onDestroyView.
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
import unnamed.ClickBinder;
import unnamed.PropsAppealSuccessAction;
import unnamed.ResourceUtil;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/**
 * 申诉成功界面
 */

public final class PropsAppealSuccessFragment extends BaseToolbarFragment<TitleBarConfig> implements BackPressable {

    /**
     * Order id taken from the arguments; it is passed on to the order-detail navigation on back
     * press.
     */
    public String orderId;
    public HashMap viewCache;

    /**
     * Sets orderId on the given instance from outside the class, with no checks on the value.
     */
    public static final void access$setOrderId$p(PropsAppealSuccessFragment fragment, String orderId) {
        fragment.orderId = orderId;
    }

    @Override
    public boolean onBackPressed(Activity mActivity) {
        // Returning true consumes the back press, so the order-detail screen opens instead of the
        // default back handling.
        NavigationUtil.getInstance().toPropsOrderDetail(getContext(), orderId);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No return follows finishActivity, so the null checks below keep the argument lookup from
        // running on missing arguments.
        if (getArguments() == null) {
            UiUtils.showToast(getContext(), ResourceUtil.getString(R.string.error_argument_hint));
            finishActivity();
        }
        if (getArguments() != null) {
            orderId = getArguments().getString("extra_order_id");
        }
        // Covers an id that is missing or empty in arguments that do exist; the null-arguments
        // case was already reported above, so no second toast is shown.
        if (getArguments() != null && TextUtils.isEmpty(orderId)) {
            UiUtils.showToast(getContext(), ResourceUtil.getString(R.string.error_argument_hint));
            finishActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.props_appeal_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind listener
        RoundTextView successGo = (RoundTextView) _$_findCachedViewById(R.id.success_go);
        ClickBinder.bind(successGo, new PropsAppealSuccessAction(this, null));
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        titleBar.setTitle("订单申诉");
        titleBar.setBackground((Drawable) null);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    public void _$_clearFindViewByIdCache() {
        // Clearing the map rather than nulling it lets the next lookup reuse the same map.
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
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is also stored, but it reads back as a miss, so the next call searches
            // the view tree again.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops later lookups from returning views
        // of the old hierarchy.
        _$_clearFindViewByIdCache();
    }
}
