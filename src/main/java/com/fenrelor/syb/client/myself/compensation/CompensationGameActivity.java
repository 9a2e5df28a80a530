/*
 * Shows the shutdown compensation for one game, whose id comes from the "extra_game_id" intent
 * extra. The header holds a game card, an icon, a blurred backdrop and a download button, and
 * below it each compensation detail appears with a grid of its package items. requestData sends
 * two requests: the game detail returns through onRequestSuccessOnUI with flag 301 and fills the
 * header and button, and the compensation list goes to CompensationListCallback. Any request
 * failure closes the screen. A new intent carrying the extra reloads both requests for the new id.
 * handleMessage takes a Bitmap from a message, blurs it and writes it into blurIcon, replacing the
 * first blur made from the icon view.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.CompensationContent;
import com.fenrelor.syb.model.CompensationInfo;
import com.fenrelor.syb.model.EmptyViewInfo;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.recycler.MyGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDataListView;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import unnamed.BlurHelper;
import unnamed.CompensationBitmapCallback;
import unnamed.CompensationClickListener;
import unnamed.CompensationDownloadListener;
import unnamed.CompensationDownloadListener2;
import unnamed.CompensationListCallback;
import unnamed.CompensationPkgClickListener;
import unnamed.EmptyViewAdapter;
import unnamed.ExternalUrlLauncher;
import unnamed.FailureResponse;
import unnamed.GameCardBinder;
import unnamed.ListPresenter;
import unnamed.ImageLoader;
import unnamed.LogFacade;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.DownloadManager2;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;

/**
 * 停运补偿 游戏详情
 */
public class CompensationGameActivity extends CoordinatorToolbarActivity implements View.OnClickListener, Handler.Callback {

    /**
     * Declared as BaseDataListView, but initView assigns a TTDataListView found by id.
     */
    public BaseDataListView recyclerView;
    public List<Object> dataList = new ArrayList<>();
    public ListPresenter adapter;

    /**
     * Stays 0 when the launching intent has no "extra_game_id".
     */
    public int gameId;
    /**
     * Null until the detail request succeeds; onClick checks it before opening the game card.
     */
    public GameDetailNewInfo gameDetail;
    public Context context;

    public TextView titleCenter;
    public ImageView navBack;
    public Toolbar toolbar4;
    public View gameCardView;
    public DownloadProgressBtn downloadButton;
    public SimpleDraweeView gameIcon;
    public ImageView blurIcon;
    public View headerView;

    /**
     * Created during construction on the main thread, so it uses that thread's Looper and hands
     * each message to handleMessage below.
     */
    public Handler mHandler = new Handler(this);
    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be a Bitmap or null; a null is ignored by updateDataAfterLoadedBitmap.
        // Returning false also lets the Handler's own handleMessage run.
        Bitmap blurBitmap = (Bitmap)msg.obj;
        updateDataAfterLoadedBitmap(blurBitmap);
        return false;
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public boolean shouldChangeToolbarBg() {
        return true;
    }

    @Override
    public void initAppBar(AppBarLayout appBarLayout) {
        super.initAppBar(appBarLayout);
        toolbar4 = appBarLayout.findViewById(R.id.toolbar);
        FrameLayout containerLayout = findViewById(R.id.container_appbar);
        // Inflated without a parent, so its size comes only from the MATCH_PARENT params passed to
        // addView.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_compensation_game_top, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        containerLayout.addView(headerView, layoutParams);
        gameCardView = headerView.findViewById(R.id.game_card_item);
        // A resource id of 0 removes the card's background so the blurred backdrop shows through.
        gameCardView.setBackgroundResource(0);
        gameCardView.setOnClickListener(this);
        titleCenter = toolbar4.findViewById(R.id.title_center);
        navBack = toolbar4.findViewById(R.id.nav_back);
        navBack.setOnClickListener(this);

        blurIcon = headerView.findViewById(R.id.blur_icon);
        gameIcon = headerView.findViewById(com.fenrelor.ttwj.R.id.game_icon);
    }

    @Override
    public void initBottomView(RelativeLayout bottomView) {
        super.initBottomView(bottomView);

        // Adds a 56dp bottom bar (converted to pixels) whose contact_service button is handled in
        // onClick.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_compensation_bottom, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dp2px(this, 56.0f));
        bottomView.addView(v, layoutParams);
        v.findViewById(R.id.contact_service).setOnClickListener(this);
    }

    @Override
    public int getScrollViewLayoutResId() {
        return R.layout.view_full_list;
    }

    @Override
    public void onAppBarStateChanged(AppBarLayout appBarLayout, int verticalOffset, int state) {
        super.onAppBarStateChanged(appBarLayout, verticalOffset, state);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (null != titleCenter) {
            // 标题渐变
            boolean startChange = Math.abs(verticalOffset) * 2 >= appBarLayout.getTotalScrollRange();
            titleCenter.setVisibility(startChange ? View.VISIBLE : View.GONE);
        }
        if (null != navBack) {
            // 返回渐变
            boolean startChange = Math.abs(verticalOffset) * 2 >= appBarLayout.getTotalScrollRange();
            navBack.setImageResource(startChange ? R.drawable.nav_icon_back : R.drawable.ic_return_white);
            ((TextView) findViewById(R.id.nav_back_word)).setTextColor(getResources().getColor(startChange ? R.color.black : R.color.white));
        }
        // The status bar follows the same halfway rule as the title and back button:
        // getStatusBarColor() once collapsed past half the scroll range, black before that.
        boolean startChange = Math.abs(verticalOffset) * 2 >= appBarLayout.getTotalScrollRange();
        compatTopStatusBar(startChange ? getStatusBarColor() : R.color.black);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nav_back) {
            this.finish();
        } else if (id == R.id.game_card_item && gameDetail != null) {
            onClickGameCardItem(gameDetail.getGameBasicInfo().getGameId());
        } else if (id == R.id.contact_service) {
            ExternalUrlLauncher.openContactService(this);
            PageTracker.trackEvent("event_compensation_game_service");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without the extra, gameId keeps its current value, which is 0 on a fresh instance.
        if (intent.hasExtra("extra_game_id")) {
            gameId = intent.getIntExtra("extra_game_id", 0);
        }
        initView();
        clearData();
        requestData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra leaves the current data untouched; one with it clears the
        // list and repeats both requests.
        if (intent.hasExtra("extra_game_id")) {
            gameId = intent.getIntExtra("extra_game_id", 0);
            clearData();
            requestData();
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder stateHolder, int eventFlag) {
        super.onRequestSuccessOnUI(stateHolder, eventFlag);
        // 游戏详情请求的结果
        if (eventFlag == 301) {
            // The server time from the response holder is copied onto the detail before anything
            // is bound from it.
            gameDetail = (GameDetailNewInfo) stateHolder.getData();
            gameDetail.setServerTime(stateHolder.getServerTime());
            titleCenter.setText(gameDetail.getGameBasicInfo().getGameName());
            // Binds the header card by wrapping the existing gameCardView in a throwaway
            // BaseViewHolder.
            GameCardBinder.bindGameCardDetails(this, new BaseViewHolder(gameCardView), gameDetail.getGameBasicInfo());

            // Both calls set the button state; updateGameInfo runs second and can move it to
            // STATE_OPEN when the game is installed.
            handleGameDownloadButton(gameDetail);
            updateGameInfo(gameDetail);
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse response, int eventFlag) {
        super.onRequestFailureOnUI(response, eventFlag);
        // No eventFlag check here, so a failure of any request reported to this callback finishes
        // the activity.
        this.finish();
    }

    private void handleGameDownloadButton(GameDetailNewInfo gameInfo) {
        // The text is reset to "download" before any stored download state is applied.
        downloadButton.setDownloadBtnText(getString(R.string.download));
        // Looks up progress by the gameId field from the intent, while updateGameInfo uses the id
        // inside the detail.
        GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameId);
        if (downloadInfo != null) {
            downloadButton.setState(downloadInfo.state);
            // STATE_DOWNLOAD_INTERRUPT also shows progress, cut to an int, e.g. 42.9 shows as 42.
            if (downloadInfo.state == GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT) {
                downloadButton.setProgress((int)downloadInfo.progress);
            }
        }
        // Each call installs a new listener that holds this activity.
        downloadButton.setOnProgressBtnClickListener(new CompensationDownloadListener(this));
    }

    /**
     * Built when the activity is constructed, so it already exists when initView registers it with
     * EventCenter.
     */
    public IGameEvent.IGameDownloadEvent downloadListener = new CompensationDownloadListener2(this);

    private void onClickGameCardItem(int gameId) {
        // Navigation uses the gameId field; the parameter only feeds the log entry below.
        NavigationUtil.getInstance().toGameDetailInfo(this, this.gameId, gameDetail.getGameBasicInfo(), "游戏补偿详情");
        PageTracker.trackEventWithLabel("event_compensation_game_detail", gameDetail.getGameBasicInfo().getGameName());
        LogFacade.logEvent("Game_Compensation_Detail_Page", "Game_Item_Click", String.valueOf(gameId));
    }

    /**
     * Only logs the click; the download itself goes through the button's listener.
     */
    public final void onClickDownload(int gameId) {
        LogFacade.logEvent("Game_Compensation_Detail_Page", "Download_Button_Click", String.valueOf(gameId));
    }

    private void initView() {
        context = this;
        // Registers the download-event listener with this activity as its source.
        EventCenter.addHandlerWithSource(this, downloadListener);
        recyclerView = (TTDataListView) findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        adapter = new ListPresenter(recyclerView);
        DetailAdapter itemAdapter = new DetailAdapter(this);
        adapter.setItems(dataList);
        adapter.register(CompensationInfo.Detail.class, itemAdapter);
        adapter.register(EmptyViewInfo.class, new EmptyViewAdapter());

        // initView must run before the detail response arrives, since both button-updating methods
        // use this reference.
        downloadButton = findViewById(com.fenrelor.ttwj.R.id.download_game);

        recyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Same Fresco fetch as in the list screen: the callback runs on the thread that delivers the
     * decoded image.
     */
    private void loadBlurIcon(String imgUrl, final BaseBitmapDataSubscriber callback){
        ImageRequest request = ImageRequest.fromUri(imgUrl);
        Fresco.getImagePipeline()
                .fetchDecodedImage(request, this)
                .subscribe(callback, CallerThreadExecutor.getInstance());
    }

    private void clearData() {
        dataList.clear();
        adapter.refreshItems(dataList);
    }

    private void requestData() {
        adapter.showLoading();
        // Result arrives in onRequestSuccessOnUI with eventFlag 301 (skipping any cache), or in
        // onRequestFailureOnUI.
        ServiceLocator.get(DownloadManager2.class).requestGameDetailNoCache(this, gameId, null);
        // Fills dataList through a callback that holds this activity.
        ServiceLocator.get(DownloadManager2.class).requestCompensationGame(gameId,new CompensationListCallback(this, this));
    }

    /**
     * Blurs with radius 8 at a sampling of 2 and a black overlay with alpha 76 of 255, about 30%,
     * lighter than the 128 (about 50%) used for the first blur in updateGameInfo.
     */
    private void updateDataAfterLoadedBitmap(Bitmap bitmap){
        if (null != bitmap) {
            BlurHelper.Builder builder = BlurHelper.create(this);
            builder.setRadius(8);
            builder.setSampling(2);
            builder.setColor(Color.argb(76, 0, 0, 0));
            builder.fromBitmap(bitmap).applyTo(blurIcon);
        }
    }

    private void updateGameInfo(GameDetailNewInfo gameDetail) {
        // Any exception, such as a null in the chained getters, is printed and skips the rest. If
        // getGameMajorInfo() is null, for example, the icon and the first blur are already applied
        // but the backdrop image is never fetched.
        try {
            GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameDetail.getGameBasicInfo().getGameId());
            if (downloadInfo != null) {
                downloadButton.setState(downloadInfo.state);
                if (downloadInfo.state == GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT) {
                    downloadButton.setProgress((int) downloadInfo.progress);
                }
            }
            // Checked after the download state, so an installed game always ends this method in
            // STATE_OPEN.
            if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameDetail.getGameBasicInfo().getGameBundleId())) {
                downloadButton.setState(GameDownloadInfo.STATE_OPEN);
            }
            titleCenter.setText(gameDetail.getGameBasicInfo().getGameName());
            ServiceLocator.get(ImageLoader.class)
                    .loadGameIcon(this, gameDetail.getGameBasicInfo().getIconUrl(), gameIcon);

            // Fills blurIcon at once from the gameIcon view with a 50% dark overlay and a 200ms
            // animation, before the larger backdrop image is fetched below.
            BlurHelper.Builder builder = BlurHelper.create(this.getApplicationContext());
            builder.setRadius(8);
            builder.setSampling(2);
            builder.setColor(Color.argb(128, 0, 0, 0));
            builder.setAnimationDuration(200);
            builder.fromView(gameIcon).applyTo(blurIcon);
            loadBlurIcon(gameDetail.getGameBasicInfo().getGameMajorInfo().getImgurl(),
                    new CompensationBitmapCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each CompensationInfo.Detail row as a title plus a grid of its content items.
     */
    public class DetailAdapter extends BaseRecyclerAdapter<CompensationInfo.Detail, DetailAdapter.DetailViewHolder>{
        public Context context;
        public DetailAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public DetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            DetailViewHolder viewHolder = new DetailViewHolder(inflater.inflate(R.layout.item_compensation_detail,parent,false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull DetailViewHolder viewHolder, @NonNull CompensationInfo.Detail detail) {
            viewHolder.setText(skin.support.R.id.title,detail.getTitle());
            viewHolder.itemView.setOnClickListener(new CompensationClickListener(this));
            // A new PackageAdapter is built on every bind from formatContentList(); giftType is
            // true only when the detail's type is 1.
            viewHolder.gridView.setAdapter(new PackageAdapter(detail.formatContentList(), detail.getType() == 1));
        }

        public class DetailViewHolder extends BaseViewHolder implements View.OnClickListener {
            public MyGridView gridView;
            public DetailViewHolder(@NonNull View itemView) {
                super(itemView);
                // The grid inside each row, which gets a fresh PackageAdapter on every bind.
                gridView = (MyGridView) itemView.findViewById(R.id.content_list);
            }

            @Override
            public void onClick(View v) {

            }
        }

        public class PackageAdapter extends BaseAdapter {
            public List<CompensationContent> contentList = new ArrayList<>();
            public boolean giftType = false;
            /**
             * The list passed in replaces the default empty list; a null list would fail in
             * getCount.
             */
            public PackageAdapter(List<CompensationContent> contentList,boolean isGiftType) {
                this.contentList = contentList;
                this.giftType = isGiftType;
            }

            @Override
            public int getCount() {
                return contentList.size();
            }

            @Override
            public Object getItem(int position) {
                return contentList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Row ids are positions, so they are not stable if the list changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates only when there is no view to reuse; both texts and the listener are
                // set on every call, so a reused view never shows a stale item.
                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_compensation_pkg,parent,false);
                }
                ((TextView)convertView.findViewById(R.id.content)).setText(contentList.get(position).getContent());
                ((TextView)convertView.findViewById(R.id.limit)).setText("领取条件：" + contentList.get(position).getLimit());
                // The listener gets this adapter and the row position; a new one is set on each
                // getView call.
                convertView.setOnClickListener(new CompensationPkgClickListener(this, position));
                return convertView;
            }
        }
    }
}
