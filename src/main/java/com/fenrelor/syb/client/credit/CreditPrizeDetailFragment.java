/*
 * Shows one credit-exchange prize. onCreate reads the prize id and cover URL from the arguments,
 * and onViewCreated binds the views, shows the loading view and sends two requests, one for the
 * prize detail and one for the user's address. Replies come back in onRequestSuccessOnUI by tag.
 * Tag 501 stores the prize, broadcasts it as event 10 and fills the views, and tag 506 stores the
 * address. loadUserAddr copies the address into prizeInfo once both replies are present, so the
 * replies may arrive in either order. Events 5 and 11 refetch both, event 10 refills the views for
 * the same prize, and the title-bar menu item opens a receiving-info dialog prefilled from
 * prizeInfo.
 */
package com.fenrelor.syb.client.credit;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;
import com.fenrelor.ttwj.R;

import org.aspectj.lang.JoinPoint;

import unnamed.AccountApi;
import org.aspectj.runtime.internal.Conversions;
import unnamed.BusinessAspect;
import unnamed.MenuClickTask;
import org.aspectj.runtime.reflect.Factory;
import unnamed.AddressDialogListener;
import unnamed.BackPressClickListener;
import unnamed.BridgeWebView;
import unnamed.EventBus;
import unnamed.ScoreTaskStateListener;
import unnamed.GrayPlaceholderStyle;
import unnamed.ImageLoader;
import unnamed.MenuEntry;
import unnamed.MessageCallback;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.ResourceUtil;
import unnamed.ScoreCenterClickListener;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.ToggleStateHolder;
import unnamed.TitleBarConfig;
import unnamed.WebParams;
import unnamed.WebViewFactory;

public class CreditPrizeDetailFragment extends TextTitleBarFragment implements View.OnClickListener, MessageCallback {

    /**
     * Comes from the arguments; Bundle.getInt gives 0 when the key is missing.
     */
    public int prizeId;
    public String coverUrl;

    public SimpleDraweeView coverView;
    public TextView creditsView;
    public TextView originPriceView;
    public ProgressBar progressBar;
    public TextView progressTextView;
    public TextView bottomCreditsView;
    public TextView titleView;
    public TextView exchangeView;
    public BridgeWebView webView;
    public ViewGroup contentView;
    public View loadingView;

    /**
     * Set by the tag-501 reply and null until then. The click, menu and event handlers all do
     * nothing while it is null.
     */
    public PrizeInfo prizeInfo;
    /**
     * Set by the tag-506 reply; only its name, phone and address are used, copied into prizeInfo.
     */
    public PrizeInfo userAddrInfo;

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new GrayPlaceholderStyle(activity);
    }

    @Override
    public void call(Message msg) {
        // Message codes match the three registrations in onActivityCreated; other codes are
        // ignored.
        switch (msg.what) {
            case 5:
                onLogin();
                break;
            case 10:
                onEventExchanged((PrizeInfo) msg.obj);
                break;
            case 11:
                onRefresh();
                break;
        }
    }

    public void onEventExchanged(PrizeInfo info){
        // Ignores events that arrive before the detail has loaded and events about a different
        // prize.
        if (prizeInfo != null && prizeInfo.isSamePrize(info)){
            updateData(info);
        }
    }

    public void onLogin(){
        requestData();
    }

    public void onRefresh(){
        requestData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and removed in onDestroy, so events reach the fragment during that span.
        EventBus.getInstance().register(5, this, EventBus.MODE_QUEUED);
        EventBus.getInstance().register(10, this, EventBus.MODE_QUEUED);
        EventBus.getInstance().register(11, this, EventBus.MODE_QUEUED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept in a field because chargeWebView later adds its web view into this container.
        contentView = (ViewGroup) inflater.inflate(com.fenrelor.syb.R.layout.detail_credits_prize, container, false);
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            prizeId = bundle.getInt("extra_prize_id");
            coverUrl = bundle.getString("extra_cover");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        coverView = (SimpleDraweeView) view.findViewById(R.id.cover);
        coverView.setOnClickListener(this);

        creditsView = (TextView) view.findViewById(com.fenrelor.syb.R.id.credits);
        originPriceView = (TextView) view.findViewById(com.fenrelor.syb.R.id.origin_price);
        progressBar = (ProgressBar) view.findViewById(com.fenrelor.syb.R.id.progress);
        progressTextView = (TextView) view.findViewById(com.fenrelor.syb.R.id.progress_text);
        bottomCreditsView = (TextView) view.findViewById(com.fenrelor.syb.R.id.bottom_credits);
        titleView = (TextView) view.findViewById(skin.support.R.id.title);
        exchangeView = (TextView) view.findViewById(com.fenrelor.syb.R.id.exchange);
        loadingView = view.findViewById(R.id.loading);

        // The loading view stays visible until updateData receives a non-null prize.
        loadingView.setVisibility(View.VISIBLE);
        // The argument cover shows straight away; updateData replaces it with the prize's original
        // cover once the detail arrives.
        if (!StringUtils2.isEmpty(coverUrl))
            ServiceLocator.get(ImageLoader.class).loadGameIcon(getContext(), coverUrl, coverView);

        // The same pair of requests runs again on login and refresh events.
        requestData();
        EventCenter.addHandlerWithSource(getActivity(), new ScoreTaskStateListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(getContext(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(getContext(), myTag);
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setBackClickListener(new BackPressClickListener(this));
        config.setTitle("商品详情");
        // This right-hand text is the menu entry handled by onMenuItemClick.
        config.setRightText("收货信息");
    }

    /**
     * The menu click runs through the click throttle (MenuClickTask carries it to the body).
     */
    @Override
    public void onMenuItemClick(int id, MenuEntry item, View tv) {
        // Builds a join point carrying this fragment and the boxed arguments, then hands the click
        // to the business aspect wrapped in a MenuClickTask. The task finally reaches
        // onMenuItemClick_aroundBody0.
        JoinPoint jp = Factory.makeJP(menuJoinPoint, this, this, new Object[]{Conversions.intObject(id), item, tv});
        try {
            BusinessAspect.getInstance().aroundJoinPoint(new MenuClickTask(new Object[]{this, Conversions.intObject(id), item, tv, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the body is rethrown unchecked, so the click never
            // fails silently.
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Built once when the class loads and reused for every menu click.
     */
    public static JoinPoint.StaticPart menuJoinPoint;

    static {
        Factory factory = new Factory("CreditPrizeDetailFragment.java", CreditPrizeDetailFragment.class);
        menuJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMenuItemClick", "com.fenrelor.syb.client.credit.CreditPrizeDetailFragment", "int:unnamed.MenuEntry:android.view.View", "id:item:tv", "", "void"), 182);
    }

    /**
     * Static entry point the aspect calls to run the real body.
     */
    public static void onMenuItemClick_aroundBody0(CreditPrizeDetailFragment fragment, int id, MenuEntry item, View tv, JoinPoint jp) {
        fragment.onMenuItemClickInternal(id, item, tv);
    }

    private void onMenuItemClickInternal(int id, MenuEntry item, View tv) {
        // The base handling runs first; the dialog opens only once the prize detail has loaded.
        super.onMenuItemClick(id, item, tv);
        if (prizeInfo == null)
            return;
        // Prefills from prizeInfo, whose contact fields loadUserAddr may already have filled from
        // the address reply.
        openAddressDialog(prizeInfo.getName(), prizeInfo.getPhoneNumber(), prizeInfo.getAddress(),
                new AddressDialogListener(this));
    }

    private void openAddressDialog(String name, String phone, String address,
                                   PrizeReceivingInfoDialog.ReceivingInfoListener listeners) {
        PrizeReceivingInfoDialog addressDialog = new PrizeReceivingInfoDialog();
        addressDialog.setReceivingInfo(listeners, name, phone, address);
        addressDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Both requests go out together, so their replies can come back in either order.
     */
    public final void requestData() {
        ServiceLocator.get(PrizeApi.class).requestPrizeDetail(prizeId);
        ServiceLocator.get(PrizeApi.class).requestUserAddr();
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int tag) {
        super.onRequestSuccessOnUI(response, tag);
        switch (tag) {
            case 501:
                // May be null. The broadcast is skipped in that case, and updateData returns
                // early, leaving the loading view visible.
                prizeInfo = (PrizeInfo) response.getData();
                if (prizeInfo != null){
                    EventBus.getInstance().post(10, prizeInfo);
                }
                updateData(prizeInfo);
                break;
            case 506:
                userAddrInfo = (PrizeInfo) response.getData();
                // If the detail is already loaded, this merges the address now; otherwise
                // updateData merges it later.
                loadUserAddr();
                break;
        }
    }

    private void updateData(PrizeInfo prizeInfo) {
        if (prizeInfo == null) return;
        loadingView.setVisibility(View.GONE);
        ServiceLocator.get(ImageLoader.class).loadGameIcon(getContext(), prizeInfo.getCoverOrigin(), coverView);
        creditsView.setText(ResourceUtil.formatString(com.fenrelor.syb.R.string.credits_consume, prizeInfo.getCredits()));
        originPriceView.setText(ResourceUtil.formatString(com.fenrelor.syb.R.string.prize_deserve_money, prizeInfo.getPrice()));
        // setFlags replaces all paint flags with strike-through and anti-aliasing, so the original
        // price appears crossed out.
        originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        // The remaining percentage feeds both the bar and its label, so 35 fills the bar to 35 and
        // formats 35 into the label.
        progressSet(prizeInfo.getLeftPercent());
        titleView.setText(prizeInfo.getTitle());

        // 已登录且积分不足
        if (!ServiceLocator.get(AccountApi.class).isGuest() && prizeInfo.getCredits() > prizeInfo.getUserPoints()) {
            // A logged-in user short of points, for example 300 points against a 500-credit prize,
            // gets a link to the score center instead of an exchange button.
            bottomCreditsView.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.credits_consume_not_enough));
            exchangeView.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.credits_get));
            exchangeView.setSelected(false);
            exchangeView.setOnClickListener(new ScoreCenterClickListener(this));
        } else {
            // 游客
            if (ServiceLocator.get(AccountApi.class).isGuest())
                bottomCreditsView.setText(ResourceUtil.formatString(com.fenrelor.syb.R.string.credits_consume, prizeInfo.getCredits()));
            else
                bottomCreditsView.setText(ResourceUtil.formatString(com.fenrelor.syb.R.string.credits_consume, prizeInfo.getCredits()));
            // Reached by guests and by users with enough points.
            exchangeView.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.credits_exchange));
            // A prize with 0 percent left counts as sold out: the button is selected and gets no
            // click listener, while any other value keeps it clickable.
            boolean bought = prizeInfo.getLeftPercent() == 0;
            exchangeView.setSelected(bought);
            exchangeView.setOnClickListener(bought ? null : this);
        }
        // Repeats the merge so that an address which arrived before the detail is applied now.
        loadUserAddr();
        chargeWebView(prizeInfo);
    }

    private void loadUserAddr() {
        if (prizeInfo != null && userAddrInfo != null) {
            prizeInfo.setName(userAddrInfo.getName());
            prizeInfo.setPhoneNumber(userAddrInfo.getPhoneNumber());
            prizeInfo.setAddress(userAddrInfo.getAddress());
        }
    }

    private void progressSet(int leftPercent) {
        progressBar.setProgress(leftPercent);
        progressTextView.setText(ResourceUtil.formatString(com.fenrelor.syb.R.string.progress_percent, leftPercent));
    }

    /* ---------------------------WebView------------------------------*/
    private void chargeWebView(PrizeInfo info) {
        // The web view is created once, inside contentView, and reused by later updates.
        if (webView == null) {
            webView = WebViewFactory.createWebView(getActivity(), contentView, null,
                    new WebParams(new Intent()));
            webView.setVerticalScrollBarEnabled(false);
        }

        // Loads only when the page is new or its URL differs, so refreshes and events for the same
        // prize do not reload the description.
        if (!StringUtils2.isEmpty(webView.getUrl())) {
            if (!webView.getUrl().equals(info.getDescriptionUrl())){
                webView.loadUrl(info.getDescriptionUrl());
            }
        }
        else{
            webView.loadUrl(info.getDescriptionUrl());
        }
    }

    /* ---------------------------------监听器--------------------------------------*/
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both branches need prizeInfo, so clicks made before the detail loads do nothing.
        if (id == R.id.cover) {
            if (prizeInfo != null) {
                ServiceLocator.get(ImageLoader.class).openBigImgPager(getActivity(), prizeInfo.getCoverOrigin());
            }
        } else if (id == com.fenrelor.syb.R.id.exchange) {
            if (prizeInfo != null) {
                PageTracker.trackEvent("click_exchange_prize", prizeInfo.getTitle());
                ServiceLocator.get(PrizeApi.class).exchangePrize(getActivity(), prizeInfo);
            }
        }
    }

}
