/*
 * Shows the remaining cloud game time and the tasks that earn more of it, with links to home, the
 * wallet and the time history. onCreate binds the views and then fires two requests through the
 * DownloadManager2 service. Their answers arrive in onRequestSuccessOnUI, told apart by request
 * code: 812 carries the task list, and 810 carries the remaining time as a string of seconds. Each
 * navigation link also logs an analytics event under the same page name, and the image button and
 * its word both open an explanation dialog.
 */
package com.fenrelor.syb.client.myself.cloudgame;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;
import com.fenrelor.syb.model.CGTimeTaskInfo;
import com.fenrelor.syb.model.CGTimeTaskList;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.List;

import unnamed.DialogBuilder3;
import unnamed.DownloadManager2;
import unnamed.LogFacade;
import unnamed.ServiceLocator;
import unnamed.TimeUtil;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;

public class CGTimeActivity extends TextTitleBarWithTStyleActivity implements View.OnClickListener {

    /**
     * These views are bound in initView and must be set before any request answer arrives, because
     * the success handler writes into them.
     */
    public TextView remainTimeView;
    public TextView toHomeView;
    public TextView toWalletView;
    public TextView historyView;
    public TextView taskGameTitleView;
    public TextView taskGameContentView;
    public TextView taskRechargeContentView;
    public TextView taskRechargeTitleView;
    public ImageView dialogImageView;

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        titleBar.setTitleText("云游戏时长");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    public void initView() {
        remainTimeView = findViewById(R.id.tv_remain_time);
        toHomeView = findViewById(R.id.tv_to_home);
        toWalletView = findViewById(R.id.tv_to_wallet);
        historyView = findViewById(R.id.tv_to_cg_time_history);
        taskGameTitleView = findViewById(R.id.tv_task_game_title);
        taskGameContentView = findViewById(R.id.tv_task_game_content);
        taskRechargeTitleView = findViewById(R.id.tv_task_recharge_title);
        taskRechargeContentView = findViewById(R.id.tv_task_recharge_content);
        dialogImageView = findViewById(R.id.img_cg_time_dialog);
        // 时长明细添加下划线
        historyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        toHomeView.setOnClickListener(this);
        toWalletView.setOnClickListener(this);
        historyView.setOnClickListener(this);
        dialogImageView.setOnClickListener(this);
        // the explanation button's word taps as the button
        findViewById(R.id.cg_time_dialog_word).setOnClickListener(v -> dialogImageView.performClick());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_home:
                toHome();
                break;
            case R.id.tv_to_wallet:
                toWallet();
                break;
            case R.id.tv_to_cg_time_history:
                toCGTimeHistory();
                break;
            case R.id.img_cg_time_dialog:
                // Builds a dialog with the title and the explanatory string resource, a positive
                // acknowledge button, and a negative button with empty text, neither having a
                // listener.
                DialogBuilder3.create((FragmentActivity) this, (CharSequence) "云游戏时长说明",
                        (CharSequence) getString(R.string.cg_time_dialog)).
                        setNegativeButton("", (DialogInterface.OnClickListener) null).
                        setPositiveButton("我知道了", (DialogInterface.OnClickListener) null).show();
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.compatTopStatusBar();
        setContentView(R.layout.activity_cg_time);
        // initView runs before requestDes, so the fields that the answers write into are already
        // bound.
        initView();
        requestDes();
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder result, int requestCode) {
        super.onRequestSuccessOnUI(result, requestCode);
        switch (requestCode) {
            case 812:
                // The payload is cast straight to CGTimeTaskList; any other payload type throws
                // ClassCastException.
                CGTimeTaskList cgTimeTaskList = (CGTimeTaskList) result.getData();
                List<CGTimeTaskInfo> taskList = cgTimeTaskList.getTaskList();
                if (taskList != null) {
                    // i counts from 1, so each title is numbered by its position in the list. For
                    // example, a task with id 2 in first place shows as "1.<title>". Tasks with
                    // ids other than 1 or 2 are not displayed but still use up a number.
                    for (int i = 1; i <= taskList.size(); i++) {
                        CGTimeTaskInfo info = taskList.get(i - 1);
                        if (info.getId() == 1) {
                            taskGameTitleView.setText(i + "." + info.getTitle());
                            taskGameContentView.setText(info.getContent());
                        } else if (info.getId() == 2) {
                            taskRechargeTitleView.setText(i + "." + info.getTitle());
                            taskRechargeContentView.setText(info.getContent());
                        }
                    }
                }
                break;
            case 810:
                String time = (String) result.getData();
                // Integer.valueOf throws NumberFormatException when the payload is not a decimal
                // number.
                int t = Integer.valueOf(time);  // 秒
                // formatDuration is given milliseconds, so the seconds are scaled: "90" becomes
                // 90000.
                remainTimeView.setText(TimeUtil.formatDuration(t * 1000));
                break;
        }
    }

    public void requestDes() {
        // Each request's answer comes back through onRequestSuccessOnUI under its own request
        // code.
        ServiceLocator.get(DownloadManager2.class).requestCGTaskDes();
        ServiceLocator.get(DownloadManager2.class).requestCGRemainTime();
    }

    public void toCGTimeHistory() {
        NavigationUtil.getInstance().toCGTimeHistory(this);
        // The analytics event is logged after navigation is started, and the same pattern is used
        // by the two methods below.
        LogFacade.logEvent("YunGame_TimeDetail_Page", "YunGame_TimeDetail_Time_Details_Click");
    }

    public void toHome() {
        NavigationUtil.getInstance().toHome(this, 0);
        LogFacade.logEvent("YunGame_TimeDetail_Page", "YunGame_TimeDetail_Go_Download_Click");
    }

    public void toWallet() {
        NavigationUtil.getInstance().toWallet(this);
        LogFacade.logEvent("YunGame_TimeDetail_Page", "YunGame_TimeDetail_Go_Charge_Click");
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
