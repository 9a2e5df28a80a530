/*
 * Hosts the main screen: five tab views switch among five fragments that share one content frame,
 * each created on first selection and afterwards hidden or shown rather than replaced.
 * setCurrentItem is the single entry point for switching; it runs switchTab for the fragment
 * transaction and checkChooseTab for the tab highlight, then records currentItem. Intents can
 * preselect a tab through waitingPage and can open a web page from a navigation URI. After the
 * views are set up, a chain of startup registrars is started, and back presses send the task to
 * the background instead of finishing it.
 */
package com.fenrelor.syb.client.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.client.act.ActFragment;
import com.fenrelor.syb.client.cate.CateFragmentV2;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.manager.keeplive.OnePixelReceiver;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppListLoader;
import unnamed.AppUpgradeHelper;
import unnamed.ApkInstaller;
import unnamed.ChannelReaderUtil;
import cn.jzvd.JZVideoPlayerManager;
import unnamed.DiskCacheHelper;
import unnamed.ExitToastRunnable;
import unnamed.FirstLaunchPresenter;
import unnamed.GuestLoginCheck;
import unnamed.HomeTabClickListener;
import unnamed.Logger2;
import unnamed.NovicePkgPopoverHandler;
import unnamed.PageTracker;
import unnamed.ResultRegistrar;
import unnamed.ScrollToTopable;
import unnamed.SplashAdManager;
import unnamed.StatusBarUtil;
import unnamed.StringUtils2;
import unnamed.TaskChain;
import unnamed.UiUtils;

public class HomeActivity extends BaseActivity {

    /**
     * Parses url and adds one query parameter while keeping any existing ones; the result can be
     * turned back into a string and chained, as handleIntent does for two parameters.
     */
    public static Uri appendUri(String url, String name, String value) {
        Uri uri = Uri.parse(url);
        return uri.buildUpon()
                .appendQueryParameter(name, value)
                .build();
    }

    /**
     * Guards initView, so a second call only clears the window background and returns.
     */
    public boolean viewsInitialized = false;
    public View homeContentView;

    public View sharePointView;
    //五个标签布局
    public TextView tabMessage, tabCategory, tabAct, tabTrade, tabMySelf;

    public int currentItem = 0;
    /**
     * Tab index requested by an intent, kept because handleIntent can run before initView has
     * found the tab views; initView applies it at its end.
     */
    public int waitingPage = 0;

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    public boolean isInitViewDone = false;


    public int getCurrentItem() {
        return currentItem;
    }

    public View.OnClickListener onTabClickListener = new HomeTabClickListener(this);

    public GameListFragment gameListFragment;
    public CateFragmentV2 categoryFragment;
    public ActFragment actFragment;
    public TradeFragment tradeFragment;
    public MySelfFragment mySelfFragment;



    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // 直接显示对应tab
        if (intent.hasExtra("extra_select_tab")) {
            // tabMessage is only set in initView, so a non-null value means the views are ready
            // and the tab can switch now; otherwise initView picks up waitingPage later.
            waitingPage = intent.getIntExtra("extra_select_tab", 0);
            if (tabMessage != null)
                setCurrentItem(waitingPage);
            if (intent.hasExtra("extra_trade_select_tab")) {
                TradeFragment trade = this.tradeFragment;
            }
        }

        // The target comes from the string extra first; only when that is empty is the query
        // parameter of the same name on the intent's data URI used.
        String targetUri = intent.getStringExtra("target_navigation_uri");
        if (StringUtils2.isEmpty(targetUri)) {
            Uri data = intent.getData();
            if (data != null) {
                String targetUri2 = data.getQueryParameter("target_navigation_uri");
                if (!StringUtils2.isEmpty(targetUri2)) {
                    targetUri = targetUri2;
                }
            }
        }

        if (!StringUtils2.isEmpty(targetUri)) {
            Logger2.info(logTag, "handleIntent: " + targetUri);

            long userId = intent.getLongExtra("user_id", 0) ;
            if (userId != 0 && targetUri.startsWith("tzsybm")) {
                String userName = intent.getStringExtra("user_name");
                targetUri = appendUri(appendUri(targetUri, "user_id", String.valueOf(userId)).toString(),
                        "user_name", userName).toString();
            }

            NavigationUtil.getInstance().toWebView(this, targetUri, -101);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucentUpperAPI19();
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // initView runs before startCheckDialog, so the tab views and the first fragment exist
        // before the startup chain begins.
        initView();
        checkIsInstallX7market();
        startCheckDialog();
    }


    /**
     * Maps a tab index to its fragment field. A tab not yet opened yields null and an index
     * outside 0 to 4 yields a new empty Fragment, so callers must null-check.
     */
    public Fragment getIndexFragment(int index) {
        switch (index) {
            //首页
            case 0:
                return gameListFragment;
            //分类
            case 1:
                return categoryFragment;
            //活动
            case 2:
                return actFragment;
            case 3:
                return tradeFragment;
            case 4:
                return mySelfFragment;
        }

        return new Fragment();
    }

    private void checkIsInstallX7market() {
        // Initializes tracking with the channel id, then sends one event for each of the two
        // package names found installed.
        PageTracker.init(this, ChannelReaderUtil.getChannelIdByV1(this));
        boolean isInstalled_x7market = ApkInstaller.isInstalled("com.smwl.x7market");
        if (isInstalled_x7market) {
            PageTracker.onEvent("x7market_Installed");
        }
        boolean isInstalled_lehihi = ApkInstaller.isInstalled("com.zqhy.btgame");
        if (isInstalled_lehihi) {
            PageTracker.onEvent("lehihi_Installed");
        }
    }

    /**
     * Registers a OnePixelReceiver for screen off, screen on and user present broadcasts; the
     * receiver is created locally and no reference to it is kept.
     */
    private void initScreenReceiver() {
        OnePixelReceiver mKeyReceiver = new OnePixelReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mKeyReceiver, filter);
    }

    private void initView() {
        // This runs on every call, even when the guard below returns early.
        getWindow().setBackgroundDrawable(null);

        Logger2.debug(logTag, "initView %b", viewsInitialized);
        if (viewsInitialized) {
            return;
        }
        viewsInitialized = true;

        homeContentView = findViewById(R.id.frame_home_content);


        View messageView = findViewById(R.id.home_message_rel);
        View categoryView = findViewById(R.id.tab_category_container);
        View actView = findViewById(R.id.tab_act_container);
        View tradeView = findViewById(R.id.tab_trade_container);
        View mySelfView = findViewById(R.id.home_myself_rel);


        sharePointView = findViewById(R.id.share_red_point);
        final long queryTime = System.currentTimeMillis();
        String remberTime = DiskCacheHelper.getByClass("key_share_red_point_cancle_time", String.class);
        if (remberTime != null) {
            // The stored value is a millisecond timestamp held as text, and the difference is
            // turned into whole hours. For example, 90,000,000 ms elapsed gives 25 hours, which
            // reaches 24 and resets both red point keys to 0. A non-numeric stored value would
            // make parseLong throw.
            long time = (queryTime - Long.parseLong(remberTime)) / 1000 / 60 / 60;
            if (time >= 24) {
                DiskCacheHelper.put("key_share_red_point", 0);
                DiskCacheHelper.put("key_myself_share_red_point", 0);
            }
        }

        if (DiskCacheHelper.getByClass("key_share_red_point", Integer.class) != null) {
            // A cached 1 hides the point and any other value shows it.
            sharePointView.setVisibility(DiskCacheHelper.getByClass("key_share_red_point", Integer.class) == 1 ? View.GONE : View.VISIBLE);
        }

        sharePointView.setVisibility(View.GONE);


        tabMessage = (TextView) findViewById(R.id.home_message_tv);
        tabCategory = (TextView) findViewById(R.id.tab_category);
        tabAct = (TextView) findViewById(R.id.tab_act);
        tabTrade = (TextView) findViewById(R.id.tab_trade);
        tabMySelf = (TextView) findViewById(R.id.home_myself_tv);


        // Listeners are bound to the container views, while the TextViews found above only carry
        // the selected state set by checkChooseTab.
        messageView.setOnClickListener(this.onTabClickListener);
        categoryView.setOnClickListener(this.onTabClickListener);
        actView.setOnClickListener(this.onTabClickListener);
        tradeView.setOnClickListener(this.onTabClickListener);
        mySelfView.setOnClickListener(this.onTabClickListener);

        translucentStatus();


        // Applies the tab requested by an intent that arrived before the views existed, or tab 0
        // by default.
        setCurrentItem(waitingPage);
    }

    private void translucentStatus() {
        // On Lollipop and later, content is drawn under a fully transparent status bar; on KitKat,
        // the translucent status flag is set instead; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // 内容延伸至状态栏
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // 设置透明状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //令状态栏半透明
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= bits;
                window.setAttributes(attributes);
            }
        }
    }

    private void checkChooseTab(int index) {
        // The enabled state marks the selected tab: all five are disabled first, then only the
        // chosen one is enabled, so an index outside 0 to 4 leaves every tab disabled.
        tabMessage.setEnabled(false);
        tabCategory.setEnabled(false);
        tabAct.setEnabled(false);
        tabTrade.setEnabled(false);
        tabMySelf.setEnabled(false);

        switch (index) {
            case 0:
                tabMessage.setEnabled(true);
                break;
            case 1:
                tabCategory.setEnabled(true);
                break;
            case 2:
                tabAct.setEnabled(true);
                break;
            case 3:
                tabTrade.setEnabled(true);
                break;
            case 4:
                tabMySelf.setEnabled(true);
                break;
        }
    }

    private void startCheckDialog() {
        // The registrars are handed to TaskChain in this list order together with start index 0,
        // and onComplete is called to set the chain going.
        List<ResultRegistrar> registrarList = new ArrayList<>();
        registrarList.add(new GuestLoginCheck(this));
        registrarList.add(new FirstLaunchPresenter(this));
        registrarList.add(new SplashAdManager(this));
        registrarList.add(new NovicePkgPopoverHandler(this));
        registrarList.add(new AppUpgradeHelper(this));
        registrarList.add(new AppListLoader());
        new TaskChain(registrarList, 0).onComplete();
    }


    private void switchTab(FragmentTransaction transaction, int index) {
        // Every existing fragment is hidden first so that only the selected one ends up visible; a
        // null field is a tab never opened.
        if (gameListFragment != null) {
            transaction.hide(gameListFragment);
        }
        if (categoryFragment != null) {
            transaction.hide(categoryFragment);
        }
        if (actFragment != null) {
            transaction.hide(actFragment);
        }
        if (tradeFragment != null) {
            transaction.hide(tradeFragment);
        }
        if (mySelfFragment != null) {
            transaction.hide(mySelfFragment);
        }


        switch (index) {
            case 0:
                // Only tab 0 sets dark status icons, and tab 4 calls neither this nor
                // compatTopStatusBar.
                StatusBarUtil.setDarkStatusIcon(true,this);
                compatTopStatusBar(R.color.title_bar_white);
                if (gameListFragment == null) {
                    // Fragments are created on first selection and added to the shared content
                    // frame; only this one gets a tag, its class's simple name.
                    gameListFragment = GameListFragment.newInstance();
                    transaction.add(R.id.frame_home_content, gameListFragment, GameListFragment.class.getSimpleName());
                } else {
                    transaction.show(gameListFragment);
                }
                break;
            case 1:
                compatTopStatusBar(R.color.title_bar_white);

                if (categoryFragment == null) {
                    categoryFragment = CateFragmentV2.Companion.newInstance();
                    transaction.add(R.id.frame_home_content, categoryFragment);
                } else {
                    transaction.show(categoryFragment);
                }
                break;
            case 2:
                compatTopStatusBar(R.color.title_bar_white);
                if (actFragment == null) {
                    actFragment = ActFragment.newInstance();
                    transaction.add(R.id.frame_home_content, actFragment);
                } else {
                    transaction.show(actFragment);
                }
                break;
            case 3:
                compatTopStatusBar(R.color.title_bar_white);
                if (tradeFragment == null) {
                    tradeFragment = TradeFragment.newInstance();
                    transaction.add(R.id.frame_home_content, tradeFragment);
                } else {
                    transaction.show(tradeFragment);
                }
                break;
            case 4:
                if (mySelfFragment == null) {
                    mySelfFragment = MySelfFragment.newInstance();
                    transaction.add(R.id.frame_home_content, mySelfFragment);
                } else {
                    transaction.show(mySelfFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, for
        // instance from handleIntent while in the background, at the cost of the change being
        // missing from the saved state.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        // If a video player is current and it handles the back press, nothing else happens.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayer.backPress()) {
            return;
        }
        // Two-step exit: with the flag true, a press only shows a toast, clears the flag and posts
        // ExitToastRunnable after 2500 ms. A press while the flag is false sets it back and moves
        // the task to the background rather than finishing the activity.
        if (isBackPressed) {
            UiUtils.showToast(this, "再按一次退出");
            isBackPressed = false;
            handler.postDelayed(new ExitToastRunnable(this), 2500);
        } else {
            isBackPressed = true;
            moveTaskToBack(true);
        }
    }

    public boolean isBackPressed = true;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 设置当前选中项
     */
    public void setCurrentItem(int index) {
        Fragment f = getIndexFragment(index);
        // Reselecting the current tab scrolls its fragment to the top when it supports that and is
        // added; the transaction below still runs.
        if (getCurrentItem() == index && f != null && f instanceof ScrollToTopable) {
            if (f.isAdded()) {
                ((ScrollToTopable) f).scrollToTop();
            }
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switchTab(transaction, index);

        onTabChange(index);


        // Updated last so that the comparison above sees the previous tab.
        this.currentItem = index;
    }

    private void onTabChange(int index) {
        checkChooseTab(index);
        resetMessageTabIfNeed(index);
    }

    private void resetMessageTabIfNeed(int index) {
        if (index == 0) {
            Fragment gameFragment = getIndexFragment(index);
            if (gameFragment != null && gameFragment.isAdded()) {
                boolean isGameList = gameFragment instanceof GameListFragment;
            }
        }
    }

    public BaseFragment getGameListFragment() {
        return gameListFragment;
    }



    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (gameListFragment == null && fragment instanceof GameListFragment) {
            gameListFragment = (GameListFragment) fragment;
        } else if (mySelfFragment == null  && fragment instanceof MySelfFragment) {
            mySelfFragment = (MySelfFragment) fragment;
        } else if (actFragment == null && fragment instanceof ActFragment) {
            actFragment = (ActFragment) fragment;
        } else if (categoryFragment == null && fragment instanceof CateFragmentV2) {
            categoryFragment = (CateFragmentV2) fragment;
        } else if (tradeFragment == null && fragment instanceof TradeFragment) {
            tradeFragment = (TradeFragment) fragment;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
