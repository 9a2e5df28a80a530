/*
 * Shows the friend-invitation screen. onCreate builds the views, registers auth and share-result
 * listeners on EventCenter, and asks AccountApi for share info. A success with code 33 stores the
 * InvitationInfo and refreshes the drawer list, packet label and roll task; code 34 shows a coupon
 * dialog and recomputes the packet state. packetState decides whether tapping the packet claims a
 * coupon or starts an invite. Every share button goes through invite, which routes the call
 * through InvocationAspect before an OnekeyShare panel is built. The listeners are removed in
 * onDestroy.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;
import com.fenrelor.syb.model.InvitationInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.lang.ref.WeakReference;

import unnamed.AccountApi;
import unnamed.ServerUrls;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseDataListView;
import unnamed.BaseViewHolder;
import unnamed.BroadcastTextViewFactory;
import unnamed.CompletedResult;
import unnamed.DialogBuilder3;
import unnamed.EventLogger;
import unnamed.ListPresenter;
import unnamed.InvitationAuthListener;
import unnamed.InvitationRollTask;
import unnamed.InvitationScrollHelper;
import unnamed.InvocationAspect;
import unnamed.InviteClosure;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ScrollWatcher;
import unnamed.ServiceLocator;
import unnamed.ShareResultListener;
import unnamed.ShareUtils;
import unnamed.UiUtils;
import unnamed.ToggleStateHolder;
import unnamed.TimeUtil;
import org.aspectj.lang.JoinPoint;

/**
 * 好友邀请界面
 */

public class InvitationActivity extends CoordinatorToolbarActivity implements View.OnClickListener {

    // 被拦截的 invite 调用的连接点信息
    public static JoinPoint.StaticPart inviteStaticInfo;

    public DrawerLayout drawerLayout;
    /**
     * Assigned in both initView and initAppBar, so whichever of the two runs later wins;
     * onBackPressed tests this view to decide whether the drawer is open.
     */
    public View drawerView;
    public ImageView packetImage;
    public TextView packetText;
    public TextView titleRight;
    public TextSwitcher broadcastSwitcher;

    /**
     * Wraps recyclerView; updateUI fills it with the invitees and registers FriendAdapter to bind
     * Friend rows.
     */
    public ListPresenter listAdapter;
    public ActivityHandler handler;
    public BaseDataListView recyclerView;

    /**
     * 0：打开红包领取优惠券
     * 1：再邀请一名好友开红包
     * 2：邀请两名好友开红包
     */
    public int packetState = 2;
    /**
     * Null until a code-33 response arrives. openDrawer and updateUI check for null, but the
     * code-34 branch of onRequestSuccessOnUI reads it directly, so it expects the info to be
     * loaded already.
     */
    public InvitationInfo invitationInfo;

    public int pendingCount = 0;
    /**
     * Posted by updateUI after the handler's queue is cleared, so repeated refreshes leave at most
     * one pending copy queued.
     */
    public final Runnable delayedTask = new InvitationRollTask(this);

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point descriptor for invite(String) once, at class load; invite
     * passes it to Factory.makeJP on every call.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("InvitationActivity.java", InvitationActivity.class);
        inviteStaticInfo = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "invite", "com.fenrelor.syb.client.myself.InvitationActivity",
                        "java.lang.String", "platform", "", "void"), 404);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public boolean shouldChangeToolbarBg() {
        return true;
    }

    @Override
    public int getScrollViewLayoutResId() {
        return R.layout.layout_invitation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before requestInvitation, because updateUI posts delayedTask on it when the
        // response arrives.
        handler = new ActivityHandler(this);

        compatTopStatusBar(R.color.title_bar_white);

        // Order matters: the views and listeners must exist before the request goes out, since its
        // result touches drawerLayout, packetText and listAdapter.
        initView();
        initEvent();
        requestInvitation();
    }

    private void initEvent() {
        // Both listeners use this activity as their source, so the single removeSource call in
        // onDestroy drops them together.
        EventCenter.addHandlerWithSource(this, new InvitationAuthListener(this));
        EventCenter.addHandlerWithSource(this, new ShareResultListener(this));
    }

    private void initView() {
        new ScrollWatcher(new InvitationScrollHelper(this, (ScrollView) findViewById(R.id.sv)));

        packetImage = (ImageView) findViewById(R.id.img_packet);
        drawerView = findViewById(R.id.layout_drawer);
        packetText = (TextView) findViewById(R.id.txt_packet);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        broadcastSwitcher = (TextSwitcher) findViewById(R.id.broadcast_switcher);
        recyclerView = (TTDataListView) findViewById(R.id.drawer_recycler_view);
        listAdapter = new ListPresenter(recyclerView);

        broadcastSwitcher.setFactory(new BroadcastTextViewFactory(this));

        // The drawer starts locked closed; updateUI unlocks it only once the invitee list is
        // non-empty.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        broadcastSwitcher.setVisibility(View.GONE);
        //旋转中心
        packetImage.setPivotX(packetImage.getDrawable().mutate().getIntrinsicWidth() / 2);
        // The pivot sits at the drawable's horizontal centre and bottom edge; for example, a
        // 200x160 image pivots at (100, 160).
        packetImage.setPivotY(packetImage.getDrawable().mutate().getIntrinsicHeight());

        findViewById(R.id.btn_invitation).setOnClickListener(this);
        findViewById(R.id.tv_rule).setOnClickListener(this);

        // The packet image and text stay hidden until updateUI has invitation data to show.
        findViewById(R.id.img_packet).setVisibility(View.GONE);
        findViewById(R.id.txt_packet).setVisibility(View.GONE);
        findViewById(R.id.img_packet).setOnClickListener(this);
        findViewById(R.id.txt_packet).setOnClickListener(this);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((TextView) findViewById(R.id.drawer_title)).getLayoutParams();
        // Pushes the drawer title below the status bar by the bar's height, since this screen
        // hides the status bar.
        params.setMargins(0, UiUtils.getStatusBarHeight(this), 0, 0);

        ((TextView) findViewById(R.id.tips_hint)).setText(Html.fromHtml(getString(R.string.invitation_guide_tip)));
        ((TextView) findViewById(R.id.text2_2)).setText(Html.fromHtml(getString(R.string.invitation_guide_text)));
    }

    // 经切面执行，实际逻辑在 invite_aroundBody0
    private void invite(String platform) {
        try {
            JoinPoint joinPoint = Factory.makeJP(inviteStaticInfo, this, this, platform);
            InvocationAspect aspect = InvocationAspect.getInstance();
            Object[] args = {this, platform, joinPoint};
            // The closure carries this activity, the platform and the join point;
            // InvocationAspect.around receives it instead of invite_aroundBody0 being called
            // directly.
            aspect.around(new InviteClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the advice, checked or not, propagate unwrapped
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Every call shares the same text and invite URL. A null or empty platform shows the full
     * OnekeyShare platform picker; otherwise setPlatform sends the share straight to that
     * platform, which is WechatMoments or QQ from onClick.
     */
    public static final void invite_aroundBody0(final InvitationActivity INSTANCE, String platform, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(platform)) {
            ShareUtils.buildShare(INSTANCE.getResources().getString(R.string.app_share_content2), ServerUrls.getInviteShareUrl(), ServerUrls.getInviteShareUrl()).show(INSTANCE);
        } else {
            OnekeyShare oks = ShareUtils.buildShare(INSTANCE.getResources().getString(R.string.app_share_content2), ServerUrls.getInviteShareUrl(), ServerUrls.getInviteShareUrl());
            oks.setPlatform(platform);
            oks.show(INSTANCE);
        }
    }


    /**
     * 弹出抽屉
     */
    private void openDrawer() {
        // Guests are sent to the login screen instead of seeing the drawer.
        if (ServiceLocator.getService(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(this, true);
            return;
        }
        // Three outcomes. With at least one invitee, the right drawer opens and is unlocked. With
        // loaded info but no invitees, a centred tip dialog shows. Before the info loads, the tap
        // does nothing.
        if (invitationInfo != null && invitationInfo.getInvitees() != null && invitationInfo.getInvitees().size() > 0) {
            drawerLayout.openDrawer(Gravity.RIGHT);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        } else if (invitationInfo != null) {
            DialogBuilder3.create(this, null, getString(R.string.share_friends_tip), null)
                    .setCancelable(true).setGravity(Gravity.CENTER).show();
        }
    }

    public final void requestInvitation() {
        // The loading indicator is dismissed in onRequestCompletedOnUI, and the data is handled in
        // onRequestSuccessOnUI.
        UiUtils.showLoadingDefault(this);
        ServiceLocator.getService(AccountApi.class).requestShareInfo();
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);

        // Code 33 carries an InvitationInfo as its response data; it replaces the stored info and
        // redraws.
        if (requestCode == 33) {
            invitationInfo = (InvitationInfo) response.getData();
            updateUI();
        }
        if (requestCode == 34) {
            // Counts the coupons in the stored invitationInfo, which is not reloaded here; the
            // fixed subtitle tells the user where to find them.
            DialogBuilder3.create(this, getString(R.string.share_obtain_coupon, invitationInfo.getCoupons().size() + ""), "在【我的】-【优惠券】查看", null)
                    .setGravity(Gravity.CENTER).show();
            // An odd invitee count means one more invite opens the next packet: 3 invitees give
            // state 1, while 4 or a null list give state 2.
            if (invitationInfo.getInvitees() != null &&
                    (invitationInfo.getInvitees().size()) % 2 == 1) {
                packetState = 1;
            } else {
                packetState = 2;
            }
            updatePacket();
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult requestTask, int requestCode) {
        super.onRequestCompletedOnUI(requestTask, requestCode);

        // Dismisses the loading indicator shown before requestInvitation or the coupon claim.
        UiUtils.dismissLoading();
    }

    private void updatePacket() {
        // Skipped while packetText is not shown; updateUI makes it visible before calling here. A
        // state outside 0 to 2 leaves the text unchanged.
        if (packetText != null && packetText.isShown()) {
            switch (packetState) {
                case 0:
                    packetText.setText("打开红包");
                    break;
                case 1:
                    packetText.setText("再邀1名开红包");
                    break;
                case 2:
                    packetText.setText("邀请2名开红包");
                    break;
            }
        }
    }

    private void updateUI() {
        //我的红包名单
        if (invitationInfo != null && invitationInfo.getInvitees() != null) {
            // Unlocks the drawers only when there is at least one invitee; the list and packet are
            // still shown for an empty list.
            if (invitationInfo.getInvitees().size() > 0) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            listAdapter.setItems(invitationInfo.getInvitees());
            listAdapter.registerViewType(InvitationInfo.Friend.class, new FriendAdapter());

            findViewById(R.id.img_packet).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_packet).setVisibility(View.VISIBLE);

            // Unclaimed coupons take priority (state 0, open the packet). Otherwise the parity of
            // the invitee count picks the state: no coupons and 5 invitees give 1, no coupons and
            // 2 invitees give 2.
            if (invitationInfo.getCoupons() != null && invitationInfo.getCoupons().size() > 0) {
                packetState = 0;
            } else if (invitationInfo.getInvitees() != null &&
                    (invitationInfo.getInvitees().size()) % 2 == 1) {
                packetState = 1;
            } else {
                packetState = 2;
            }
            ((TextView) findViewById(R.id.drawer_title)).setText(getString(R.string.invitation_drawer_title, invitationInfo.getInvitees().size()));

            // Clearing the queue first keeps a refresh from stacking another delayedTask on one
            // still pending.
            handler.removeCallbacksAndMessages(null);
            handler.post(delayedTask);
            updatePacket();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the two EventCenter listeners registered in initEvent.
        EventCenter.removeSource(this);
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void initAppBar(AppBarLayout appBarLayout) {
        super.initAppBar(appBarLayout);
        appBarLayout.findViewById(R.id.nav_back).setOnClickListener(this);
        TextView titleCenter = (TextView) appBarLayout.findViewById(R.id.title_center);
        titleCenter.setText("邀请好友");
        titleCenter.setTextColor(getResources().getColor(R.color.black));
        titleRight = (TextView) appBarLayout.findViewById(R.id.title_right);
        titleRight.setText("我的邀请");
        titleRight.setOnClickListener(this);
        // Replaces the drawerView found in initView with the app bar's own layout_drawer lookup.
        drawerView = appBarLayout.findViewById(R.id.layout_drawer);
    }

    @Override
    public void initBottomView(RelativeLayout container) {
        super.initBottomView(container);
        View invitationBottom = LayoutInflater.from(this).inflate(R.layout.layout_invitation_bottom, container, false);
        // The bottom share bar is fixed at 56dp, converted to pixels for the screen density.
        container.addView(invitationBottom, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.dipToPx(this, 56)));

        invitationBottom.findViewById(R.id.wechat_moment_share).setOnClickListener(this);
        invitationBottom.findViewById(R.id.qq_friend_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.title_right:
                openDrawer();
                break;
            case R.id.tv_rule:
                NavigationUtil.getInstance().toWebView(this, ServerUrls.getInviteFaqUrl());
                break;
            case R.id.btn_invitation:
                EventLogger.logEvent("event_invite_click", "立即分享");
                // A null platform opens the platform picker rather than a single target.
                invite(null);
                break;
            case R.id.img_packet:
            case R.id.txt_packet:
                // State 0 claims the coupon with a loading indicator; any other state starts an
                // invite, but guests are sent to login first.
                if (packetState == 0) {
                    UiUtils.showLoadingDefault(this);
                    ServiceLocator.getService(AccountApi.class).ObtainShareCoupon();
                } else {
                    if (ServiceLocator.getService(AccountApi.class).isGuest()) {
                        NavigationUtil.getInstance().toLogin(this, true);
                    } else {
                        invite(null);
                    }
                }
                break;
            case R.id.wechat_moment_share:
                EventLogger.logEvent("event_invite_click", "朋友圈分享");
                invite(WechatMoments.NAME);
                break;
            case R.id.qq_friend_share:
                EventLogger.logEvent("event_invite_click", "QQ好友分享");
                invite(QQ.NAME);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets the original
     * Throwable be thrown as is; the return type only allows callers to write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the activity through a WeakReference so messages waiting in the queue do not keep it
     * strongly reachable.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<BaseActivity> activityRef;

        public ActivityHandler(BaseActivity activity) {
            super();
            activityRef = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            super.handleMessage(msg);
        }
    }

    /**
     * Binds one invitee row: the name, the invited count in parentheses, the points, and the
     * register time converted with Long.valueOf and formatted by TimeUtil.
     */
    public static class FriendAdapter extends BaseRecyclerAdapter<InvitationInfo.Friend, BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull InvitationInfo.Friend item) {
            holder.setText(R.id.txt_left, item.getInviteeUserName());
            holder.setText(R.id.txt_left_sub, "(" + item.getInvitedCount() + ")");
            holder.setText(R.id.txt_mid, item.getPoints() + "");
            holder.setText(R.id.txt_right, TimeUtil.formatTime(Long.valueOf(item.getRegisterTime())));
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup container) {
            return new BaseViewHolder(inflater.inflate(R.layout.item_invitation_drawer, container, false));
        }
    }
}
