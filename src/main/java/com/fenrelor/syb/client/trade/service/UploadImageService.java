/*
 * Prepares and uploads proof pictures for a game task. The intent supplies a mission id, a
 * message, the selected child account and image paths; these are stored in fields so the upload
 * callback, which is given this service, can read them through the static accessors. Each image is
 * widened if needed, watermarked, halved, given rounded corners and saved to a numbered file. The
 * files are then uploaded under category code 3. Progress and failure go out on the same broadcast
 * actions as the trade publishing service.
 */
package com.fenrelor.syb.client.trade.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtil3;
import unnamed.CollectionUtil;
import unnamed.PropsService;
import unnamed.ResourceUtil;
import unnamed.ScreenConfig;
import unnamed.ServiceLocator;
import unnamed.UiUtils;
import unnamed.UploadImageResultCallback;

public class UploadImageService extends IntentService {

    public int missionId;
    public String message;
    public GameTaskChildAccountInfo account;


    public UploadImageService() {
        super(null);
    }

    //供回调类调用
    public static void access$broadcastFailure(UploadImageService service, String msg) {
        service.broadcastFailure(msg);
    }

    public static int access$getMissionId(UploadImageService service) {
        return service.missionId;
    }

    public static GameTaskChildAccountInfo access$getAccount(UploadImageService service) {
        return service.account;
    }

    public static String access$getMessage(UploadImageService service) {
        return service.message;
    }

    public static void access$broadcastProgress(UploadImageService service, String msg) {
        service.broadcastProgress(msg);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) return;

        broadcastProgress("正在提交...");
        // The mission id defaults to 0. The account arrives as a Serializable extra and is cast
        // without a check.
        missionId = intent.getIntExtra("extra_game_task_misson_id", 0);
        message = intent.getStringExtra("extra_game_task_message");
        account = (GameTaskChildAccountInfo) intent.getSerializableExtra("extra_game_task_select_account");

        ArrayList<String> pathList = intent.getStringArrayListExtra("extra_game_task_pic_list");

        // With no images nothing is uploaded and no failure is broadcast, so listeners see only
        // the progress message.
        if (!CollectionUtil.isEmpty(pathList)) {
            List<String> urls = addWatermark(pathList);
            uploadImages(urls);
        }
    }

    public final void broadcastProgress(String msg) {
        Intent intent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_progress");
        intent.putExtra("extra_msg", msg);
        sendBroadcast(intent);
    }

    public final void broadcastFailure(String msg) {
        Intent intent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_fail");
        intent.putExtra("extra_msg", msg);
        sendBroadcast(intent);
    }

    /**
     * Each output goes to water_N.jpg in the task picture directory, with N counting from 1 in
     * list order. Earlier runs' files are overwritten, and an empty list yields an empty result.
     */
    public ArrayList<String> addWatermark(List<String> pathList) {
        //打印水印
        ArrayList<String> compressUrls = new ArrayList<>();
        if (!CollectionUtil.isEmpty(pathList)) {
            // The watermark drawable is decoded once and reused as the overlay for every image.
            Bitmap bgBitmap = BitmapUtil3.getInstance().loadBitmap(getApplicationContext(), R.drawable.logo_water_bg);
            int index = 0;
            for (String url : pathList) {
                index += 1;
                String compressUrl = ScreenConfig.getScreenInfo().getTaskPicDir() + "water_" + index + ".jpg";
                Bitmap bitmap = BitmapUtil3.getInstance().loadBitmap(url);
                //图片比水印窄时先放大图片
                if (bitmap.getWidth() < bgBitmap.getWidth()) {
                    double scale = 1.3;
                    float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
                    int width = (int) (bgBitmap.getWidth() * scale);
                    int height = (int) (width * ratio);
                    bitmap = BitmapUtil3.getInstance().resize(bitmap, width, height);
                }

                // The overlay happens before halving, so the watermark ends up scaled down
                // together with the picture.
                bitmap = BitmapUtil3.getInstance().overlay(bitmap, bgBitmap);

                //压缩图片
                bitmap = BitmapUtil3.getInstance().scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                // The corner radius is 10dp on both axes, converted to pixels for the current
                // screen density.
                bitmap = BitmapUtil3.getInstance().roundCorners(bitmap, UiUtils.dipToPx(getApplicationContext(), 10.0F), UiUtils.dipToPx(getApplicationContext(), 10.0F));
                BitmapUtil3.getInstance().saveBitmap(compressUrl, bitmap);
                compressUrls.add(compressUrl);
            }
        }
        return compressUrls;
    }

    /**
     * The callback is handed exactly the paths that are uploaded.
     */
    public final void uploadImages(List<String> compressUrls) {
        //把url传进去
        ServiceLocator.getService(PropsService.class)
                .upLoadImageToQN(ResourceUtil.getContextRef().get(),
                        3, compressUrls,
                        new UploadImageResultCallback(this, null, compressUrls));
    }

}
