/*
 * Runs game file downloads through DownloadHelper.start against the local test server and checks
 * how FileDownLoadRequest resumes and verifies them. setUp builds the download URL from the
 * server's URL under an https host, which the request layer's server setting routes back to that
 * server. It also initialises the app's main process and reads the expected APK bytes from disk.
 * Each test builds a GameDownloadInfo with info() and starts the transfer. It then takes the
 * FileDownLoadRequest from the downloading tasks by URL and waits on an Ended recorder for the
 * success or failure callback.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.pm.PackageInfo;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.utils.FileUtils;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game file transfers (DownloadHelper, as GameManager starts them) through FileDownLoadRequest. */
@RunWith(RobolectricTestRunner.class)
public class FileDownLoadRequestTest {

    /** Records how a transfer ended. */
    static final class Ended implements DownloadHelper.DownloadCallback {
        /**
         * Volatile because the callbacks can set these on a thread other than the one running
         * await and the asserts.
         */
        volatile GameDownloadInfo success;
        volatile Integer failureCode;

        @Override
        public void onDownloadSuccess(GameDownloadInfo downloadInfo, PackageInfo packageInfo) {
            success = downloadInfo;
        }

        @Override
        public void onDownloadFailure(String downloadUrl, int errorCode, String errorMessage, String tips) {
            failureCode = errorCode;
        }

        @Override
        public void onDownloadProgress(String downloadUrl, float percent, int speedPerSecond, long total) {
        }

        @Override
        public void onRestartDownload(GameDownloadInfo newDownloadInfo) {
        }

        /**
         * Up to 150 rounds of AppDriver.runFor(100), about 15 s; on timeout it returns quietly
         * with both fields null, and the asserts report the failure.
         */
        void await() throws InterruptedException {
            for (int i = 0; i < 150 && success == null && failureCode == null; i++) {
                AppDriver.runFor(100);
            }
        }
    }

    byte[] apk;
    String url;

    @Before
    public void setUp() throws Exception {
        url = AppDriver.server().url().replace("http://127.0.0.1", "https://dl.gamehub.example") + "/files/game-1.apk";
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        apk = Files.readAllBytes(Paths.get("stubs/files/game-1.apk"));
    }

    GameDownloadInfo info(String md5) {
        GameDownloadInfo info = new GameDownloadInfo();
        info.downloadUrl = url;
        // Different checksums give different file names, so the two tests never share a save path
        // or its temporary file.
        info.fileName = "game-1-" + md5.hashCode() + ".apk";
        info.fileMd5 = md5;
        // Removes any file left at the save path, so each test starts with only what it writes
        // itself.
        new File(DownloadHelper.savePathOf(info)).delete();
        return info;
    }

    @Test
    public void resumesWithRangeAndChecksMd5() throws Exception {
        // The expected MD5 as 32 hex digits; %032x restores leading zeros that BigInteger's value
        // would drop.
        GameDownloadInfo info = info(String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(apk))));
        File save = new File(DownloadHelper.savePathOf(info));
        save.getParentFile().mkdirs();
        // a transfer broken off after 1000 bytes
        Files.write(Paths.get(FileUtils.createTmpFilePath(save.getPath())), Arrays.copyOf(apk, 1000));

        Ended ended = new Ended();
        DownloadHelper.start(info, ended);
        // Taken right after start, while the transfer is listed under its URL, so its status and
        // length can be read once it ends.
        FileDownLoadRequest request = DownloadHelper.getDownloadingTasks().get(url);
        ended.await();

        assertNotNull("download did not succeed: " + ended.failureCode, ended.success);
        // 206 because the temporary file already held 1000 bytes and only the rest was asked for;
        // the length and the saved file still cover the whole APK.
        assertEquals(206, request.getStatusCode());
        assertEquals(apk.length, request.getContentLength());
        assertArrayEquals(apk, Files.readAllBytes(save.toPath()));
        assertEquals(save.getAbsolutePath(), info.localFilePath);
    }

    @Test
    public void md5MismatchFailsAndKeepsNoFile() throws Exception {
        GameDownloadInfo info = info("00000000000000000000000000000000");
        Ended ended = new Ended();
        DownloadHelper.start(info, ended);
        FileDownLoadRequest request = DownloadHelper.getDownloadingTasks().get(url);
        ended.await();

        assertEquals(Integer.valueOf(-100603), ended.failureCode);
        // 200: with no temporary file the whole file was fetched; the mismatch is found after the
        // transfer, and no file is left at the save path.
        assertEquals(200, request.getStatusCode());
        assertFalse(new File(DownloadHelper.savePathOf(info)).exists());
    }
}
