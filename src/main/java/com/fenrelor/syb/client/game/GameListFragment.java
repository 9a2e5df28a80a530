package com.fenrelor.syb.client.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.manager.event.ISearchKeyEvent;
import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.model.CouponActVerifyInfo;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.model.HomeMixInfo;
import com.fenrelor.syb.model.HomeRecommendInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeSortListInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ClearableEditText;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AccountApi;
import unnamed.BannerAdapter3;
import unnamed.BaseDataListView;
import unnamed.ChannelUtil;
import unnamed.CouponService;
import unnamed.UiUtils;
import unnamed.DismissClickListener;
import unnamed.DiskCacheHelper;
import unnamed.DownloadManager2;
import unnamed.PushApi;
import unnamed.EventBus;
import unnamed.GameDownloadListener;
import unnamed.ListPresenter;
import unnamed.GameListCallback2;
import unnamed.AuthStateListener;
import unnamed.GameListFragmentChecker;
import unnamed.GameListMsgCallback;
import unnamed.GameListRefreshListener;
import unnamed.GameListRefreshTask;
import unnamed.GiftFloatClickListener;
import unnamed.GiftPkgLayoutChangeListener;
import unnamed.HomeDataCalcCallback;
import unnamed.HomeGameH5ListProvider;
import unnamed.HomeListAdapter;
import unnamed.GameVideoAdapter;
import unnamed.HomeImageAdapter;
import unnamed.HomeListClassSelector;
import unnamed.HomeNavAdapter;
import unnamed.HomeRecommendAdapter;
import unnamed.HomeRoleTradeAdapter;
import unnamed.HomeSortAdapter;
import unnamed.HomeThemeAdapter;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import unnamed.ImageLoader;
import unnamed.ListAdapter;
import com.facebook.drawee.controller.AbstractDraweeController;
import unnamed.LoadingController;
import unnamed.LogFacade;
import unnamed.MessageCallback;
import unnamed.NovicePkgPopoverHandler;
import unnamed.PageStatHelper;
import unnamed.PageTracker;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import unnamed.PushHelper;
import unnamed.RankGameAdapter2;
import unnamed.ResourceUtil;
import unnamed.ScrollToTopable;
import unnamed.SearchClickListener;
import unnamed.SearchEditClickListener;
import unnamed.ServiceLocator;
import unnamed.SkinManager;
import unnamed.StatusBarUtil;
import unnamed.StringUtils2;
import unnamed.TipPopupWindow;
import unnamed.UnreadMsgListener;
import unnamed.VideoAutoPlayHelper;

/**
 * Home game list screen. It fills a multi-type list from the first-page data, using the disk cache
 * first and then the network, and keeps the download and message badges in the top bar up to date.
 */
public class GameListFragment extends BaseFragment implements ScrollToTopable, View.OnClickListener,
        ListAdapter.LoadMoreListener, MessageCallback {


    public BaseDataListView dataListView;
    public ClearableEditText searchEditText;
    public ListPresenter adapter;

    /**
     * This same instance goes to adapter.init, calcHomeData and setData, so keep the reference
     * rather than reassigning the field.
     */
    public List<Object> dataList = new ArrayList<>();
    /**
     * Passed to calcHomeData on every update, so one instance is reused across refreshes.
     */
    public HomeActBarInfo actBarInfo = new HomeActBarInfo();
    public LinearLayout homeActFloatView;

    /**
     * Set only when a cached first page was applied, so that onActivityCreated can skip the
     * loading state.
     */
    public boolean cacheLoaded;
    /**
     * Records that onPause paused a video that was playing, so onResume resumes only in that case.
     */
    public boolean wasVideoPlaying = false;
    public boolean guideShown = false;
    public int pageIndex;
    public int pageOffset;
    public int pageCount;
    public int pageSize;
    public ImageView downloadAnimateView;
    public AnimationDrawable downloadAnimation;
    public static GameListFragment newInstance() {
        GameListFragment fragment = new GameListFragment();
        return fragment;
    }

    public TTRecyclerView getRecycleView() {
        return dataListView.getRecyclerView();
    }

    public PageStatHelper exposureTracker;

    public RelativeLayout spiteLineContainer;
    public LinearLayout searchLayout;
    public LinearLayout searchEntry;
    public TextView redPointView;
    public SimpleDraweeView giftPkgView;
    public SimpleDraweeView csdImageView;

    public String searchKeyWord;

    public RelativeLayout downloadHistoryLayout;

    /**
     * Guards firstRequestGameList. Nothing in this class clears it, so later calls, including the
     * one from onInstalled, return without sending a request.
     */
    public boolean firstRequestSent = false;


    /**
     * Registered against the activity in every onResume.
     */
    public IGameEvent.IGameDownloadEvent downloadEventListener =
            new GameDownloadListener(GameListFragment.this);

    /**
     * Shows a popup under the download entry with the count of paused tasks. Nothing is shown
     * when there are none or the fragment has no activity.
     */
    public final void checkDownLoadTask() {
        // 判断是否有“下载中”的应用
        Map<Integer, GameDownloadInfo> downInfoMap = ServiceLocator.get(DownloadManager2.class).getDownloadInfoMap();

        int downloadButNotPause = 0;

        if (downInfoMap != null && !downInfoMap.isEmpty()) {
            for (GameDownloadInfo info : downInfoMap.values()) {
                // 状态 2:下载中
                if (info != null && info.state == GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT) {
                    downloadButNotPause++;
                }
            }
        }

        if (downloadButNotPause > 0) {

            if (getActivity() != null) {
                // 显示弹窗提示多少个任务正在下载
                TipPopupWindow popupWindow = new TipPopupWindow(getActivity());

                // 显示文案
                String string = ResourceUtil.getString(R.string.num_download_task, downloadButNotPause);
                popupWindow.setText(string);

                // Measure first so getContentWidth reflects the text just set, since the offset
                // below is computed from it.
                popupWindow.getContentView().measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
                int contentViewWidth = popupWindow.getContentWidth();

                int downloadViewWidth = downloadHistoryLayout.getMeasuredWidth();
                // x轴偏移量负值向左移
                int contentViewXOffset = -contentViewWidth + downloadViewWidth;

                popupWindow.setXOffset(contentViewXOffset);

                // Bail out before show when the activity is finishing, because a popup cannot be
                // attached to a window that is going away.
                if (getActivity().isFinishing()) {
                    return;
                }

                // Exceptions from show are swallowed, so the popup is best-effort only.
                try {
                    popupWindow.show(
                            downloadHistoryLayout,
                            Gravity.BOTTOM, false,
                            UiUtils.dipToPx(getContext(),
                                    contentViewWidth - UiUtils.dipToPx(getContext(), 30f)));
                } catch (Exception e) {

                }
            }


        }
    }

    /**
     * Stops the download animation unless at least one task is downloading. A null or empty map
     * also stops it.
     */
    public final void checkGameDownLoadFinish() {
        Map<Integer, GameDownloadInfo> downInfoMap = ServiceLocator.get(DownloadManager2.class).getDownloadInfoMap();

        boolean hasTaskAlive = false;
        if (downInfoMap != null && !downInfoMap.isEmpty()) {
            // loop the tasks
            for (GameDownloadInfo info : downInfoMap.values()) {
                if (info != null && info.state == GameDownloadInfo.STATE_IN_PROGRESS) {
                    hasTaskAlive = true;
                    break;
                }
            }
        }
        if (!hasTaskAlive) {
            stopAnimation();
        }
    }

    /**
     * Posts the guide check to the main thread 600 ms later, and only while guideShown is false.
     */
    private void checkGuide() {
        if (!guideShown) {
            UiUtils.postDelayedToMainThread(new GameListFragmentChecker(GameListFragment.this), 600);
        }
    }

    /**
     * Sends the first-page request at most once per instance, then refreshes the unread count.
     * isChanged is passed through to the callback.
     */
    public final void firstRequestGameList(boolean isChanged) {
        // 避免重复首次请求
        if (firstRequestSent) {
            return;
        }
        firstRequestSent = true;

        ServiceLocator.get(DownloadManager2.class).requestFirstGameList(
                new GameListCallback2(GameListFragment.this, getActivity(), isChanged));
        requestUnReadMsg();
    }

    /**
     * Receives the EventBus message registered for id 6 in onActivityCreated.
     */
    @Override
    public void call(Message msg) {
        // 6:应用安装完成
        if (msg.what == 6) {
            onInstalled();
        }
    }

    /**
     * Ends the refresh state and hands dataList to the adapter before checking whether to show the
     * guide.
     */
    public final void handleAfterCharge() {
        adapter.setRefreshFinish();
        adapter.setData(dataList);

        checkGuide();
    }

    /**
     * Applies the cached first page, if one exists, before the network reply arrives so the list
     * isn't blank at first.
     */
    private void initCacheData() {
        FirstReqGameList firstReqGameList = DiskCacheHelper.getByClass(
                ServiceLocator.get(DownloadManager2.class).getCacheFileName("firstHPage", 0), FirstReqGameList.class);

        if (firstReqGameList == null) {
            return;
        }

        if (firstReqGameList != null) {
            cacheLoaded = true;
            updateData(firstReqGameList, true);
        }
    }

    /**
     * The csd float button is visible only for guest accounts.
     */
    private void initCsdButton() {
        csdImageView.setImageResource(R.drawable.csd_float);
        // its picture is a plain placeholder shape: the word of its tap stands on it
        csdImageView.setImageDrawable(new LayerDrawable(new Drawable[] {csdImageView.getDrawable(),
                ResourceUtil.getWordDrawable(null, getString(R.string.l1_close), Color.WHITE)}));

        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            csdImageView.setVisibility(View.VISIBLE);
        } else {
            csdImageView.setVisibility(View.GONE);
        }

        csdImageView.setOnClickListener(new DismissClickListener(GameListFragment.this));
    }

    /**
     * Handlers are registered with this fragment as their source. Push token registration happens
     * only for non-guest accounts, and on devices the check reports as Xiaomi the model name gets
     * a "_xiaomi" suffix.
     */
    private void initEvent() {
        EventCenter.addHandlerWithSource(this, new AuthStateListener(this));
        EventCenter.addHandlerWithSource(this, new UnreadMsgListener(GameListFragment.this));

        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            ServiceLocator.get(PushApi.class).registPushDeviceToken(
                    PushHelper.getInstance(getActivity().getApplicationContext()).getToken(),
                    ChannelUtil.EmulatorChecker.isXiaomi() ?
                        Build.MODEL + "_xiaomi" : Build.MODEL,
                    null);

        }
    }


    /**
     * Runs from onCreateView, before onActivityCreated uses the adapter. It finds the views, wires
     * the click handlers and registers the item types.
     */
    private void initView(View rootView) {
        homeActFloatView = (LinearLayout) rootView.findViewById(R.id.home_act_float_view);
        homeActFloatView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        searchLayout = (LinearLayout) rootView.findViewById(R.id.search_layout);
        searchLayout.setPadding(UiUtils.dipToPx(getActivity(), 16), StatusBarUtil.getStatusBarHeight((Context) getActivity()), 0, 0);
        searchLayout.setBackgroundResource(R.drawable.toolbar_bg);
        spiteLineContainer = (RelativeLayout) rootView.findViewById(R.id.spite_line_container);
        searchEntry = (LinearLayout) rootView.findViewById(R.id.search);
        searchEditText = (ClearableEditText) rootView.findViewById(R.id.search_edit_text);
        dataListView = (TTDataListView) rootView.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        dataListView.setListPadding(0, 0, 0, UiUtils.dipToPx(getActivity(), 15));
        adapter = new ListPresenter(dataListView);
        redPointView = (TextView) rootView.findViewById(R.id.red_point);
        downloadAnimateView = (ImageView) rootView.findViewById(R.id.download_animate);
        downloadAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.img_download_animation);
        downloadAnimateView.setBackgroundDrawable(downloadAnimation);
        downloadHistoryLayout = (RelativeLayout) rootView.findViewById(R.id.download_history_layout);
        downloadHistoryLayout.setOnClickListener(this);
        rootView.findViewById(R.id.message_layout).setOnClickListener(this);
        searchEntry.setOnClickListener(new SearchClickListener(this));
        searchEditText.setOnClickListener(new SearchEditClickListener(this));

        // Item types are registered right after init so that every class put into dataList has an
        // adapter to render it.
        adapter.init(dataList, null, false, 1);
        adapter.setOnRefreshListener(new GameListRefreshListener(this));
        Class aClass = BannerInfoList.class;
        // Requires the host activity to be a HomeActivity; any other host throws
        // ClassCastException here.
        HomeActivity activity = (HomeActivity) getActivity();
        adapter.register(aClass, new BannerAdapter3(activity));
        adapter.register(HomeMixInfo.class, new LoadingController(getActivity()));

        adapter.register(HomeActBarInfo.class, new HomeNavAdapter(getActivity()));
        adapter.register(HomeRoleTradeInfo.class, new HomeRoleTradeAdapter(getActivity()));
        adapter.register(HomeRecommendInfo.class, new HomeRecommendAdapter(getActivity()));

        adapter.register(HomeThemeInfo.class, new HomeThemeAdapter(getActivity()));
        adapter.register(HomeSortListInfo.class, new HomeSortAdapter((HomeActivity) getActivity()));

        adapter.register(RankGameInfo.class, new RankGameAdapter2(getActivity()));
        adapter.register(HomeImageInfo.class, new HomeImageAdapter(getActivity()));
        adapter.register(HomeGameVideoInfo.class, new GameVideoAdapter((HomeActivity) getActivity()));

        // HomeListInfo has two providers, and the selector picks the H5 or the plain game item for
        // each entry.
        adapter.getMultiTypeAdapter().registerMulti(HomeListInfo.class)
                .to(new HomeGameH5ListProvider(getActivity(), "首页游戏列表", true),
                    new HomeListAdapter(getActivity(), "首页游戏列表"))
        .withSelector(new HomeListClassSelector(this));


        setupGiftPkgFloatingWindow(rootView);
    }

    public final void onClickGameSearch() {
        NavigationUtil.getInstance().toGameSearch(getActivity(), searchKeyWord);
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Game_Search_Click");
    }

    public final void onClickGiftPkg() {
        PageTracker.trackEvent("game_main_freefirstcharge_button_click");

        NovicePkgPopoverHandler handler = new NovicePkgPopoverHandler(getActivity());
        handler.checkCouponPkg();
        updateGiftPacksFloatingWindow(false);

        LogFacade.logEvent("Game_Main_Page", "Game_Main_FreeFirstCharge_Button_Click");
    }

    private void onClickMsgCenter() {
        NavigationUtil.getInstance().toFocusMsgList(getActivity());
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Message_Center_Click");
    }

    private void onClickMyGame() {
        NavigationUtil.getInstance().toGameHistory(getActivity());
        LogFacade.logEvent("Game_Main_Page", "Game_Main_My_Game_Click");
    }

    /**
     * A finished install calls firstRequestGameList, which returns at once if the first request
     * was already sent.
     */
    private void onInstalled() {
        firstRequestGameList(false);
    }

    /**
     * Guests skip the request and get the badge cleared.
     */
    public final void requestUnReadMsg() {
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            ServiceLocator.get(DownloadManager2.class).requestUnReadMsgCount(99, new GameListMsgCallback(this, this));
        } else {
            updateMsgIcon(0);
        }
    }

    private void setupGiftPkgFloatingWindow(View rootView) {
        giftPkgView = (SimpleDraweeView) rootView.findViewById(R.id.get_gift_pkg);
        csdImageView = (SimpleDraweeView) rootView.findViewById(R.id.img_csd);

        giftPkgView.addOnLayoutChangeListener(new GiftPkgLayoutChangeListener(this));

        initCsdButton();

        giftPkgView.setOnClickListener(new GiftFloatClickListener(this));
    }

    /**
     * The search hint, the broadcast key and the cached key change only when the response carries
     * a non-empty keyword; otherwise the previous keyword stays. The home data is rebuilt through
     * calcHomeData either way.
     */
    public final void updateData(FirstReqGameList firstReqGameList, boolean isChange) {
        if (!StringUtils2.isEmpty(firstReqGameList.getAppSearchKeyWord())) {
            searchKeyWord = firstReqGameList.getAppSearchKeyWord();


            StringBuilder builder = new StringBuilder("大家都在搜");
            builder.append("“").append(searchKeyWord).append("”");
            searchEditText.setHint(builder);

            EventCenter.notifyClients(ISearchKeyEvent.class, "onSearchKeyChange", searchKeyWord);
            DiskCacheHelper.put("search_key_word", searchKeyWord);
        }

        ServiceLocator.get(DownloadManager2.class).calcHomeData(
                dataList,
                adapter,
                actBarInfo,
                firstReqGameList,
                new HomeDataCalcCallback(this, this, isChange));
    }

    /**
     * The badge width grows with the digit count: 1–9 uses 17dp, 10–99 uses 20dp, and anything
     * above 99 shows "99+" at 22dp. Zero or negative hides it with INVISIBLE, so it still takes up
     * layout space.
     */
    public final void updateMsgIcon(int unReadMsgCount) {
        if (unReadMsgCount > 0) {
            if (unReadMsgCount >= 10 && unReadMsgCount <= 99) {
                redPointView.getLayoutParams().width = UiUtils.dipToPx(getContext(), 20f);
                redPointView.setText(String.valueOf(unReadMsgCount));
                redPointView.setVisibility(View.VISIBLE);
            } else if (unReadMsgCount > 99) {
                redPointView.getLayoutParams().width = UiUtils.dipToPx(getContext(), 22f);
                redPointView.setText("99+");
                redPointView.setVisibility(View.VISIBLE);
            } else {
                redPointView.getLayoutParams().width = UiUtils.dipToPx(getContext(), 17f);
                redPointView.setText(String.valueOf(unReadMsgCount));
                redPointView.setVisibility(View.VISIBLE);
            }
        } else {
            redPointView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The hint is white whenever any skin is active, and dark gray otherwise.
     */
    public final void updateSearchColor() {
        if (ServiceLocator.get(SkinManager.class).getCurrentSkin() != null) {
            searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.gray_4d4d4d));
        }
    }


    /**
     * Order matters here. The cache is loaded first so showLoading is skipped when cached data
     * exists. Then come the network request, a refresh task posted after 1500 ms, and the EventBus
     * registration for message 6.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        exposureTracker = new PageStatHelper(this, myTag);
        initCacheData();

        if (!cacheLoaded) {
            adapter.showLoading();
        }

        firstRequestGameList(true);

        new Handler(Looper.getMainLooper()).postDelayed(new GameListRefreshTask(this), 1500);

        EventBus.getInstance().register(6, this, EventBus.MODE_QUEUED);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_history_layout:
                onClickMyGame();
                break;
            case R.id.message_layout:
                onClickMsgCenter();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_game_main_page, container, false);
        initView(view);
        initEvent();
        return view;
    }


    /**
     * Pairs with the register call in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Exposure tracking follows this fragment being shown or hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.exposureTracker.setVisible(!hidden);
    }


    @Override
    public void onLoadMoreRequested() {

    }


    @Override
    public void onPause() {
        super.onPause();
        exposureTracker.pause();

        // Only a video that is actually playing is paused and flagged for resume.
        if (VideoAutoPlayHelper.hasCurrentVideo() && VideoAutoPlayHelper.isPlaying()) {
            wasVideoPlaying = true;
            VideoAutoPlayHelper.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        exposureTracker.resume();

        // Resumes only a video that onPause paused.
        if (VideoAutoPlayHelper.hasCurrentVideo() && wasVideoPlaying &&
                !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            wasVideoPlaying = false;
            VideoAutoPlayHelper.resume();
        }

        // The unread count is requested again on every resume.
        requestUnReadMsg();

        EventCenter.addHandlerWithSource(getActivity(), downloadEventListener);


    }


    /**
     * stopScroll comes first so a running fling doesn't carry the list away from the top after the
     * jump.
     */
    @Override
    public void scrollToTop() {
        if (dataListView != null) {
            dataListView.getRecyclerView().stopScroll();
            dataListView.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Does nothing if the animation is already running, so repeated calls don't restart it.
     */
    public void startAnimation() {
        if (downloadAnimation != null && !downloadAnimation.isRunning()) {
            downloadAnimateView.setVisibility(View.VISIBLE);
            downloadAnimation.start();
        }
    }

    /**
     * Has no null check, unlike startAnimation, so initView must have run first.
     */
    public void stopAnimation() {
        downloadAnimation.stop();
        downloadAnimateView.setVisibility(View.INVISIBLE);

    }

    /**
     * Does nothing before setupGiftPkgFloatingWindow has assigned giftPkgView. It shows the
     * activity thumbnail when there is one, otherwise a bundled image. Visibility depends only on
     * isFirstLogin.
     */
    public void updateGiftPacksFloatingWindow(boolean isFirstLogin) {
        if (giftPkgView != null) {
            CouponActVerifyInfo lastCouponInfo = ServiceLocator.get(CouponService.class).getLastCouponActInfo();
            if (lastCouponInfo != null && !StringUtils2.isEmpty(lastCouponInfo.getThumbnailsUrl())) {
                ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(getActivity(), lastCouponInfo.getThumbnailsUrl(), giftPkgView);
                giftPkgView.getHierarchy().setOverlayImage(null);
            } else {
                // 没有活动缩略图时显示内置的默认图片
                AbstractDraweeControllerBuilder configuration = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse("res://" + App.getInstance()
                                .getPackageName() + "/2131165446"));
                configuration.setAutoPlayAnimations(true);
                PipelineDraweeControllerBuilder mConfiguration = (PipelineDraweeControllerBuilder) configuration;
                AbstractDraweeController loaderHost = mConfiguration.build();
                giftPkgView.setController(loaderHost);
                // the built-in picture is a plain placeholder shape: the float's word stands on it
                giftPkgView.getHierarchy().setOverlayImage(ResourceUtil.getWordDrawable(null, getString(R.string.l1_gift_float), Color.WHITE));
            }

            giftPkgView.setVisibility(isFirstLogin ?
                    View.VISIBLE : View.GONE);
        }
    }
}
