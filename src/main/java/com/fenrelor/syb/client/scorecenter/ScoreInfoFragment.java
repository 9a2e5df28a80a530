/*
 * Shows the user's score register info as a one-item list and reloads it whenever related events
 * arrive. Data comes from AccountApi.requestScoreRegisterInfo and arrives by request code in
 * onRequestSuccessOnUI, where code 401 replaces the item and several other codes only trigger a
 * new request. It also listens for EventBus messages with what 10, registering in
 * onActivityCreated and unregistering in onDestroy, and adds a ScoreInfoEventHandler on each
 * onStart. Pull-to-refresh additionally asks IScoreTaskRefreshEvent clients to refresh their own
 * task lists.
 */
package com.fenrelor.syb.client.scorecenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.model.ScoreRegisterClickInfo;
import com.fenrelor.syb.model.ScoreRegisterInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AccountApi;
import unnamed.DialogBuilder3;
import unnamed.FailureResponse;
import unnamed.MessageCallback;
import unnamed.EventBus;
import unnamed.ResourceUtil;
import unnamed.ScoreInfoEventHandler;
import unnamed.ScoreRegisterAdapter;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;
import unnamed.BaseRecyclerAdapter;
import unnamed.UiUtils;

public class ScoreInfoFragment extends SimpleMultiTypeListFragment implements MessageCallback {

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static ScoreInfoFragment newInstance() {

        ScoreInfoFragment fragment = new ScoreInfoFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> items = new LinkedHashMap<>();
        // Only ScoreRegisterInfo items are rendered, by ScoreRegisterAdapter.
        items.put(ScoreRegisterInfo.class, new ScoreRegisterAdapter(getActivity()));
        return items;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribes this fragment to message id 10; the messages are delivered to call(), which
        // routes them to onEventExchanged.
        EventBus.getInstance().register(10, this, EventBus.MODE_QUEUED);
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        TextView textView = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(com.fenrelor.syb.R.drawable.ic_fail);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
        // size first or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setText("暂无数据");
        textView.setTextColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.gray_bbbbbb));
        textView.setTextSize(15f);
        textView.setCompoundDrawablePadding(UiUtils.dpToPx(getActivity(), 17f));
        textView.setGravity(Gravity.CENTER);
        setEmptyView(textView, false);
        // The refresh indicator starts before the request; the item is filled once code 401
        // arrives.
        startRefresh();
        requestData();
    }

    @Override
    public void onVisibleNotFirst() {
    }

    /**
     * Unregistering here pairs with the registration in onActivityCreated, so the bus stops
     * delivering to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    /**
     * The prize info is not used; any exchange simply reloads the register info.
     */
    public void onEventExchanged(PrizeInfo prizeInfo) {
        requestData();
    }

    @Override
    public void onListRefresh(List items) {
        requestData();
        // Refreshing this list also tells other task lists to refresh, by calling
        // "onScoreTaskRefresh" on IScoreTaskRefreshEvent clients.
        EventCenter.notifyClients(IScoreTaskRefreshEvent.class, "onScoreTaskRefresh");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse requestFailureResponse, int requestCode) {
        super.onRequestFailureOnUI(requestFailureResponse, requestCode);
        switch (requestCode) {
            case 401:
                UiUtils.showToast(getContext(), "加载失败，请重试");
                break;
            case 406:
                UiUtils.showToast(getContext(), "加载失败，请重试");
                break;
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder toggleStateHolder, int requestCode) {
        super.onRequestSuccessOnUI(toggleStateHolder, requestCode);
        switch (requestCode) {
            case 401:
                // For code 401 the response data is a single ScoreRegisterInfo, not a list.
                ScoreRegisterInfo dataList = (ScoreRegisterInfo) toggleStateHolder.getData();
                updateData(dataList);
                break;
            case 402:
                // A successful 402 response also reloads the register info here.
                requestData();
                break;
            case 406:
                ScoreRegisterClickInfo clickInfo = (ScoreRegisterClickInfo) toggleStateHolder.getData();
                // Reward style 2 shows the message in a non-cancelable-flagged dialog; any other
                // style shows the same message as a toast.
                if (clickInfo.getRewardStyle() == 2) {
                    DialogBuilder3.create(false, clickInfo.getRewardMessage())
                            .show(getActivity().getSupportFragmentManager(), null);
                } else {
                    UiUtils.showToast(getContext(), clickInfo.getRewardMessage());
                }
                // falls through to reload the register info
            case 407:
            // Codes 407 and 408 carry no data used here and only reload the register info.
            case 408:
                requestData();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateData(ScoreRegisterInfo dataList) {
        // The list always holds exactly one item, the latest register info, replaced on each
        // update.
        getDataList().clear();
        getDataList().add(dataList);
        onDataChanged();
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The default params center their view both ways.
        params.gravity = Gravity.CENTER;
        return params;
    }

    public void requestData() {
        ServiceLocator.get(AccountApi.class).requestScoreRegisterInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The handler is added on every onStart with the activity as source and receives this
        // fragment.
        EventCenter.addHandlerWithSource(getActivity(), new ScoreInfoEventHandler(this));
    }

    @Override
    public void call(Message msg) {
        // Only message id 10 is handled; any other id is ignored.
        switch (msg.what) {
            case 10:
                onEventExchanged((PrizeInfo) msg.obj);
                break;
        }
    }
}
