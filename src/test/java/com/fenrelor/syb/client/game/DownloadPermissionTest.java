/*
 * Starts a game download from the detail page with storage mounted but the storage permission not
 * yet granted. The first attempt is denied at the system prompt, and no download record may exist
 * for game 1. The second attempt is granted, after which the start toast appears and a record
 * exists. answerPrompt plays the system's part: it takes the permission request that the activity
 * started for a result, and answers it with the same result for every name.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import unnamed.DownloadManager2;
import unnamed.ServiceLocator;

/** A game's download asks for the storage permission first (DownloadPermissionListener). */
@RunWith(RobolectricTestRunner.class)
public class DownloadPermissionTest {
    @Test
    public void downloadWaitsForTheStoragePermission() throws Exception {
        // Storage is mounted and has room registered, so the storage state can't be what stops the
        // download in the denied case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        AppDriver d = GameScreens.open(a -> NavigationUtil.getInstance().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "星辰战纪"));
        DownloadProgressBtn button = d.current.findViewById(com.fenrelor.ttwj.R.id.download_game);
        button.performContainerClick();
        AppDriver.runFor(500);
        // not granted: a dialog says why, on 确认 the system is asked; denied (-1), the user is told, nothing downloads
        assertTrue(d.texts().contains("请先授权存储权限"));
        assertTrue(d.tap("确认"));
        // answerPrompt returns the names the page asked for; the write-storage permission must be
        // among them.
        assertTrue(Arrays.asList(answerPrompt(d.current, PackageManager.PERMISSION_DENIED)).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals("请先授权存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(ServiceLocator.get(DownloadManager2.class).getDownloadInfo(1));
        // granted at the prompt: the download starts
        button.performContainerClick();
        AppDriver.runFor(500);
        assertTrue(d.texts().toString(), d.tap("确认"));
        answerPrompt(d.current, PackageManager.PERMISSION_GRANTED);
        for (int i = 0; i < 20 && !"已开始下载".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.runFor(200);
        }
        assertEquals("已开始下载", ShadowToast.getTextOfLatestToast());
        assertTrue(ServiceLocator.get(DownloadManager2.class).getDownloadInfo(1) != null);
        // the download ends in the installer (after the system's permission screen), which needs the test's
        // package manager: wait for it
        android.content.Intent next = null;
        // At most 50 rounds of 200 ms, 10 s in all, ending early at the first started intent whose
        // action is ACTION_VIEW.
        for (int i = 0; i < 50 && (next == null || !android.content.Intent.ACTION_VIEW.equals(next.getAction())); i++) {
            AppDriver.runFor(200);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Answers the system's permission prompt with the given result for each permission asked; returns those asked. */
    static String[] answerPrompt(Activity activity, int result) {
        // The permission request reaches the test as the next activity started for a result,
        // carrying the asked names in the platform's extra.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One result per name, each the same: asking for two permissions with PERMISSION_DENIED
        // (-1) gives {-1, -1}.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Only a grant is written into the application's permission state, so a later check sees
        // it; a denial leaves the state as it was.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // The answer carries the names and results extras, the same two that the system's own
        // answer to a permission request holds.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return names;
    }
}
