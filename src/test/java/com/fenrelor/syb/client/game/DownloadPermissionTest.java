package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.DownloadProgressBtn;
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
        ShadowActivity.PermissionsRequest asked = shadowOf(d.current).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        d.current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1, -1});
        assertEquals("请先授权存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(ServiceLocator.get(DownloadManager2.class).getDownloadInfo(1));
        // granted: the same tap starts the download
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        button.performContainerClick();
        for (int i = 0; i < 20 && !"已开始下载".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.runFor(200);
        }
        assertEquals("已开始下载", ShadowToast.getTextOfLatestToast());
        assertTrue(ServiceLocator.get(DownloadManager2.class).getDownloadInfo(1) != null);
    }
}
