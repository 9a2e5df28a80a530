/*
 * Follows one game through download, install and launch, using the detail page's download button
 * at each step. The test grants storage permission up front and waits for the download to finish.
 * It then checks the installer intent, plays the system installer through the shadow package
 * manager, and sends the added and removed package broadcasts. Each broadcast is followed by run
 * time, so that the app's receivers update the button and the download record before the asserts.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import unnamed.DownloadManager2;
import unnamed.ServiceLocator;

/**
 * The detail page's download button: download, install through the system installer, open; the package
 * broadcasts keep the game's state. Its own class: the managers keep the application of the first test of a JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailDownloadTest {
    @Test
    public void downloadInstallAndOpenFromTheButton() throws Exception { // D2
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with 4 GB free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        // Granting both storage permissions first keeps the permission dialog out of this flow, so
        // the start tip is the only toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver d = GameScreens.open(a -> NavigationUtil.getInstance().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "星辰战纪"));
        DownloadProgressBtn button = d.current.findViewById(com.fenrelor.ttwj.R.id.download_game);
        button.performContainerClick();
        // At most 50 rounds of 200 ms, 10 s in all, stopping once getState() returns 1, the state
        // in which the next line expects the button to read 安装.
        for (int i = 0; i < 50 && button.getState() != 1; i++) {
            AppDriver.runFor(200);
        }
        assertTrue(d.texts().contains("安装"));
        assertTrue(button.progress > 0); // the progress was shown on the button on the way
        assertEquals(1, ShadowToast.shownToastCount()); // the start tip, no storage warning
        assertEquals("已开始下载", ShadowToast.getTextOfLatestToast());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed to the installer as a content URI under this app's file provider
        // authority, not as a file path.
        assertEquals("com.fenrelor.syb.fileprovider", install.getData().getAuthority());
        // the system installer installs the downloaded package and tells the apps
        PackageInfo apk = AppDriver.context().getPackageManager().getPackageArchiveInfo(
                ServiceLocator.get(DownloadManager2.class).getDownloadInfo(1).localFilePath, 0);
        assertEquals("com.example.game.star", apk.packageName);
        ComponentName main = new ComponentName(apk.packageName, apk.packageName + ".MainActivity");
        ShadowPackageManager pm = shadowOf(AppDriver.context().getPackageManager());
        // Installing the package and giving MainActivity a MAIN/LAUNCHER filter lets a launch
        // intent for the package resolve to it when the button is clicked.
        pm.installPackage(apk);
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        AppDriver.context().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + apk.packageName)));
        AppDriver.runFor(300);
        // On the added broadcast the app removes the downloaded package and says so in a toast.
        assertEquals("星辰战纪安装包已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(d.texts().contains("打开"));
        button.performContainerClick();
        assertEquals(main, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        // removed again: the game's download record goes
        AppDriver.context().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + apk.packageName)));
        AppDriver.runFor(300);
        assertNull(ServiceLocator.get(DownloadManager2.class).getDownloadInfo(1));
    }
}
