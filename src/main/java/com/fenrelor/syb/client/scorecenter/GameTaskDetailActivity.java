/*
 * Shows a single game task and lets the user claim its reward. handleIntent reads the task ID and
 * a flag from the intent extras. onActivityCreate then finds the views, shows a loading indicator
 * and requests the task detail with those values. A 410 reply with status 1 fills the header, the
 * claim button and the description WebView, while other statuses toast and close the screen. A 408
 * reply either marks the reward claimed or opens a dialog that prompts the user to install or
 * launch the game, depending on whether its package is installed.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.GameTaskAuthListener;
import unnamed.GameTaskCashClickListener;
import unnamed.GameTaskDetailDialogListener;
import unnamed.ImageLoader;
import unnamed.GameTaskDetailClickListener;
import unnamed.GameTaskWebViewClient;
import unnamed.GameTaskWebChromeClient;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.DialogBuilder3;
import unnamed.AccountApi;
import unnamed.ApkInstaller;
import unnamed.ServiceLocator;

/**
 * 游戏任务详情
 */
public class GameTaskDetailActivity extends TextTitleBarActivity {

    public WebView webView;
    public SimpleDraweeView gameIcon;
    public TextView taskNameView;
    public TextView taskTimeView;
    public TextView taskAwardView;
    public TextView operateButton;
    public int taskDetailId;
    public boolean taskDetailFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_task_detail;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // step 1, 顶部状态栏适配
        compatTopStatusBar();

        // step 2, 对控件初始化
        gameIcon = (SimpleDraweeView) findViewById(com.fenrelor.ttwj.R.id.game_icon);
        taskNameView = (TextView) findViewById(R.id.task_name);
        taskTimeView = (TextView) findViewById(R.id.task_time);
        taskAwardView = (TextView) findViewById(R.id.task_award);
        operateButton = (TextView) findViewById(R.id.tv_task_operate);
        webView = (WebView) findViewById(R.id.webView);
        requestData();
        initEvent();
    }

    @Override
    public void handleIntent(Intent iten) {
        super.handleIntent(iten);
        // Missing extras give 0 and false, which requestData then sends as they are.
        taskDetailId = iten.getIntExtra("extra_game_task_detail_id", 0);
        taskDetailFlag = iten.getBooleanExtra("extra_game_task_detail", false);
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("游戏任务");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the base teardown; the field is nulled so the destroyed
        // instance is not reused.
        webView.destroy();
        webView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void requestData() {
        // Sends whatever taskDetailId and taskDetailFlag hold at this moment, so it relies on the
        // values set in handleIntent.
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(AccountApi.class).requestGameTaskDetail(taskDetailId, taskDetailFlag);
    }

    private void initWebView(String url) {
        webView.loadUrl(url);
        webView.setWebViewClient(new GameTaskWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        // 适配Android 5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE lets a secure page load some insecure subresources,
            // which API 21+ blocks by default; older versions lack the setting, so the call is
            // skipped there.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new GameTaskWebChromeClient(this));

        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired and goes to the
        // network only when no copy exists.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    private void initEvent() {
        EventCenter.addHandlerWithSource(this, new GameTaskAuthListener(this));
    }

    private void updateView(ScoreTaskInfo scoreTaskInfo) {
        // A null task leaves every view unchanged.
        if (scoreTaskInfo == null) return;

        taskNameView.setText(scoreTaskInfo.getTaskTitle());
        taskAwardView.setText("奖励: +" + scoreTaskInfo.getTaskTotalAmount());
        ServiceLocator.get(ImageLoader.class).loadGameIcon(this, scoreTaskInfo.getImgUrl(), gameIcon);
        String timeBegin = scoreTaskInfo.getStartTime();
        String timeEnd = scoreTaskInfo.getEndTime();
        // Start and end times are shown as received, joined by 至.
        taskTimeView.setText("任务时间: " + timeBegin + "至" + timeEnd);


        // isReceived 1 disables the button with the unclick background; any other value keeps it
        // clickable.
        if (scoreTaskInfo.getIsReceived() == 1) {
            operateButton.setText("已领取");
            operateButton.setBackground(getResources().getDrawable(R.drawable.score_task_unclick_bg));
            operateButton.setEnabled(false);
        } else {
            operateButton.setText("领取");
            operateButton.setBackground(getResources().getDrawable(R.drawable.new_game_attention_bg));
            operateButton.setEnabled(true);
        }
        // The listener is set in both branches, but a disabled button receives no clicks.
        operateButton.setOnClickListener(new GameTaskCashClickListener(this, scoreTaskInfo));
        initWebView(scoreTaskInfo.getDescribeUrl());
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder data, int queryType) {
        super.onRequestSuccessOnUI(data, queryType);
        switch (queryType) {
            // 408 carries a ScoreTaskCashInfo, which updateTaskView applies to the button or turns
            // into a dialog.
            case 408:
                ScoreTaskCashInfo scoreTaskCashInfo = (ScoreTaskCashInfo) data.getData();
                updateTaskView(scoreTaskCashInfo);
                break;
            case 410:
                ScoreTaskInfo scoreTaskInfo = (ScoreTaskInfo) data.getData();
                try {
                    // Status 1 shows the task; any other value toasts and closes the screen. A null
                    // payload lands in the catch, which reports a load failure.
                    if (scoreTaskInfo.getStatus() == 1) {
                        updateView(scoreTaskInfo);
                    } else {
                        UiUtils.showToast(this, "游戏任务已下架");
                        finish();
                    }
                } catch (Exception e) {
                    UiUtils.showToast(this, "加载失败，请重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse failureResponse, int queryType) {
        super.onRequestFailureOnUI(failureResponse, queryType);
        switch (queryType) {
            case 410:
                // After the toast, control falls into default, which only breaks.
                UiUtils.showToast(this, "加载失败，请重试");
            default:
                break;
        }
    }

    private void updateTaskView(ScoreTaskCashInfo scoreTaskCashInfo) {

        if (scoreTaskCashInfo == null) return;

        //游戏任务
        if (scoreTaskCashInfo.getMissionType() == 3 && scoreTaskCashInfo.getDetailType() == 1) {

            // taskState 1 toasts the amount, e.g. 50 gives 恭喜领取了50积分, and locks the button the way
            // updateView does for claimed tasks; any other state opens the dialog.
            if (scoreTaskCashInfo.getTaskState() == 1) {
                UiUtils.showToast(this, "恭喜领取了" + scoreTaskCashInfo.getScoreAmount() + "积分");
                operateButton.setText("已领取");
                operateButton.setBackground(getResources().getDrawable(R.drawable.score_task_unclick_bg));
                operateButton.setEnabled(false);
            } else {
                showFinishTaskDialog(scoreTaskCashInfo);
            }

        }
    }

    private void showFinishTaskDialog(final ScoreTaskCashInfo endTaskInfo) {
        // The game info supplies the package ID, so without it no dialog appears.
        if (endTaskInfo == null || endTaskInfo.getGameInfo() == null) return;

        // Installation is checked against the game's bundle ID when the dialog is about to open,
        // not when the screen loads.
        boolean isApkInstall = ApkInstaller.isAppInstalled(endTaskInfo.getGameInfo().getGameBundleId());
        showDialog(isApkInstall, endTaskInfo);
    }

    private void showDialog(boolean isApkInstall, final ScoreTaskCashInfo endTaskInfo) {
        // The title, tip and positive-button text all follow the same installed flag: a launch
        // prompt if installed, an install prompt otherwise.
        CharSequence installTitle = isApkInstall ? "任务未完成" : "游戏未安装";
        CharSequence tip = isApkInstall ? "赶快启动游戏，完成任务领取奖励哦" : "奖励丰富,赶快安装游戏,完成任务哦";
        //如果是游戏登录任务需要显示游戏登录天数
        String installTitleText = isApkInstall ? "启动游戏" : "安装游戏";
        // With gameMissionType 1 and the game installed, the title shows the login days, e.g.
        // loginDays 3 gives 游戏登录3天; without the game it stays 游戏未安装.
        if (endTaskInfo.getGameMissionType() == 1 && isApkInstall) {
            installTitle = "游戏登录" + endTaskInfo.getLoginDays() + "天";
        }
        // The positive listener receives the installed flag and the task info along with this
        // activity; cancel gets only the activity.
        DialogBuilder3.create((FragmentActivity) this, installTitle, tip)
                .setNegativeButton("取消", new GameTaskDetailClickListener(this))
                .setPositiveButton(installTitleText, new GameTaskDetailDialogListener(this, isApkInstall, endTaskInfo))
                .setGravity(Gravity.CENTER).show();
    }
}
