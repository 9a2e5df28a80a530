/*
 * Shows the signed-in user's booked games as a multi-type list with an "已上线" section of online
 * games and a "未上线" section of bookings not yet online, each led by a string header. On lazy view
 * creation it installs an empty view, starts the refresh indicator and calls requestData. A guest
 * gets a single UnLogin item. Otherwise the account service is asked for bookings, and a success
 * for request code 32 is passed to updateData. getClassProvider maps each item type to its
 * adapter, and the listeners registered with EventCenter are constructed with this fragment.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ResourceUtil;
import unnamed.PageTracker;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;
import unnamed.GameCardAdapter2;
import unnamed.UiUtils;
import unnamed.BookingGameAdapter2;
import unnamed.TextHeaderAdapter;
import unnamed.UnLoginAdapter;
import unnamed.AccountApi;
import unnamed.UserBookedFollowListener;
import unnamed.UserLoginStateListener;
import unnamed.BookingItemClickListener;
import unnamed.ServiceLocator;

/**
 * 用户预约游戏
 */

public class UserBookedGameFragment extends SimpleMultiTypeListFragment {

    /**
     * Bookings whose game is not online, rebuilt on each non-empty response. It stays null until
     * then, and an empty response leaves the previous list in place.
     */
    public List<BookingGameInfo> offlineGames;

    @Override public void onVisibleNotFirst() {

    }

    /**
     * Opens the game detail page for a booking and ignores null. The flag passed is true when the
     * user has not booked the game and false when already booked.
     */
    public final void followGame(BookingGameInfo info) {

        if (info == null) {
            return;
        }

        int gameId = info.getGameInfo().getGameId();
        if (!info.getUserBookingStatus()) {
            NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameId, true);
        } else {
            // 跳转的详情页
            NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameId, false);
        }
    }

    /**
     * Wrap-content params with gravity CENTER, so a view placed with them sits centred in the
     * FrameLayout.
     */
    @Override public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Items are matched to adapters by class. String gives section headers and BookingGameInfo
     * gives offline bookings with a click listener. UnLogin is the guest placeholder, and GameInfo
     * gives online games labelled "已预约".
     */
    @NonNull @Override public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {

        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classProvider = new LinkedHashMap<>();
        classProvider.put(String.class, new TextHeaderAdapter());

        BookingGameAdapter2 bookingGameAdapter = new BookingGameAdapter2(getActivity());
        bookingGameAdapter.setItemClickListener(new BookingItemClickListener(this));

        classProvider.put(BookingGameInfo.class, bookingGameAdapter);
        classProvider.put(UserExtraInfo.UnLogin.class, new UnLoginAdapter());
        classProvider.put(GameInfo.class, new GameCardAdapter2(getActivity(), "已预约"));
        return classProvider;
    }

    @Override public TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }

    /**
     * startRefresh runs before requestData so the indicator shows while the request runs; the
     * guest path ends it with notifyRefreshFinish.
     */
    @Override public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        EventCenter.addHandlerWithSource(this, new UserLoginStateListener(this));

        TextView textView = new TextView(getContext());
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // intrinsic size first.
        Drawable drawable = getActivity().getResources().getDrawable(com.fenrelor.syb.R.drawable.ic_fail);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setText("暂无预约");
        textView.setTextColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.gray_bbbbbb));
        textView.setTextSize(15);
        // 17 dp is converted to pixels for the gap between icon and text.
        textView.setCompoundDrawablePadding(UiUtils.dp2px(getActivity(), 17.0F));
        textView.setGravity(Gravity.CENTER);
        setEmptyView(textView, false);
        startRefresh();
        requestData();
    }

    /**
     * Pull-to-refresh reissues the same request, so the guest check is repeated.
     */
    @Override public void onListRefresh(List dataList) {
        requestData();
    }

    @Override public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getContext(), myTag);
    }

    @Override public void onRequestFailureOnUI(FailureResponse response, int requestCode) {
        super.onRequestFailureOnUI(response, requestCode);

        // Only failures for code 32, the code whose success is handled below, show a toast.
        if (requestCode == 32) {
            UiUtils.showToast(getContext(), "加载失败，请重试");
        }
    }

    @Override public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);

        if (requestCode == 32) {
            List<BookingGameInfo> games = (List<BookingGameInfo>) response.getData();
            // 封装数据
            try {
                updateData(games);
            } catch (Exception e) {
                setDataListAndRefresh(null);
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getContext(), myTag);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventCenter.addHandlerWithSource(this, new UserBookedFollowListener(this));
    }

    /**
     * Example: bookings A (online), B (offline), C (online) give ["已上线", A's GameInfo, C's
     * GameInfo, "未上线", B]. Online entries are stored as GameInfo and offline ones as
     * BookingGameInfo, so the two sections use different adapters. A section with no games gets no
     * header.
     */
    private void updateData(List<BookingGameInfo> games) {
        if (games == null || games.isEmpty()) {
            // 显示空界面
            setDataListAndRefresh(null);
            return;
        }

        // 将已上线和未上线的游戏分开
        List<GameInfo> onlineGames = new ArrayList<>();
        offlineGames = new ArrayList<>();
        for (BookingGameInfo info : games) {
            if (info.getGameInfo().isOnlineGameType()) {
                onlineGames.add(info.getGameInfo());
            } else {
                offlineGames.add(info);
            }
        }

        // Clearing first replaces the previous response or the guest placeholder instead of
        // appending to it.
        getDataList().clear();

        if (!onlineGames.isEmpty()) {
            getDataList().add("已上线");
            getDataList().addAll(onlineGames);
        }

        if (!offlineGames.isEmpty()) {
            getDataList().add("未上线");
            getDataList().addAll(offlineGames);
        }

        // The list is notified once after both sections are added.
        onDataChanged();
    }

    /**
     * Login state is read on every call. In the guest branch no request is made, so the refresh
     * indicator is ended here and the list holds only the UnLogin item.
     */
    public void requestData() {

        AccountApi accountApi = ServiceLocator.getService(AccountApi.class);
        boolean guest = accountApi.isGuest();
        if (!guest) {
            accountApi.requestUserBookedGame();
        } else {
            notifyRefreshFinish();
            getDataList().clear();
            getDataList().add(new UserExtraInfo.UnLogin());
            onDataChanged();
        }
    }

    @Override public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    /**
     * Returning true defers view setup and the first request to onCreateViewLazy.
     */
    @Override public boolean needLazyLoad() {
        return true;
    }


}
