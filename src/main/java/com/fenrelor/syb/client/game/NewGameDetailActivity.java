/*
 * Shows one bookable game's detail screen: a collapsing header with icon, name, tags, follower
 * count, launch date and an optional activity link, a book button in the footer, and a two-page
 * pager for details and news. The game id, source page and a follow request come from the intent.
 * onCreate starts a network request and schedules a disk-cache read, and the cache path calls
 * updateData with fromCache set. updateData fills the header, then the booking state, then the
 * pager, and the pager step reads isBookedGame as the booking step left it. Video playback pauses
 * and resumes with the activity and gets the first claim on back presses.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.GameSlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;
import com.fenrelor.syb.client.game.detail.GDetailFragmentV2;
import com.fenrelor.syb.client.game.detail.GInformationFragment;
import com.fenrelor.syb.client.game.detail.GNewDetailFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.PagerInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;

import unnamed.BookButtonClickListener;
import unnamed.BookingActivityClickListener;
import unnamed.CollectionUtil;
import cn.jzvd.JZVideoPlayerManager;
import unnamed.DiskCacheHelper;
import unnamed.DrawableSpan;
import unnamed.DownloadManager2;
import unnamed.GameCardBinder;
import unnamed.GameDetailCacheInitializer;
import unnamed.GameDetailCallback3;
import unnamed.GameDetailFollowCallback;
import unnamed.ImageLoader;
import unnamed.JsonParser2;
import unnamed.PagerInfoAdapter;
import unnamed.PageTracker;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.ShareUtils;
import unnamed.StatusBarUtil;
import unnamed.StringUtils2;
import unnamed.TimeUtil;
import unnamed.ToggleStateHolder;
import unnamed.VideoAutoPlayHelper;

public class NewGameDetailActivity extends CoordinatorToolbarActivity implements View.OnClickListener {
    public TextView titleView;
    public ImageView backView;
    public Toolbar toolbar2;

    public View actContentContainer;
    public TextView actContentView;
    public TextView upcomingDateView;
    public TextView concernCountView;
    public SimpleDraweeView gameIconView;
    public TextView gameNameView;
    public TagFlowLayout labelLayout;
    public TextView bookButton;
    public ViewPager viewPager;
    public GameSlidingTabLayout tabLayout;

    /**
     * Zero when the intent carries no game id. The network request, the cache file name, coupons
     * and follow requests all use this value.
     */
    public int gameId;
    public String fromPage;
    /**
     * Booking state shared by handleIntent, dealBookingData, plusConcern and the pager arguments.
     * It can already be true before any data loads when the intent asks to follow.
     */
    public boolean isBookedGame;
    /**
     * Last data shown. initCacheData skips the cache once this is set, and sharing reads from it.
     */
    public GameDetailInfo gameDetailInfo;
    public String gameName;
    public View actContainer;


    /**
     * Set only when onPause itself paused a playing video, so onResume restarts only what this
     * activity stopped.
     */
    public boolean wasVideoPlaying = false;
    public View headView;

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public int getScrollViewLayoutResId() {
        return R.layout.view_new_game_detail_body;
    }

    @Override
    public boolean shouldShowToolbarDivider() {
        return true;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A false or absent follow extra leaves isBookedGame untouched; only true sets it.
        if (intent.hasExtra("extra_game_id")) {
            gameId = intent.getIntExtra("extra_game_id", 0);
        }

        if (intent.hasExtra("extra_set_follow_game")) {
            boolean flag = intent.getBooleanExtra("extra_set_follow_game", false);
            if (flag) {
                isBookedGame = true;
            }
        }

        if (intent.hasExtra("extra_from_page_game")) {
            fromPage = intent.getStringExtra("extra_from_page_game");
        }
    }

    @Override
    public void initAppBar(AppBarLayout appBarLayout) {
        super.initAppBar(appBarLayout);
        appBarLayout.setTargetElevation(0);
        ViewGroup collapsingTop = (ViewGroup) appBarLayout.findViewById(R.id.collapsing_tool_bar);
        collapsingTop.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        // The header is inflated straight into the app bar's container. The top padding of one
        // status-bar height keeps its content below the status bar, which this screen hides.
        View headBookGame = View.inflate(this, R.layout.head_book_game, (FrameLayout) appBarLayout.findViewById(R.id.container_appbar));
        headBookGame.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        headBookGame.findViewById(com.fenrelor.ttwj.R.id.quan_container).setOnClickListener(this);
        this.headView = contentContainer.findViewById(R.id.head);

        toolbar2 = (Toolbar) appBarLayout.findViewById(R.id.toolbar);
        titleView = toolbar2.findViewById(R.id.title_center);
        titleView.setVisibility(View.VISIBLE);
        toolbar2.setBackgroundColor(ResourceUtil.getColor(R.color.white));

        ImageView titleRight = (ImageView) toolbar2.findViewById(R.id.title_right_img);
        titleRight.setImageResource(R.drawable.icon_share);
        titleRight.setOnClickListener(this);
        titleRight.setVisibility(View.VISIBLE);
        TextView shareWord = toolbar2.findViewById(R.id.title_right);
        shareWord.setText(R.string.l1_share);
        // The text label reuses onClick with the share image as its view, so its id matches the
        // share branch there.
        shareWord.setOnClickListener(v -> onClick(titleRight));
        backView = (ImageView) toolbar2.findViewById(R.id.nav_back);
        backView.setImageResource(R.drawable.nav_icon_back);
        backView.setOnClickListener(this);

        // These ids come from com.fenrelor.ttwj.R while the toolbar ids use com.fenrelor.syb.R. Each
        // must still name a view inside the inflated header.
        gameIconView = appBarLayout.findViewById(com.fenrelor.ttwj.R.id.game_icon);
        gameNameView = appBarLayout.findViewById(com.fenrelor.ttwj.R.id.game_name);
        labelLayout = appBarLayout.findViewById(com.fenrelor.ttwj.R.id.label_list);
        concernCountView = appBarLayout.findViewById(R.id.concern_count_tv);
        upcomingDateView = appBarLayout.findViewById(R.id.upcoming_date);
        actContainer = appBarLayout.findViewById(R.id.act_container);
        actContentContainer = appBarLayout.findViewById(R.id.act_content_container);
        actContentView = appBarLayout.findViewById(R.id.act_content);
        // The underline flag is added to the paint's existing flag set.
        actContentView.getPaint().setFlags(actContentView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initBottomView(RelativeLayout appBarLayout) {
        super.initBottomView(appBarLayout);
        View.inflate(this, R.layout.foot_book_game, appBarLayout);
        // The book button lives in the footer inflated here, so dealBookingData can only style it
        // after initBottomView has run.
        bookButton = appBarLayout.findViewById(R.id.book_game_btn);
        bookButton.setOnClickListener(new BookButtonClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compatTopStatusBar();
        // The pager and tab strip are looked up here, before the posted cache read runs, because
        // dealViewpager needs both.
        viewPager = findViewById(R.id.item_pager);
        tabLayout = findViewById(com.fenrelor.ttwj.R.id.tab_layout);
        // The cache is applied on a 20 ms post after onCreate returns, but the network request
        // below starts at once. If the network result arrives first, the cache is skipped.
        contentContainer.postDelayed(new GameDetailCacheInitializer(this), 20);
        requestData();
    }

    public final void requestData() {
        DownloadManager2 service = ServiceLocator.get(DownloadManager2.class);
        // Uses the gameId and fromPage read from the intent. GameDetailCallback3 receives this
        // activity in both of its constructor arguments.
        service.requestGameDetailInfo(gameId, fromPage, new GameDetailCallback3(this, this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nav_back) {
            finish();
        } else if (id == com.fenrelor.ttwj.R.id.quan_container) {
            // gameName is set only once dealGameBaseData has run, so a tap before that passes
            // null.
            NavigationUtil.getInstance().toBGCouponList(this, gameId, gameName);
        } else if (id == R.id.title_right_img) {
            // Sharing needs loaded basic info. Before any data arrives, a tap does nothing.
            if (gameDetailInfo != null && gameDetailInfo.getGameBasicInfo() != null) {
                ShareUtils.buildShareWithImage(gameDetailInfo.getGameBasicInfo().getGameName(), gameDetailInfo.getGameBasicInfo().getGameShortIntroduction(), gameDetailInfo.getGameBasicInfo().getPromoteUrl(), gameDetailInfo.getGameBasicInfo().getIconUrl())
                        .show(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a video player is current, back goes to the player call and the activity stays
        // open only if the player handled it.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (VideoAutoPlayHelper.isEnabled() && VideoAutoPlayHelper.isPlaying()) {
            wasVideoPlaying = true;
            VideoAutoPlayHelper.pause();
        }
        PageTracker.onPageEnd(this, "NewGameDetailActivity");
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder stateHolder, int dataId) {
        super.onRequestSuccessOnUI(stateHolder, dataId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the Wi-Fi tip dialog is showing, resume is skipped and wasVideoPlaying stays true,
        // so a later onResume can still restart playback.
        if (VideoAutoPlayHelper.isEnabled() && wasVideoPlaying && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            wasVideoPlaying = false;
            VideoAutoPlayHelper.resume();
        }
        PageTracker.onPageStart(this, "NewGameDetailActivity");
    }

    /**
     * Order matters: dealBookingData may change isBookedGame, and dealViewpager then copies that
     * value into the fragment arguments. initCacheData calls this with fromCache true.
     */
    public final void updateData(GameDetailInfo info, boolean fromCache) {
        gameDetailInfo = info;

        dealGameBaseData(info);

        dealBookingData(info, fromCache);

        dealViewpager(info);
    }

    private void dealGameBaseData(GameDetailInfo info) {
        GameInfo basicInfo = info.getGameBasicInfo();

        // Without basic info the header keeps whatever it showed before, and the booking and pager
        // steps still run.
        if (basicInfo == null) {
            return;
        }

        GameCardBinder.bindTagFlow(this, labelLayout, basicInfo.getGameTag(), ResourceUtil.getColor(R.color.gray_999999));

        // Kept in a field for the coupon-list navigation in onClick.
        gameName = basicInfo.getGameName();
        titleView.setText(gameName);
        gameNameView.setText(basicInfo.getGameName());
        ServiceLocator.get(ImageLoader.class).loadGameIcon(this, basicInfo.getIconUrl(), gameIconView);
    }

    private void dealBookingData(GameDetailInfo info, boolean fromCache) {
        BookingGameInfo bookingGameInfo = info.getBookingGameInfo();

        // No booking info hides the activity row and returns before the counter, button and date
        // are touched.
        if (bookingGameInfo == null) {
            actContainer.setVisibility(View.GONE);
            return;
        }

        // The activity row needs both a title and a URL; if either is empty, the row is hidden.
        if (StringUtils2.isEmpty(bookingGameInfo.getActTitle()) || StringUtils2.isEmpty(bookingGameInfo.getActUrl())) {
            actContainer.setVisibility(View.GONE);
        } else {
            actContainer.setVisibility(View.VISIBLE);
            actContentView.setText(bookingGameInfo.getActTitle());
            actContentContainer.setOnClickListener(new BookingActivityClickListener(this, bookingGameInfo));
        }

        // The raw like total is kept in the view's tag so plusConcern can adjust it without
        // parsing the formatted text.
        concernCountView.setTag(bookingGameInfo.getTotalLike());
        concernCountView.setText(getString(R.string.concern_game_count, bookingGameInfo.getTotalLike()));

        // 请求网络返回预约状态仅更新UI，否则发出请求更新预约状态
        if(bookingGameInfo.getUserBookingStatus()){
            bookButton.setSelected(true);
            bookButton.setText("已预约");
            bookButton.setTextColor(ResourceUtil.getColor(R.color.gray_333333));

            // A server-side booked status sets isBookedGame to true. Network data without it clears
            // the flag unless the intent asked to follow.
            isBookedGame = true;
        } else {
            if (isBookedGame && !fromCache && !getIntent().getBooleanExtra("extra_set_follow_game", false)) {
                isBookedGame = false;
            }
            // When the flag survives, the button is left as it was. Only network data sends the
            // follow request, so cached data never triggers one.
            if (isBookedGame) {
                if (!fromCache){
                    followGameRequest(String.valueOf(gameId), "1", "11", true);
                }
            } else {
                bookButton.setSelected(false);
                bookButton.setText("预约");
                bookButton.setTextColor(ResourceUtil.getColor(R.color.white));
            }
        }

        try {
            // The booking time arrives as a numeric string. If parsing or formatting fails, the
            // exception is printed and the date view keeps its previous text.
            upcomingDateView.setText(TimeUtil.formatBookingTime(Long.parseLong(bookingGameInfo.getBookingTime())) +"上线");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealViewpager(GameDetailInfo info) {

        // The booking-type flags and the current isBookedGame reach the fragments through this one
        // Bundle.
        Bundle args = new Bundle();
        args.putBoolean("extra_is_h5_game_type", false);
        args.putBoolean("extra_is_booking_game_type", true);
        args.putBoolean("extra_is_booked_game", isBookedGame);
        args.putInt("extra_game_id", gameId);
        args.putInt("extra_game_style_color", 0);
        args.putInt("extra_game_style_dark_color", 0);
        args.putString("extra_game_name", info.getGameBasicInfo().getGameName());
        args.putSerializable("extra_game_info", info.getGameBasicInfo());
        args.putParcelable("extra_new_game_detail_info", info);
        args.putString("extra_from_where", GDetailFragmentV2.Companion.getFromNormalBookDetail());

        // The first call builds the adapter with a details page and a news page. Later calls, such
        // as network data after cached data, keep the adapter. They merge the new arguments into
        // the first page's fragment and call its onActivityResult with request and result 0 and no
        // intent. If that fragment does not exist yet, nothing is pushed.
        if (viewPager.getAdapter() == null) {
            PagerInfoAdapter pagerInfoAdapter = new PagerInfoAdapter(getSupportFragmentManager());
            pagerInfoAdapter.setArgs(args);

            pagerInfoAdapter.addPagerInfo(new PagerInfo(GNewDetailFragment.class.getName(), "详情"));
            pagerInfoAdapter.addPagerInfo(new PagerInfo(GInformationFragment.class.getName(), "资讯"));
            viewPager.setAdapter(pagerInfoAdapter);
            tabLayout.setViewPager(viewPager);
        } else {
            PagerInfoAdapter adapter = (PagerInfoAdapter) viewPager.getAdapter();
            if (!CollectionUtil.isEmpty(adapter.getPagerInfos())) {
                PagerInfo pagerInfo = adapter.getPagerInfos().get(0);
                if (pagerInfo.getPagerFragment() != null) {
                    pagerInfo.getPagerFragment().getArguments().putAll(args);
                    pagerInfo.getPagerFragment().onActivityResult(0, 0, null);
                }
            }
        }

        tabLayout.a(0, 0, 0, true).e(0);
        tabLayout.a(1, info.getTotalMsg(), 0, true);
    }

    /**
     * Passes its three strings straight to setUserGameRelation. GameDetailFollowCallback receives
     * directSetFollow, which dealBookingData sets to true.
     */
    public final void followGameRequest(String userId, String gameId, String followFrom, boolean directSetFollow) {
        DownloadManager2 service = ServiceLocator.get(DownloadManager2.class);
        service.setUserGameRelation(userId, gameId, followFrom,
                new GameDetailFollowCallback(this, this, directSetFollow));
    }

    /**
     * Moves the shown count by one in the direction of the current isBookedGame, so it must run
     * after that flag has changed. Example: tag 120 with isBookedGame true gives 121, and false
     * gives 119. If no booking data has stored a tag, the unboxing cast throws, the exception is
     * printed and the text stays unchanged.
     */
    public final void plusConcern() {
        try {
            if (null == concernCountView){
                return;
            }
            int total = (int) concernCountView.getTag();
            if (isBookedGame) {
                total++;
            } else {
                total--;
            }
            concernCountView.setTag(total);
            concernCountView.setText(getString(R.string.concern_game_count, total));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when data is already shown, when the cache file is missing, or when the JSON
     * parses to null.
     */
    public final void initCacheData() {
        if (this.gameDetailInfo != null) {
            return;
        }
        DownloadManager2 service = ServiceLocator.get(DownloadManager2.class);
        String fileName = service.getCacheFileName("gDInfo", gameId);
        String json = DiskCacheHelper.read(fileName, String.class);
        if (json == null) {
            return;
        }

        GameDetailInfo gameDetailInfo = JsonParser2.getInstance().fromJson(json, GameDetailInfo.class);
        if (gameDetailInfo != null) {
            this.gameDetailInfo = gameDetailInfo;
            updateData(this.gameDetailInfo, true);
        }
    }

    /**
     * "[icon] " adds 7 characters, and the span covers the 6 characters of "[icon]" but not the
     * trailing space. Example: on an empty builder the length becomes 7 and the span runs from 0
     * to 6.
     */
    private void addGameLabel(SpannableStringBuilder strBuilder, @DrawableRes int resId) {
        strBuilder.append("[icon] ");
        strBuilder.setSpan(new DrawableSpan(this, resId),
                strBuilder.length() - 7, strBuilder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
