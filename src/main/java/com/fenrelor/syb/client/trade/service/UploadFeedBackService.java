/*
 * Sends user feedback in the background. The intent supplies text, a question type, contact
 * details, games and optional image paths. These are kept in fields so the upload callback, which
 * is given this service, can read them through the static accessors. With images, each one is
 * halved in size and saved to a numbered file, and then the batch is uploaded under category code
 * 4. Without images, the feedback is posted at once. Progress and failure use the same broadcast
 * actions as the trade publishing service.
 */
package com.fenrelor.syb.client.trade.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountApi;
import unnamed.BitmapUtil3;
import unnamed.CollectionUtil;
import unnamed.PropsService;
import unnamed.ResourceUtil;
import unnamed.ScreenConfig;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.UploadResultCallback;

public class UploadFeedBackService extends IntentService {

    public int questionType;
    public String content;
    public String contact;
    public String games;

    public UploadFeedBackService() {
        super(null);
    }

    //供回调类调用
    public static void access$broadcastFailure(UploadFeedBackService service, String msg) {
        service.broadcastFailure(msg);
    }

    public static int access$getQuestionType(UploadFeedBackService service) {
        return service.questionType;
    }

    public static String access$getContact(UploadFeedBackService service) {
        return service.contact;
    }

    public static String access$getGames(UploadFeedBackService service) {
        return service.games;
    }

    public static String access$getContent(UploadFeedBackService service) {
        return service.content;
    }

    public static void access$broadcastProgress(UploadFeedBackService service, String msg) {
        service.broadcastProgress(msg);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) return;

        // Progress is announced before any extra is read, so it goes out whatever happens in the
        // later steps.
        broadcastProgress("正在提交...");
        content = intent.getStringExtra("extra_feedback_content");
        // The question type defaults to 0 when the extra is absent; the string extras are null
        // when absent.
        questionType = intent.getIntExtra("extra_feedback_questions", 0);
        contact = intent.getStringExtra("extra_feedback_contact");
        games = intent.getStringExtra("extra_feedback_games");

        ArrayList<String> pathList = intent.getStringArrayListExtra("extra_game_task_pic_list");

        // A missing or empty image list uploads nothing: the feedback is posted at once, with no
        // picture, as FeedBackActivity posts it.
        if (!CollectionUtil.isEmpty(pathList)) {
            List<String> urls = compressImages(pathList);
            uploadImages(urls);
        } else {
            // Blank contact and games values are sent as empty strings, the image argument is an
            // empty string, and no callback is passed.
            ServiceLocator.get(AccountApi.class).postFeedback(content, questionType, StringUtils2.isBlank(contact) ? "" : contact, StringUtils2.isBlank(games) ? "" : games, "", null);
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
     * Output names depend only on position (feedback_1.jpg, feedback_2.jpg and so on), so each run
     * overwrites the files of the previous one. The result keeps input order and is empty for an
     * empty list.
     */
    public ArrayList<String> compressImages(List<String> pathList) {
        //压缩照片
        ArrayList<String> compressUrls = new ArrayList<>();
        if (!CollectionUtil.isEmpty(pathList)) {
            int index = 0;
            for (String url : pathList) {
                index += 1;
                String compressUrl = ScreenConfig.getScreenInfo().getImageDir() + "feedback_" + index + ".jpg";
                Bitmap bitmap = BitmapUtil3.getInstance().loadBitmap(url);
                // Integer division halves each side: a 1080x1920 image is saved as 540x960.
                bitmap = BitmapUtil3.getInstance().scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                BitmapUtil3.getInstance().saveBitmap(compressUrl, bitmap);
                compressUrls.add(compressUrl);
            }
        }
        return compressUrls;
    }

    /**
     * The callback receives the same compressed paths that are uploaded.
     */
    public final void uploadImages(List<String> compressUrls) {
        //把url传进去
        ServiceLocator.getService(PropsService.class)
                .upLoadImageToQN(ResourceUtil.getContextRef().get(),
                        4, compressUrls,
                        new UploadResultCallback(this, null, compressUrls));
    }

}
