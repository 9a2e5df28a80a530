/*
 * Shows one game task's detail row followed by a paged list of user picture submissions, and
 * drives the single action button under the list. onActivityCreated reads the id and its kind from
 * the arguments, then requests the task detail and page 1 of the pictures at the same time. All
 * replies come back through onRequestSuccessOnUI or onRequestFailureOnUI and are told apart by
 * tag. The detail reply and the first picture page can arrive in either order: the page is kept in
 * picList and the list is rebuilt as detail plus users by whichever reply lands second. pageIndex
 * is shared by load-more, the picture reply and the failure path. A button tap checks status and
 * login and then asks for the task state; that reply either joins the task or opens the upload
 * screen.
 */
package com.fenrelor.syb.client.scorecenter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameTaskDetailInfo;
import com.fenrelor.syb.model.GameTaskPicList;
import com.fenrelor.syb.model.GameTaskStateInfo;
import com.fenrelor.syb.model.TaskUserInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import unnamed.AccountApi;
import unnamed.BackClickListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.ChannelUtil;
import unnamed.CollectionUtil;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import unnamed.DelayedRefreshRunnable;
import unnamed.DialogBuilder3;
import unnamed.DownloadManager2;
import unnamed.FailureResponse;
import com.facebook.drawee.backends.pipeline.Fresco;
import unnamed.GameTaskAnimatorEndListener;
import unnamed.GameTaskDetailAdapter;
import unnamed.GrayPlaceholderStyle;
import unnamed.HideOnAnimationEndListener;
import unnamed.PageTracker;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.TaskPictureAuthListener;
import unnamed.TaskRecordAdapter;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;

public class GameTaskPictureFragment extends SimpleMultiTypeListFragment<GrayPlaceholderStyle>
    implements View.OnClickListener {
    /**
     * Only ever made visible here, by updateData once the detail row is in the list.
     */
    public View buttonContainer;
    public View loadingView;
    /**
     * Read from the arguments and sent with every detail and picture request; isMissionId says
     * which kind of id it is.
     */
    public int detailId;
    public boolean isMissionId;
    /**
     * One-based page of the picture list, requested 10 rows at a time; never rolled back below 1.
     */
    public int pageIndex;
    /**
     * Null until the detail reply arrives; onClick ignores taps until then.
     */
    public GameTaskDetailInfo taskDetail;
    public GameTaskDetailAdapter taskDetailAdapter;
    public TextView taskButton;
    /**
     * Holds only the page 1 reply so a later detail reply can append its users; later pages are
     * not stored.
     */
    public GameTaskPicList picList;

    /**
     * Message from the last accepted task-state reply; it is passed on to the upload screen.
     */
    public String stateMessage;

    /**
     * Stays null until a GameDetailNewInfo reply arrives; click tracking then falls back to the
     * task's game id.
     */
    public GameInfo gameInfo;

    /**
     * The arguments bundle is left empty, so the caller must add extra_game_task_is_missionid and
     * extra_game_task_detail_id; missing keys read as false and 0.
     */
    public static GameTaskPictureFragment newInstance() {
        GameTaskPictureFragment taskPictureFragment = new GameTaskPictureFragment();
        Bundle args = new Bundle();
        taskPictureFragment.setArguments(args);
        return taskPictureFragment;
    }

    /**
     * Any value other than View.GONE fades the loading view in; GONE fades it out to alpha 0. The
     * listeners act when the animation ends.
     */
    public final void setShowLoading(int visibility) {
        if (visibility == View.GONE) {
            loadingView.animate()
                .alpha(0.0f)
                .setListener(new HideOnAnimationEndListener(this))
                .start();
        } else {
            loadingView.animate()
                .alpha(1.0f)
                .setListener(new GameTaskAnimatorEndListener(this))
                .start();
        }
    }

    /**
     * Maps the task status to the button's label, enabled state and colours, then requests game
     * detail. Status 0 toasts that the task was taken down and closes the activity before that
     * request. When logged out, only status 5 shows the disabled ended label and every other
     * status shows an enabled join label; login is enforced later by onClick. When logged in,
     * statuses 1 to 5 each have a look, for example 3 gives the disabled pending-review label, and
     * any other value leaves the button unchanged.
     */
    private void updateBtnTask(GameTaskDetailInfo info) {
        if (info.getStatus() == 0) {
            UiUtils.showToast(getContext(), "任务已下架");
            getActivity().finish();
            return;
        }
        if (ServiceLocator.get(AccountApi.class).getAuthInfo() == null) {
            if (info.getStatus() == 5) {
                taskButton.setText("活动结束");
                taskButton.setEnabled(false);
                taskButton.setTextColor(getContext().getResources().getColor(R.color.black));
                taskButton.setBackground(getContext().getResources().getDrawable(R.drawable.game_task_unclick_bg));
            } else {
                taskButton.setText("参加活动");
                taskButton.setEnabled(true);
                taskButton.setTextColor(getContext().getResources().getColor(R.color.white));
                taskButton.setBackground(getContext().getResources().getDrawable(R.drawable.selector_default_app_style_btn_enabled));
            }
        } else if (info.getStatus() == 1) {
            taskButton.setText("参加活动");
            taskButton.setEnabled(true);
            taskButton.setTextColor(getContext().getResources().getColor(R.color.white));
            taskButton
                .setBackground(getContext().getResources().getDrawable(R.drawable.selector_default_app_style_btn_enabled));
        } else if (info.getStatus() == 2) {
            taskButton.setText("上传图片");
            taskButton.setEnabled(true);
            taskButton.setTextColor(getContext().getResources().getColor(R.color.white));
            taskButton
                .setBackground(getContext().getResources().getDrawable(R.drawable.selector_default_app_style_btn_enabled));
        } else if (info.getStatus() == 3) {
            taskButton.setText("待审核");
            taskButton.setEnabled(false);
            taskButton.setTextColor(getContext().getResources().getColor(R.color.black));
            taskButton.setBackground(getContext().getResources().getDrawable(R.drawable.game_task_unclick_bg));
        } else if (info.getStatus() == 4) {
            taskButton.setText("已完成");
            taskButton.setEnabled(false);
            taskButton.setTextColor(getContext().getResources().getColor(R.color.black));
            taskButton.setBackground(getContext().getResources().getDrawable(R.drawable.game_task_unclick_bg));
        } else if (info.getStatus() == 5) {
            taskButton.setText("活动结束");
            taskButton.setEnabled(false);
            taskButton.setTextColor(getContext().getResources().getColor(R.color.black));
            taskButton.setBackground(getContext().getResources().getDrawable(R.drawable.game_task_unclick_bg));
        }
        // With a mission id the game is looked up by the task's own game id; otherwise detailId is
        // used as is.
        ServiceLocator
            .get(DownloadManager2.class)
            .requestGameDetail(this, isMissionId ? info.getGameId() :detailId, "");
    }

    /**
     * Appends the cached page 1 users after the detail row, which the caller has already put
     * first. A page shorter than 10 is the last one: 7 users, for example, turns load-more off at
     * once. onDataChanged and showing the button run even when no page is cached yet.
     */
    private void updateData() {
        if (picList != null) {
            if (!CollectionUtil.isEmpty(picList.getUserInfos())) {
                getDataList().addAll(picList.getUserInfos());
                if (picList.getUserInfos().size() < 10) {
                    getAdapter().setLoadMoreEnabled(false);
                }
            }
        }
        onDataChanged();
        buttonContainer.setVisibility(View.VISIBLE);
    }

    @Override public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the empty view 80dp below the top, centred horizontally.
        lp.topMargin = UiUtils.dipToPx(getContext(), 80);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        return lp;
    }

    @NonNull @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        // Kept in a field because the reply handler later calls setGameInfo and setVisible on this
        // adapter; user rows use TaskRecordAdapter.
        taskDetailAdapter = new GameTaskDetailAdapter(getActivity());
        TaskRecordAdapter taskRecordAdapter = new TaskRecordAdapter(getActivity());
        map.put(GameTaskDetailInfo.class, taskDetailAdapter);
        map.put(TaskUserInfo.class, taskRecordAdapter);
        return map;
    }

    @Override public TTDataListView obtainTTDataList(View view) {
        // The list id comes from the com.fenrelor.ttwj R class, not this package's R.
        return (TTDataListView) view.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StatusBarUtil.setColor(getActivity(), R.color.title_bar_white);
        TextView emptyView = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_fail);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        emptyView.setCompoundDrawables(null, drawable, null, null);
        emptyView.setText("暂无游戏任务详情");
        emptyView.setTextColor(ResourceUtil.getColor(R.color.gray_bbbbbb));
        emptyView.setTextSize(15);
        emptyView.setCompoundDrawablePadding(UiUtils.dipToPx(getActivity(), 17));
        emptyView.setGravity(Gravity.CENTER);
        setEmptyView(emptyView, false);

        // Both values come from the arguments; missing keys give false and 0.
        isMissionId = getArguments().getBoolean("extra_game_task_is_missionid");
        detailId = getArguments().getInt("extra_game_task_detail_id");
        // Starts over at page 1 with an empty list before the two requests go out together.
        pageIndex = 1;
        openLoadMore();
        getDataList().clear();
        requestTaskDetailData();
        requestPicList();
    }

    /**
     * Taps are ignored for statuses 3, 4 and 5 and before the detail arrives. Status is checked
     * before login, so a finished task never sends a logged-out user to the login screen. Statuses
     * 1 and 2 log separate tracking events, keyed by game name when known and by game id
     * otherwise. Every tap that gets through sends the mission id and the current status in the
     * task-state request.
     */
    @Override public void onClick(View v) {
        if (v.getId() != R.id.btn_task) {
            return;
        }

        if (taskDetail == null) {
            return;
        }
        if (taskDetail.getStatus() == 3 || taskDetail.getStatus() == 4 ||
            taskDetail.getStatus() == 5) {
            return;
        }

        if (ServiceLocator.get(AccountApi.class).getAuthInfo() == null) {
            NavigationUtil.getInstance().toLogin(getContext(), true);
            return;
        }

        if (taskDetail.getStatus() == 1) {
            PageTracker.onEvent("task_detail_action_click",
                gameInfo == null ? String.valueOf(taskDetail.getGameId()) : gameInfo.getGameName());
        } else if (taskDetail.getStatus() == 2) {
            PageTracker.onEvent("task_detail_upload_click",
                gameInfo == null ? String.valueOf(taskDetail.getGameId()) : gameInfo.getGameName());
        }

        ServiceLocator.get(DownloadManager2.class)
            .requestGameTaskState(taskDetail.getMissionId(), taskDetail.getStatus());
    }

    /**
     * Refresh stays off while a page loads and comes back on when the picture list reply arrives.
     * pageIndex is advanced before the request, so a failed or empty page must roll it back.
     */
    @Override public void onListLoadMore(List adapterData) {
        super.onListLoadMore(adapterData);
        setRefreshEnable(false);
        pageIndex++;
        requestPicList();
    }

    /**
     * Goes back to page 1 and turns load-more on again, because a short or empty page may have
     * turned it off. Then both requests are sent again.
     */
    @Override public void onListRefresh(List adapterData) {
        pageIndex = 1;
        getAdapter().setLoadMoreEnabled(true);
        requestTaskDetailData();
        requestPicList();
    }

    /**
     * A failed picture page turns refresh back on and undoes the early increment from
     * onListLoadMore. For example, if page 3 fails, pageIndex returns to 2 and the next load-more
     * asks for 3 again. Page 1 is never decremented.
     */
    @Override public void onRequestFailureOnUI(FailureResponse failure, int tag) {
        super.onRequestFailureOnUI(failure, tag);
        switch (tag) {
            case 414:
                setRefreshEnable(true);
                if (pageIndex != 1) {
                    pageIndex--;
                }
                break;
            case 404:
                UiUtils.showToast(getContext(), "加载失败，请重试");
                break;
        }
    }

    @Override public void onRequestSuccessOnUI(ToggleStateHolder response, int tag) {
        super.onRequestSuccessOnUI(response, tag);
        switch (tag) {
            case 301:
                // Stored only while taskDetailAdapter exists, and the list is redrawn so the
                // detail row shows the game info.
                GameDetailNewInfo gameDetailNewInfo = (GameDetailNewInfo) response.getData();
                if (taskDetailAdapter != null) {
                    gameInfo = gameDetailNewInfo.getGameBasicInfo();
                    taskDetailAdapter.setGameInfo(gameDetailNewInfo.getGameBasicInfo());
                    onDataChanged();
                }
                break;
            case 414:
                setRefreshEnable(true);
                GameTaskPicList result = (GameTaskPicList) response.getData();
                // An empty page ends paging. On page 1 the detail adapter is flagged visible; on a
                // later page the index is rolled back, because onListLoadMore has already advanced
                // it.
                if (result == null || CollectionUtil.isEmpty(result.getUserInfos())) {
                    if (pageIndex == 1) {
                        taskDetailAdapter.setVisible(true);
                    }

                    if (pageIndex != 1) {
                        pageIndex--;
                    }
                    onDataChanged();
                    getAdapter().setLoadMoreEnabled(false);
                } else {
                    // Any rows clear the adapter's visible flag. Page 1 marks its first user with
                    // setFirst and rebuilds the list as detail plus users, but only once the
                    // detail exists. Otherwise picList waits for the detail reply, which calls
                    // updateData itself.
                    taskDetailAdapter.setVisible(false);
                    if (pageIndex == 1) {
                        picList = result;
                        picList.getUserInfos().get(0).setFirst(true);
                        getDataList().clear();
                        if (taskDetail != null) {
                            getDataList().add(taskDetail);
                            updateBtnTask(taskDetail);
                            updateData();
                        }
                    } else {
                        // Later pages are appended; fewer than 10 rows means this page was the
                        // last.
                        getDataList().addAll(result.getUserInfos());
                        if (result.getUserInfos().size() < 10) {
                            getAdapter().setLoadMoreEnabled(false);
                        }
                        onDataChanged();
                    }
                }
                break;
            case 412:
                GameTaskStateInfo taskState = (GameTaskStateInfo) response.getData();

                // A code of -1 rejects the action; the server message is shown and the button
                // stays as it was.
                if (taskState.getCode() == -1) {
                    UiUtils.showToast(getContext(), taskState.getMessage());
                    return;
                }

                ChannelUtil.EmulatorChecker emulatorChecker = null;
                if (emulatorChecker.isEmulator(getContext())) {
                    // The dialog cannot be cancelled or dismissed by tapping outside, and the
                    // state message is not stored.
                    DialogBuilder3.create(getActivity(),
                        null, ResourceUtil.getString(R.string.operate_no_emulater), null)
                        .setCancelable(false).setCanceledOnTouchOutside(false).setMessageGravity(Gravity.CENTER).show();
                    return;
                }

                stateMessage = taskState.getMessage();
                // The branch is chosen by the button's current label, not by the status. Joining
                // relabels the button as upload and sets status 2 locally. The next tap then logs
                // the upload event and sends status 2 without reloading the detail.
                if (taskButton.getText().toString().equals("参加活动")) {
                    UiUtils.showToast(getContext(), "成功参加活动");
                    taskButton.setText("上传图片");
                    taskDetail.setStatus(2);
                } else if (taskButton.getText().toString().equals("上传图片")) {
                    // Uploading needs at least one child account from the detail, and those
                    // accounts are handed to the upload screen with the state message and mission
                    // id.
                    if (CollectionUtil.isEmpty(taskDetail.getChildLists())) {
                        UiUtils.showToast(getContext(), "没体验过游戏，无法上传图片哦");
                        return;
                    }
                    if (taskDetail != null) {
                        NavigationUtil.getInstance()
                            .toGameTaskUploadFragment(getContext(), taskDetail.getChildLists(), stateMessage,
                                taskDetail.getMissionId());
                    }
                }
                break;
            case 413:
                GameTaskStateInfo updateState = (GameTaskStateInfo) response.getData();
                // Only code 1 moves the button to the disabled pending-review state; any other
                // code leaves it unchanged.
                if (updateState.getCode() == 1) {
                    taskButton.setText("待审核");
                    taskButton.setTextColor(getContext().getResources().getColor(R.color.black));
                    taskButton.setBackground(getContext().getResources().getDrawable(R.drawable.game_task_unclick_bg));
                    taskButton.setEnabled(false);
                }
                break;
            case 411:
                // A fresh detail reply replaces the whole list with the detail row. updateBtnTask
                // then sets the button, and updateData appends any cached page 1 users. Finally a
                // DelayedRefreshRunnable is scheduled 2000 ms later on the main thread.
                taskDetail = (GameTaskDetailInfo) response.getData();
                getDataList().clear();
                getDataList().add(taskDetail);
                updateBtnTask(taskDetail);
                updateData();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRefreshRunnable(this), 2000);
                break;
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonContainer = view.findViewById(R.id.btn_container);
        taskButton = (TextView) view.findViewById(R.id.btn_task);
        taskButton.setOnClickListener(this);
        loadingView = view.findViewById(com.fenrelor.ttwj.R.id.loading_view);
        SimpleDraweeView loadingImage = (SimpleDraweeView) view.findViewById(com.fenrelor.ttwj.R.id.loading);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setAutoPlayAnimations(true);
        loadingImage.setController(((AbstractDraweeControllerBuilder) builder)
            .setUri(Uri.parse("res://" + App.getInstance().getPackageName() + "/2131165788"))
            .build());

        EventCenter.addHandlerWithSource(getActivity(), new TaskPictureAuthListener(this));
    }

    /**
     * The page size of 10 matches the checks for fewer than 10 rows in updateData and in the
     * picture-page reply.
     */
    public void requestPicList() {
        ServiceLocator
            .get(DownloadManager2.class)
            .requestPicList(detailId, isMissionId, pageIndex, 10);
    }

    public void requestTaskDetailData() {
        // The refresh indicator starts before the detail request, on both first load and
        // pull-to-refresh.
        startRefresh();
        ServiceLocator
            .get(DownloadManager2.class)
            .requestGameTaskDetail(detailId, isMissionId, 1);
    }

    @Override public void configTitleBar(GrayPlaceholderStyle toolbar) {
        toolbar.setTitle("游戏任务");
        toolbar.setNavigationListener(new BackClickListener(this));
    }

    @Override public GrayPlaceholderStyle createToolBar(FragmentActivity activity) {
        return new GrayPlaceholderStyle(activity);
    }

    @Override public int getLayoutResId() {
        return R.layout.view_game_task_detail;
    }

    /**
     * With lazy loading on and onVisibleNotFirst left empty, coming back to this fragment does not
     * reload it.
     */
    @Override public boolean needLazyLoad() {
        return true;
    }

    @Override public void onVisibleNotFirst() {
        // do nothing
    }
}
