package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * M24's download tab. A class of its own: the download manager keeps the first test's application, whose data
 * directory the FileProvider of a later test would not know when the finished download is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGamesDownloadTest extends AccountTestBase {
    @Test
    public void pausedDownloadIsListedInMyGames() throws Exception {
        login();
        // a phone with 4 GB free
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        unnamed.DownloadManager2 games = unnamed.ServiceLocator.get(unnamed.DownloadManager2.class);
        // as a game list that showed the game keeps it, then its download button
        games.addGameInfo(unnamed.JsonParser2.getInstance().fromJson(new org.json.JSONObject(MyScreensTest.get("/game/getgame?gameId=1")).getJSONObject("data").toString(), com.fenrelor.syb.model.GameInfo.class));
        games.downloadGame(1, false, new unnamed.ResultCallback5(host) {
            @Override
            public void onResult(int code, String msg, Object... objs) {
            }
        });
        waitFor(() -> games.getDownloadInfo(1) != null);
        games.pauseDownloadGame(1);
        open(a -> nav().toGameHistory(a));
        assertEquals("a paused download opens the download tab", 0, ((MyGameListActivity) driver.current).viewPager.getCurrentItem());
        waitForText("星辰战纪");
        assertTrue(driver.texts().toString(), shows("星辰战纪") && shows("%"));
        // a long press offers to delete the download
        View item = find(driver.current.getWindow().getDecorView(), "星辰战纪");
        while (!item.isLongClickable()) {
            item = (View) item.getParent();
        }
        item.performLongClick();
        AppDriver.idle();
        assertTrue(shows("删除"));
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppDriver.idle();
        assertFalse(driver.texts().toString(), shows("星辰战纪"));
        assertTrue(games.getDownloadInfo(1) == null || games.getDownloadInfo(1).state == 3);
    }
}
