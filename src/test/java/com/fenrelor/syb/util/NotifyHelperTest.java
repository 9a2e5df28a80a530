/*
 * Drives one game download to its end and checks the notification it raises. The test first
 * fetches game 1's detail through DownloadManager2, grants the storage permissions and fakes
 * mounted external storage with free space, then starts DownloadHelper.download from a throwaway
 * activity. It waits for a notification that carries a content intent and checks its title. It
 * then fires that intent and checks that the activity started is BlankActivity with NotifyHelper's
 * download action.
 */
package com.fenrelor.syb.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.client.myself.AccountTestBase;
import com.fenrelor.syb.model.GameDetailInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.DownloadHelper;
import unnamed.DownloadManager2;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;

/**
 * NotifyHelper's download notification and its tap. A class of its own: the download managers keep the
 * first test's application, whose data directory the FileProvider of a later test would not know.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyHelperTest extends AccountTestBase {

    @Test
    public void aFinishedDownloadIsNotifiedAndItsTapOpensTheApp() throws Exception {
        Object[] detail = {null};
        ServiceLocator.get(DownloadManager2.class).requestGameDetailInfo(1, new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... objs) {
                // The payload when there is one, else the message, so a failed lookup still ends
                // the wait; the cast in the download call then fails with a ClassCastException
                // instead of a timeout.
                detail[0] = objs.length > 0 ? objs[0] : msg;
            }
        });
        waitFor(() -> detail[0] != null);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // a phone with 4 GB free
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        DownloadHelper.download(Robolectric.buildActivity(FragmentActivity.class).setup().get(), (GameDetailInfo) detail[0]);
        NotificationManager manager = (NotificationManager) AppDriver.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications without a content intent are passed over; the one raised for the finished
        // download is told apart by having one.
        waitFor(() -> shadowOf(manager).getAllNotifications().stream().anyMatch(n -> n.contentIntent != null));
        Notification done = shadowOf(manager).getAllNotifications().stream().filter(n -> n.contentIntent != null).findFirst().get();
        assertTrue(done.extras.getString(Notification.EXTRA_TITLE).startsWith("星辰战纪"));
        done.contentIntent.send();
        // Reads the intent that the PendingIntent started from the shadow application's queue; if
        // the tap started nothing it is null and the next line fails with a NullPointerException.
        Intent tap = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BlankActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(NotifyHelper.ACTION_TO_DOWNLOAD, tap.getAction());
    }
}
