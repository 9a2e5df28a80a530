/*
 * Shows a two-column grid of games that offer shutdown compensation, under a collapsing app bar
 * whose title, back button, right-hand button and status bar switch between a light and a dark
 * style as the bar collapses. onCreate calls initView, which wires dataList into a ListPresenter.
 * It then empties the list and asks DownloadManager2 for the game list through a callback that
 * holds this activity. onDataChanged rebuilds dataList from a GameInfoList, refreshes the
 * presenter and may show a one-time guide on the right title button. dataList is the same list
 * object handed to the presenter, so every change is made in place and followed by refreshItems.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;
import com.fenrelor.syb.model.EmptyViewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import unnamed.CompensationGameClickListener;
import unnamed.CompensationGameListCallback;
import unnamed.CompensationHelpClickListener;
import unnamed.CompensationSpanSizeLookup;
import unnamed.CouponTimeStore;
import unnamed.DownloadManager2;
import unnamed.EmptyViewAdapter;
import unnamed.GameCardBinder;
import unnamed.ListPresenter;
import unnamed.GridSpacingDecoration;
import unnamed.GuideHelper;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.UiUtils;

/**
 * 补偿下游戏主页
 */
public class CompensationActivity extends CoordinatorToolbarActivity implements View.OnClickListener {

    public TTDataListView recyclerView;
    /**
     * Backing list shared with the presenter through setItems; it holds GameInfo rows or a single
     * EmptyViewInfo placeholder.
     */
    public List<Object> dataList = new ArrayList<>();
    /**
     * Null until initView runs, so clearData, requestData and onDataChanged depend on initView
     * having run first.
     */
    public ListPresenter adapter;
    public ImageView bgImage;

    public TextView titleCenter;
    public TextView titleRight;
    public ImageView navBack;
    public Toolbar toolbar3;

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
        toolbar3 = appBarLayout.findViewById(R.id.toolbar);

        FrameLayout containerLayout = findViewById(R.id.container_appbar);
        bgImage = new ImageView(this);
        // FIT_XY stretches the image to the container without keeping its aspect ratio.
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // FrameLayout draws later children on top, so this image sits above whatever the container
        // already held.
        containerLayout.addView(bgImage, layoutParams);

        navBack = toolbar3.findViewById(R.id.nav_back);
        navBack.setOnClickListener(this);

        titleRight = toolbar3.findViewById(R.id.title_right);
        titleRight.setText(R.string.compensation);
        titleRight.setOnClickListener(this);

        titleCenter = toolbar3.findViewById(R.id.title_center);
        titleCenter.setText("停运补偿");
        // A view keeps one click listener, so this replaces the earlier setOnClickListener(this),
        // and taps on the right title go to CompensationHelpClickListener.
        toolbar3.findViewById(R.id.title_right).setOnClickListener(new CompensationHelpClickListener(this));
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
        // verticalOffset is 0 when fully expanded and grows negative as the bar collapses, and the
        // style flips at half the scroll range: with a range of 400, an offset of -200 gives 400
        // >= 400 (dark icons and visible title), while -150 gives 300 < 400 (white icons and
        // hidden title); the null checks cover calls before initAppBar has assigned these views.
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
        if (null != titleRight) {
            // 右侧按钮渐变
            boolean startChange = Math.abs(verticalOffset) * 2 >= appBarLayout.getTotalScrollRange();
            titleRight.setTextColor(startChange ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        }
        // The same halfway test picks the status bar colour: getStatusBarColor() once past half,
        // R.color.black before that.
        compatTopStatusBar(Math.abs(verticalOffset) * 2 >= appBarLayout.getTotalScrollRange() ? getStatusBarColor() : R.color.black);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; the right title's taps go to the help listener set
        // in initAppBar.
        if (v.getId() == R.id.nav_back) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView creates the adapter that clearData and requestData use, so
        // calling them earlier would hit a null adapter.
        initView();
        clearData();
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so each visible period is
        // tracked once.
        PageTracker.onPageEnd(this,"CompensationActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(this,"CompensationActivity");
    }

    private void initView(){
        recyclerView = (TTDataListView) findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        // Two columns; CompensationSpanSizeLookup decides how many of them each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setSpanSizeLookup(new CompensationSpanSizeLookup(this));
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // Adds 10dp spacing, converted to pixels for this screen, between the two grid columns.
        recyclerView.getRecyclerView().addItemDecoration(new GridSpacingDecoration(2, UiUtils.dp2px(this, 10.0F), true));
        adapter = new ListPresenter(recyclerView);
        GameAdapter itemAdapter = new GameAdapter(this);
        adapter.setItems(dataList);
        // Rows are bound by item class: GameInfo goes to GameAdapter and EmptyViewInfo goes to
        // EmptyViewAdapter.
        adapter.register(GameInfo.class,itemAdapter);
        adapter.register(EmptyViewInfo.class,new EmptyViewAdapter());
    }

    /**
     * Fetches and decodes the image at url through Fresco's pipeline; CallerThreadExecutor runs
     * the subscriber on whichever thread delivers the result, so callback must not assume the UI
     * thread.
     */
    public final void loadIconBitmap(String url, final BaseBitmapDataSubscriber callback){
        ImageRequest request = ImageRequest.fromUri(url);
        Fresco.getImagePipeline()
                .fetchDecodedImage(request, this)
                .subscribe(callback, CallerThreadExecutor.getInstance());
    }

    private void clearData(){
        dataList.clear();
        adapter.refreshItems(dataList);
    }

    private void requestData(){
        // The loading state stays until onDataChanged calls setRefreshFinish.
        adapter.showLoading();
        ServiceLocator.get(DownloadManager2.class).requestCompensationGameList(new CompensationGameListCallback(this, this));
    }

    // 引导只展示一次
    public boolean hasShownPopup = false;
    /**
     * Receives the fetched list; gameInfoList must be non-null because chargeGameList calls into
     * it directly.
     */
    public final void onDataChanged(GameInfoList gameInfoList) {
        chargeGameList(gameInfoList);
        adapter.refreshItems(dataList);
        adapter.setRefreshFinish();
        if (!hasShownPopup && CouponTimeStore.shouldShowGuide()) {
            hasShownPopup = true;
            new GuideHelper(this).showTitleRightGuide(this);
        }
    }

    /**
     * A null or empty game list becomes one EmptyViewInfo with the text "暂无游戏": three games give
     * three rows, zero give one placeholder row.
     */
    private void chargeGameList(GameInfoList gameInfoList) {
        dataList.clear();
        if(gameInfoList.getGameInfoList()!=null&&gameInfoList.getGameInfoList().size()>0){
            dataList.addAll(gameInfoList.getGameInfoList());
        }else{
            dataList.add(new EmptyViewInfo("暂无游戏"));
        }
    }

    public class GameAdapter extends BaseRecyclerAdapter<GameInfo, GameAdapter.GameViewHolder> {
        public Context context;
        public GameAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public GameViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            GameViewHolder viewHolder = new GameViewHolder(inflater.inflate(R.layout.item_compensation_game,parent,false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull GameViewHolder viewHolder, @NonNull GameInfo gameInfo) {
            GameCardBinder.bindGameCardDetails(context, viewHolder, gameInfo);
            // A new listener is set on each bind, so a recycled item view always opens the game it
            // currently shows.
            viewHolder.itemView.setOnClickListener(new CompensationGameClickListener(this, gameInfo));
        }

        public class GameViewHolder extends BaseViewHolder implements View.OnClickListener {
            public GameViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
