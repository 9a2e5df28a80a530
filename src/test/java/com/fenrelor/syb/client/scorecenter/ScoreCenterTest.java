package com.fenrelor.syb.client.scorecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.CateAreaTestBase;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.trade.service.UploadImageService;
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
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())); // the title shows at once, the toast with the server's answer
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

    /** T3, T4, T5: the new-user, daily and game task lists (402, 403, 404); a finished daily task (407) and a finished game task (408) are claimed from their rows. */
    @Test
    public void taskLists() throws Exception {
        login("inviter"); // another user than the detail's claim (the server is shared by the class's tests)
        open(a -> nav().toScoreCenterActivity(a));
        waitForText("每日登录 (1/1)");
        rowButton("每日登录").performClick();
        waitFor(() -> "已领取".equals(((android.widget.TextView) rowButton("每日登录")).getText().toString()));
        assertEquals("已领取", ((android.widget.TextView) rowButton("每日登录")).getText().toString());
        assertEquals("恭喜领取了10分", ShadowToast.getTextOfLatestToast());
        driver.tap("游戏任务");
        waitForText("试玩星辰战纪 (1/1)");
        // a finished game task is claimed from its row (408)
        rowButton("试玩星辰战纪").performClick();
        waitFor(() -> "已领取".equals(((android.widget.TextView) rowButton("试玩星辰战纪")).getText().toString()));
        assertEquals("已领取", ((android.widget.TextView) rowButton("试玩星辰战纪")).getText().toString());
        assertEquals("恭喜领取了30积分", ShadowToast.getTextOfLatestToast());
        driver.tap("新手任务");
        waitForText("下载一款游戏 (0/1)");
        // 去完成 of a new-user task opens its screen: a download, the home's games
        rowButton("下载一款游戏").performClick();
        assertEquals(com.fenrelor.syb.client.home.HomeActivity.class.getName(), started().getComponent().getClassName());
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
        open(a -> nav().toGameTaskDetailActivity(a, 0, true));
        waitForText("试玩星辰战纪");
        assertTrue(shows("奖励: +30"));
        driver.tap("领取");
        waitForText("已领取");
        assertEquals("恭喜领取了30积分", ShadowToast.getTextOfLatestToast());
        open(a -> nav().toGameTaskDetailActivity(a, 0, true));
        waitForText("试玩星辰战纪");
        android.widget.TextView claimed = driver.current.findViewById(R.id.tv_task_operate);
        assertTrue(shows("已领取") && !claimed.isEnabled());
        // 已领取 reads on the claimed button's #F5F5F5
        assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(claimed.getCurrentTextColor(), 0xFFF5F5F5) >= 4.5);

        // the unfinished task's detail, opened from 积分中心: one dialog, and none on 积分中心 after 取消 and back
        android.app.Activity center = open(a -> nav().toScoreCenterActivity(a));
        driver.tap("游戏任务");
        waitForText("登录幻想三国");
        tapRow("登录幻想三国");
        waitForText("奖励: +40");
        driver.tap("领取");
        waitForText("游戏未安装");
        assertTrue(shows("安装游戏"));
        driver.tap("取消");
        driver.current.finish();
        driver.current = center;
        AppDriver.idle();
        assertTrue(shows("游戏任务") && !shows("游戏未安装"));
    }

    /** Opens picture task 1 and joins it (412): its button turns "上传图片". */
    private void joinPictureTask() throws Exception {
        open(a -> nav().toGameTaskDetailFragment(a, 1, true));
        waitForText("参加活动");
        waitForText("星辰战纪");
        driver.tap("参加活动");
        waitForText("上传图片");
    }

    /** T8: a picture task, behind the login gate, with its game (411, 301); joining it (412) is refused on an emulator. */
    @Test
    public void pictureTask() throws Exception {
        nav().toGameTaskDetailFragment(host, 1, true);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        login("tester");
        ShadowBuild.setFingerprint("generic/sdk/generic:9/x");
        open(a -> nav().toGameTaskDetailFragment(a, 1, true));
        waitForText("星辰战纪");
        driver.tap("参加活动");
        waitForText("模拟器上无法进行此操作");
        assertTrue(shows("参加活动"));
        ShadowBuild.setFingerprint("robolectric");
        joinPictureTask();
        assertTrue(shows("0人已完成"));
        assertEquals("成功参加活动", ShadowToast.getTextOfLatestToast());
    }

    /**
     * T9: without a child account of the game the upload is refused; with one, the picked screenshot goes to the
     * upload service, which gets its upload token from the server (tokenforapp), uploads the watermarked copy to the
     * host the token names and submits it (413): the upload screen closes and the task waits for review.
     */
    @Test
    public void uploadTaskPictures() throws Exception {
        login("nophone");
        joinPictureTask();
        driver.tap("上传图片");
        waitFor(() -> !"成功参加活动".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没体验过游戏，无法上传图片哦", ShadowToast.getTextOfLatestToast());

        login("tester");
        android.app.Activity task = pictureChosenToUpload();
        assertTrue(shows("上传图片")); // the screen's title
        android.widget.GridView tiles = driver.current.findViewById(R.id.list_img);
        assertTrue(tiles.getChildAt(0).getRight() <= tiles.getChildAt(1).getLeft()); // the picture beside the + tile, not under it
        assertTrue(driver.tap("上传"));
        android.content.Intent service = org.robolectric.Shadows.shadowOf(driver.current).getNextStartedService();
        UploadImageService worker = org.robolectric.Robolectric.buildIntentService(UploadImageService.class, service).create().get();
        Thread t = new Thread(() -> worker.onHandleIntent(service)); // a worker thread, as the IntentService runs it
        t.start();
        android.app.Activity uploadScreen = driver.current;
        waitFor(uploadScreen::isFinishing);
        t.join(5000);
        assertEquals("待审核", ((android.widget.TextView) task.findViewById(R.id.btn_task)).getText().toString());
        open(a -> nav().toGameTaskDetailFragment(a, 1, true));
        waitForText("待审核");
        assertTrue(!driver.current.findViewById(R.id.btn_task).isEnabled());
    }

    /** T9: an upload tapped without a network is refused, and once the network is back the next tap uploads. */
    @Test
    public void uploadRefusedOfflineWorksOnceOnline() throws Exception {
        // the notifier keeps its receiver in a static across screens: start from none, as a fresh process does
        unnamed.TradePublishNotifier.unregister(AppDriver.context());
        login("tester");
        pictureChosenToUpload();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) driver.current.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(driver.tap("上传"));
        assertEquals(driver.current.getString(R.string.tip_no_net), ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(driver.current).getNextStartedService());
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        assertTrue(driver.tap("上传"));
        assertTrue(org.robolectric.Shadows.shadowOf(driver.current).getNextStartedService() != null);
        unnamed.TradePublishNotifier.unregister(AppDriver.context());
    }

    /** The picture task joined, its upload screen open and a picture chosen: returns the task's screen. */
    private android.app.Activity pictureChosenToUpload() throws Exception {
        joinPictureTask();
        android.app.Activity task = driver.current;
        driver.tap("上传图片");
        waitFor(() -> movedOn(task));
        waitForText("tester_1");
        java.io.File shot = java.io.File.createTempFile("shot", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(600, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", shot);
        GameTaskUploadFragment upload = (GameTaskUploadFragment) ((NormalActivity) driver.current).getSupportFragmentManager().getFragments().get(0);
        upload.onActivityResult(188, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.parse(shot.getPath())));
        AppDriver.runFor(300);
        return task;
    }

    /** Starts what the screen started once an answer came in: true when a new screen shows. */
    private boolean movedOn(android.app.Activity from) {
        try {
            return driver.follow() != from;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
