package com.fenrelor.syb.client.scorecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.CateAreaTestBase;
import com.fenrelor.syb.client.myself.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreCenterTest extends CateAreaTestBase {
    /** T1, T2: the credit center shows the sign-in header (401) and the task tabs; signing in adds 5 credits once (406). */
    @Test
    public void creditCenterAndDailySignIn() throws Exception {
        login("tester");
        open(a -> nav().toScoreCenterActivity(a));
        waitForText("点击签到领积分");
        assertTrue(shows("新手任务") && shows("每日任务") && shows("游戏任务"));
        driver.current.findViewById(R.id.register_btn).performClick();
        waitForText("已签到");
        assertEquals("+5", ShadowToast.getTextOfLatestToast());
    }

    /** T1, T2 gates: a guest is asked to log in; without a bound phone the sign-in asks to bind; on an emulator it is refused. */
    @Test
    public void signInGates() throws Exception {
        open(a -> nav().toScoreCenterActivity(a));
        waitForText("积分中心");
        AppDriver.runFor(500);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login("nophone");
        open(a -> nav().toScoreCenterActivity(a));
        waitForText("点击签到领积分");
        driver.current.findViewById(R.id.register_btn).performClick();
        waitForText("去绑定");
        assertTrue(shows("点击签到领积分"));

        ShadowBuild.setFingerprint("generic/sdk/generic:9/x");
        open(a -> nav().toScoreCenterActivity(a));
        waitForText("点击签到领积分");
        driver.current.findViewById(R.id.register_btn).performClick();
        waitForText("知道了");
        assertTrue(shows("点击签到领积分"));
    }

    /** The button of the task row that shows the text. */
    private android.view.View rowButton(String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        driver.current.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return ((android.view.View) found.get(0).getParent()).findViewById(R.id.task_operate);
    }

    /** T3, T4, T5: the new-user, daily and game task lists (402, 403, 404); a finished daily task is claimed from its row (407). */
    @Test
    public void taskLists() throws Exception {
        login("tester");
        open(a -> nav().toScoreCenterActivity(a));
        waitForText("每日登录 (1/1)");
        rowButton("每日登录").performClick();
        waitFor(() -> "已领取".equals(((android.widget.TextView) rowButton("每日登录")).getText().toString()));
        assertEquals("已领取", ((android.widget.TextView) rowButton("每日登录")).getText().toString());
        assertEquals("恭喜领取了10分", ShadowToast.getTextOfLatestToast());
        driver.tap("游戏任务");
        waitForText("试玩星辰战纪 (1/1)");
        driver.tap("新手任务");
        waitForText("下载一款游戏 (0/1)");
    }

    /** T6: my tasks ("查看奖励"), behind the login gate. */
    @Test
    public void myTasks() throws Exception {
        nav().toGameTaskActivity(host);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        login("tester");
        open(a -> nav().toGameTaskActivity(a));
        waitForText("我的任务");
    }

    /** T7: a game task's detail (410); its claim (408) grants 30 credits once and the button stays "已领取"; an unfinished task offers the game. */
    @Test
    public void gameTaskDetailAndClaim() throws Exception {
        login("tester");
        open(a -> nav().toGameTaskDetailActivity(a, 3, true));
        waitForText("试玩星辰战纪");
        assertTrue(shows("奖励: +30"));
        driver.tap("领取");
        waitForText("已领取");
        assertEquals("恭喜领取了30积分", ShadowToast.getTextOfLatestToast());
        open(a -> nav().toGameTaskDetailActivity(a, 3, true));
        waitForText("试玩星辰战纪");
        assertTrue(shows("已领取") && !driver.current.findViewById(R.id.tv_task_operate).isEnabled());

        open(a -> nav().toGameTaskDetailActivity(a, 4, true));
        waitForText("登录幻想三国");
        driver.tap("领取");
        waitForText("游戏未安装");
        assertTrue(shows("安装游戏"));
    }

    /** T8: a picture task, behind the login gate, with its game (411, 301); joining it (412). */
    @Test
    public void pictureTask() throws Exception {
        nav().toGameTaskDetailFragment(host, 1, true);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        login("tester");
        open(a -> nav().toGameTaskDetailFragment(a, 1, true));
        waitForText("参加活动");
        waitForText("0人已完成");
        waitForText("星辰战纪");
        driver.tap("参加活动");
        waitForText("上传图片");
        assertEquals("成功参加活动", ShadowToast.getTextOfLatestToast());
    }

    /** T9: the screenshot upload of a joined picture task is refused to a user who has not played the game. */
    @Test
    public void uploadTaskPictures() throws Exception {
        login("tester");
        open(a -> nav().toGameTaskDetailFragment(a, 1, true));
        waitForText("参加活动");
        waitForText("0人已完成");
        waitForText("星辰战纪");
        driver.tap("参加活动");
        waitForText("上传图片");
        waitFor(() -> "成功参加活动".equals(ShadowToast.getTextOfLatestToast()));
        driver.tap("上传图片");
        waitFor(() -> !"成功参加活动".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没体验过游戏，无法上传图片哦", ShadowToast.getTextOfLatestToast());
    }
}
