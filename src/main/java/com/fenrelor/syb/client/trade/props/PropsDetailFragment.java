/*
 * Shows a single prop's details as a one-item section list. onCreate reads "props_id" and
 * "hide_order" from the arguments, and an id of 0 counts as missing. onActivityCreated wires the
 * back controls, starts the refresh indicator and asks PropsService for the detail. The result
 * comes back through PropsDetailCallback into updateData, which fills the list and binds the order
 * button. onViewCreated starts the title bar with its title and divider transparent and attaches a
 * scroll listener to the recycler view. Page resume and pause are reported to PageTracker.
 */
package com.fenrelor.syb.client.trade.props;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.PropsInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ClickBinder;
import unnamed.LogFacade;
import unnamed.PageTracker;
import unnamed.PropsDetailAdapter;
import unnamed.PropsDetailCallback;
import unnamed.PropsDetailCloseListener;
import unnamed.PropsDetailOrderAction;
import unnamed.PropsDetailScrollListener;
import unnamed.PropsService;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/**
 * 道具详情
 */
public final class PropsDetailFragment extends SimpleMultiTypeListFragment<TitleBarConfig> {
    /**
     * 0 is the default when the argument is absent and is treated as invalid in onCreate.
     */
    public long propsId;
    /**
     * When true, the order_container is hidden once the activity is created.
     */
    public boolean hideOrder;
    public HashMap viewCache;

    /**
     * Lets other code set the id on a given instance; requestData reads it when the request is
     * sent.
     */
    public static final void access$setPropsId$p(PropsDetailFragment fragment, long propsId) {
        fragment.propsId = propsId;
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public boolean changeToSectionMode() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_props_detail;
    }

    /**
     * Turning off clipToPadding with a 55dp bottom padding lets items scroll through that space
     * while the last item can still move above it.
     */
    @Override
    public TTDataListView obtainTTDataList(View mRoot) {
        TTDataListView listView = (TTDataListView) mRoot.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        listView.setClipToPadding(false);
        listView.setPadding(0, 0, 0, UiUtils.dipToPx(getContext(), 55.0F));
        return listView;
    }

    @Override
    public void onListRefresh(List<?> dataList) {

    }

    /**
     * Only sends an analytics event with the given label; it does not change any order state.
     */
    public final void onClickOrder(String label) {
        LogFacade.logEventDetailed("InGameItem_Detail_Page", "InGameItem_Detail_Order_Click", label);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.addStatusBarPlaceholder(getActivity());
        // Runs after the view exists, so the cached lookup can find order_container.
        if (hideOrder) {
            RelativeLayout orderContainer = (RelativeLayout) _$_findCachedViewById(R.id.order_container);
            orderContainer.setVisibility(View.GONE);
        }
        ((ImageView) _$_findCachedViewById(R.id.back)).setOnClickListener(new PropsDetailCloseListener(this));
        _$_findCachedViewById(R.id.back_word).setOnClickListener(new PropsDetailCloseListener(this));
        // The refresh indicator is started before the request, so it is already showing while the
        // data loads.
        startRefresh();
        requestData();
    }

    private void requestData() {
        // The fragment and a PropsDetailCallback bound to it are passed along, and the result is
        // expected back through updateData.
        ServiceLocator.get(PropsService.class).requestPropsDetail(getContext(), this, propsId, new PropsDetailCallback(this, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            propsId = getArguments().getLong("props_id", 0);
            hideOrder = getArguments().getBoolean("hide_order", false);
        }
        // Also covers missing arguments, because propsId then keeps its default of 0.
        if (propsId == 0) {
            UiUtils.showToast(getContext(), ResourceUtil.getString(R.string.error_argument_hint));
            finishActivity();
        }
    }

    @Override
    public void onHandlerStatusHeight(int statusHeight) {
        // Shifts the title bar's content down by the status bar height and grows the bar by the
        // same amount; for example, with 24 px the top padding becomes 24 and a 48 px bar becomes
        // 72 px.
        if (statusHeight > 0) {
            _$_findCachedViewById(R.id.title_bar).setPadding(0, statusHeight, 0, 0);
            _$_findCachedViewById(R.id.title_bar).getLayoutParams().height += statusHeight;
        }
    }

    @Override
    public void onPause() {
        // Tracking happens before super in both onPause and onResume, using myTag as the page key.
        PageTracker.trackPause(getContext(), myTag);
        super.onPause();
    }

    @Override
    public void onResume() {
        PageTracker.trackResume(getContext(), myTag);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) _$_findCachedViewById(R.id.title)).setText("商品详情");
        _$_findCachedViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(R.color.white));
        _$_findCachedViewById(R.id.spite_line).setVisibility(View.VISIBLE);
        _$_findCachedViewById(R.id.spite_line).setAlpha(0);
        // setTranslationZ exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            _$_findCachedViewById(R.id.title_bar).setTranslationZ(0);
        }
        // Title and divider start fully transparent, while the title bar background is already
        // white.
        _$_findCachedViewById(R.id.title).setAlpha(0);
        _$_findCachedViewById(R.id.share).setVisibility(View.GONE);
        TTDataListView listView = getDataListView();
        if (listView != null) {
            RecyclerView mRecyclerView = listView.getRecyclerView();
            if (mRecyclerView != null) {
                // The listener receives this fragment, so it can reach the title bar views through
                // the cache.
                mRecyclerView.addOnScrollListener(new PropsDetailScrollListener(this));
            }
        }
    }

    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // Maps PropsInfo items to PropsDetailAdapter; the insertion-ordered map keeps the order of
        // the type registrations.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(PropsInfo.class, new PropsDetailAdapter(getActivity()));
        return map;
    }

    public final void updateData(PropsInfo propsInfo) {
        if (propsInfo == null) {
            // A null result is handed to setDataListAndRefresh as null, and the existing list and
            // order button are left untouched here.
            setDataListAndRefresh(null);
        } else {
            // Replaces the list contents with exactly one item before notifying, so repeated
            // results never stack up.
            getDataList().clear();
            getDataList().add(propsInfo);
            onDataChanged();
            // Pull-to-refresh is turned off once details are shown, so the list cannot request
            // again by itself.
            setRefreshEnable(false);
            RoundTextView order = (RoundTextView) _$_findCachedViewById(R.id.order);
            // The order button is rebound on each non-null result, so its action always uses the
            // latest PropsInfo.
            if (order != null) {
                ClickBinder.bind(order, new PropsDetailOrderAction(this, propsInfo, null));
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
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
        // A stored null counts as a miss, which means a view not found earlier is looked up again
        // on the next call.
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
        super.onDestroyView();
        // Cached views are dropped once the view hierarchy is destroyed, so a recreated view is
        // looked up fresh.
        _$_clearFindViewByIdCache();
    }

}
