/*
 * Lets the user write and submit a comment for one game, whose name and id come from the intent.
 * The edit box is capped at maxLength characters, and a counter updates through setTextCount. A
 * "提交" text menu in the title bar is restyled as a small button. A tap on it enters
 * onMenuItemClick, which goes through AspectJ around advice from BusinessAspect. That advice drops
 * clicks that come within the click interval, then calls publish. publish rejects guests and blank
 * text before calling DownloadManager2.submitGameComment. Code 701 success toasts and closes the
 * page; failure shows the server message in a dialog.
 */
package com.fenrelor.syb.client.game.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mob.MobSDK;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;

import unnamed.AccountApi;
import unnamed.BusinessAspect;
import unnamed.ContentTextWatcher;
import org.aspectj.runtime.internal.Conversions;
import unnamed.DialogBuilder3;
import unnamed.DownloadManager2;
import org.aspectj.runtime.reflect.Factory;
import unnamed.FailureResponse;
import org.aspectj.lang.JoinPoint;
import unnamed.MenuEntry;
import unnamed.PageTracker;
import org.aspectj.lang.ProceedingJoinPoint;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;

/**
 * 评论提交页面
 */
public class CommentSubmitActivity extends TextTitleBarWithTStyleActivity {
    public String gameName;

    public EditText editContent;

    public int gameId;

    /**
     * Text captured by the last publish call that passed the guest check.
     */
    public String content;
    public TextView indicator;
    public TextView noticeText;
    /**
     * Shared by the length filter and the counter, so both show the same limit.
     */
    public int maxLength = 500;


    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        gameName = intent.getStringExtra("extra_game_name");
        // Defaults to 0 when the extra is absent.
        gameId = intent.getIntExtra("extra_game_id", 0);
    }


    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_commit);
        compatTopStatusBar();
        indicator = (TextView) findViewById(R.id.edit_indicator);
        editContent = (EditText) findViewById(com.fenrelor.ttwj.R.id.edit_content);
        // The keyboard starts hidden, and the window pans rather than resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run after editContent and indicator are found, because it filters the field and
        // writes the counter.
        initEditView();
        noticeText = (TextView) findViewById(R.id.notice_Text);
        // The hint string is parsed as HTML, so markup in it is rendered.
        noticeText.setText(Html.fromHtml(getString(R.string.game_detail_comment_hint)));
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle(gameName);
        titleBarConfig.setTitleGravity(Gravity.CENTER);
        titleBarConfig.addTextMenu("提交");
        // Called after addTextMenu so the menu item to style already exists.
        initSubmitView();
    }


    /**
     * 设置标题栏"提交"按钮的样式
     */
    private void initSubmitView() {
        ViewGroup toolBar = getToolbar().getMenuLayout();
        MenuEntry menuEntry = getToolbar().getTextMenuItem();
        // The background drawable id is kept in the entry's level and reused just below.
        menuEntry.level = R.drawable.comment_submit_bg;
        View view = toolBar.findViewWithTag(menuEntry.menuId);
        // If no view carries the menu tag, findViewWithTag gives null, the instanceof check fails
        // and styling is skipped.
        if (view instanceof TextView) {
            TextView viewTv = (TextView) view;
            viewTv.setBackgroundResource(menuEntry.level);
            // The button's parent must lay it out with LinearLayoutCompat params, or this cast
            // throws.
            ViewGroup.MarginLayoutParams lp = (LinearLayoutCompat.LayoutParams) viewTv.getLayoutParams();
            // Fixed 52 by 24 dp button with a 15 dp gap on the right.
            lp.width = UiUtils.dipToPx(this, 52.0F);
            lp.height = UiUtils.dipToPx(this, 24.0F);
            lp.rightMargin = UiUtils.dipToPx(this, 15.0F);
            view.setLayoutParams(lp);
            viewTv.setPadding(0, 0, 0, 0);
            viewTv.setGravity(Gravity.CENTER);
            viewTv.setTextColor(ResourceUtil.getColor(R.color.title_bar_white));
            viewTv.requestLayout();
        }
    }

    public void initEditView() {
        // Input past maxLength is cut off by the filter, so the text never exceeds 500 characters.
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Shows "0/500" before any typing.
        setTextCount();
        editContent.addTextChangedListener(new ContentTextWatcher(this));
    }


    @Override
    public void onMenuItemClick(int anchorMenuId, MenuEntry currentItem, View targetView) {
        // Boxes the int argument, packs all three arguments into a join point and passes it to the
        // advice. The real click body is onMenuItemClick_aroundBody0.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{Conversions.intObject(anchorMenuId), currentItem, targetView});
        onMenuItemClick_aroundBody1$advice(this, anchorMenuId, currentItem, targetView, joinPoint, BusinessAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Guests are stopped first. Blank text is then rejected, as checked by StringUtils2.isBlank.
     * Only then is the request sent.
     */
    public void publish() {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            UiUtils.showToast(this, "请登录后评论");
            return;
        }
        content = editContent.getText().toString();
        if (StringUtils2.isBlank(content)) {
            UiUtils.showToast(MobSDK.getContext(), "评论内容不能为空");
            return;
        }
        ServiceLocator.get(DownloadManager2.class).submitGameComment(gameId, content);
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse response, int method) {
        // The loading indicator is dismissed for every failure code; the dialog appears only for
        // code 701.
        UiUtils.dismissLoading();
        // 701: 提交评论请求
        if (method == 701) {
            DialogBuilder3.create((FragmentActivity) this, (CharSequence) null, response.getMessage(), (CharSequence) null).
                    setCancelable(false).setCanceledOnTouchOutside(false).setGravity(Gravity.CENTER).show();
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int code) {
        super.onRequestSuccessOnUI(response, code);
        if (code == 701) {
            UiUtils.showToast(MobSDK.getContext(), "提交成功");
            // Closing the page after success returns the user to the previous screen.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(MobSDK.getContext(), logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(MobSDK.getContext(), logTag);
    }

    /**
     * Static description of the onMenuItemClick execution join point. It is filled by
     * ajc$preClinit in the static initializer before any click can happen.
     */
    public static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;

    public static void ajc$preClinit() {
        Factory eventHandler = new Factory("CommentSubmitActivity.java", CommentSubmitActivity.class);
        // The "1" is the public modifier flag, and the strings give the declaring class, the
        // parameter types and names, and the void return.
        ajc$tjp_0 = eventHandler.makeSJP("method-execution", eventHandler.makeMethodSig("1", "onMenuItemClick", "com.fenrelor.syb.client.game.comment.CommentSubmitActivity", "int:com.fenrelor.syb.app.toolbar.menu.MenuItem:android.view.View", "anchorMenuId:currentItem:targetView", "", "void"), 153);
    }

    /**
     * Publishes only when a target view is passed.
     */
    public static final void onMenuItemClick_aroundBody0(CommentSubmitActivity commentSubmitActivity, int anchorMenuId, MenuEntry menuItem, View targetView, JoinPoint joinPoint) {
        if (targetView != null) {
            commentSubmitActivity.publish();
        }
    }

    public static final /* synthetic */ void onMenuItemClick_aroundBody1$advice(CommentSubmitActivity commentSubmitActivity, int anchorMenuId, MenuEntry menuItem, View targetView, JoinPoint joinPoint, BusinessAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // 防止重复点击：距上次点击超过间隔才执行
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - BusinessAspect.getLastClickTime(aspectOf) > BusinessAspect.getClickInterval(aspectOf)) {
            BusinessAspect.setLastClickTime(aspectOf, currentTimeMillis);
            onMenuItemClick_aroundBody0(commentSubmitActivity, anchorMenuId, menuItem, targetView, proceedingJoinPoint);
        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * Shows "0/500" for empty text and "37/500" for 37 characters. The toast fires only at exactly
     * 500, the highest length the filter allows.
     */
    public final void setTextCount() {
        if (TextUtils.isEmpty(editContent.getText())) {
            indicator.setText("0/" + maxLength);
        } else {
            if (editContent.getText().toString().length() == maxLength) {
                UiUtils.showToast(this, "反馈字数超过限制");
            }
            indicator.setText(editContent.getText().toString().length() + "/" + maxLength);
        }

    }

}
