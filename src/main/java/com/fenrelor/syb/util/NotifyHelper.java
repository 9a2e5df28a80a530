/*
 * Builds and cancels status-bar notifications for app upgrade progress and for per-game download
 * progress. Static maps keyed by the notification id, which is gameId.hashCode(), keep builders so
 * that repeated progress calls update one notification. A finished download moves from the
 * in-progress map to the finished map, and removeAllFinishedDownload later cancels everything in
 * the finished map. prepare must be called before any notify method, because intents and builders
 * use the stored context. Tapping a notification launches the activity that getBlankActivityClass
 * resolves by name.
 */
package com.fenrelor.syb.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.Logger2;

public class NotifyHelper {
    public final static String TAG = NotifyHelper.class.getSimpleName();

    public static final String ACTION_TO_DOWNLOAD = "com.fenrelor.syb.UI.download";

    /**
     * In-progress download builders, keyed by gameId.hashCode(). An entry is dropped when the
     * download is reported as no longer downloading, or when removeNotifyDownload runs.
     */
    public static Map<Integer, NotificationCompat.Builder> downloadNotificationMap = new HashMap<>();
    /**
     * Builders of finished-download notifications, under the same keys. The map is emptied only by
     * removeAllFinishedDownload.
     */
    public static Map<Integer, NotificationCompat.Builder> downloadFinishedMap = new HashMap<>();
    /**
     * Cached between upgrade calls made with isContinue true, so each progress update reuses one
     * builder.
     */
    public static NotificationCompat.Builder upgradeBuilder;

    public static Context mContextHolder;
    /**
     * Keeps only the first non-null context and ignores later calls.
     */
    public static synchronized void prepare(Context context) {
        if(mContextHolder == null && context != null) {
            mContextHolder = context;
        }
    }

    public static Class blankActivityClass = null;
    /**
     * The class is looked up once and then cached. If the lookup fails, the failure is logged and
     * null is returned; the field stays null, so the next call tries again.
     */
    public static Class getBlankActivityClass() {
        if(blankActivityClass == null) {
            try {
                blankActivityClass = Class.forName("com.fenrelor.syb.client.home.BlankActivity");
            } catch (ClassNotFoundException e) {
                Logger2.logException(TAG, e);
            }
        }
        return blankActivityClass;
    }

    /**
     * The value is passed straight to cancel as the notification id, so the hash-based ids of the
     * download and upgrade methods work here too.
     */
    public static void cancelMessageByType(int messageType) {
        NotificationManager manager = (NotificationManager) App.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            try {
                manager.cancel(messageType);
            } catch (Exception e) {
                Logger2.logError(TAG, e.getMessage());
            }
        }
    }


    public static void notifyUpgrade(String id, String filePath, String title,
                                     String content, int progress, boolean isContinue) {
        NotificationManager manager = (NotificationManager) App.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            Intent intentToDownload = new Intent();
            intentToDownload.setAction(ACTION_TO_DOWNLOAD);
            intentToDownload.setClass(mContextHolder, getBlankActivityClass());
            // The current time, truncated to int, serves as the request code. Each call therefore
            // gets its own PendingIntent instead of updating a shared one.
            int notifyId = (int) System.currentTimeMillis();
            PendingIntent pendingIntentToDownload = PendingIntent.getActivity(mContextHolder, notifyId,
                    intentToDownload, PendingIntent.FLAG_UPDATE_CURRENT);

            if(upgradeBuilder == null) {
                upgradeBuilder = new NotificationCompat.Builder(mContextHolder);
            }
            NotificationCompat.Builder builder = upgradeBuilder;
            // A final, non-continuing call uses a fresh builder and clears the cache. The next
            // progress sequence then starts from a new builder and not from the finished one.
            if(!isContinue) {
                builder = new NotificationCompat.Builder(mContextHolder);
                upgradeBuilder = null;
            }
            builder.setContentTitle(title)
                    .setSmallIcon(R.drawable.tt_icon)
                    .setDefaults(0)
                    .setContentIntent(pendingIntentToDownload)
                    .setContentText(content)
                    .setAutoCancel(!isContinue)
            ;

            if(isContinue) {
                builder.setProgress(100, progress, false);
            }
            // The id is id.hashCode(), so calls with the same id replace one notification.
            // Progress 40 followed by 60 shows a single entry.
            manager.notify(id.hashCode(), builder.getNotification());
        }
    }

    public static void removeAllFinishedDownload() {
        // With an empty map the notification service is not even looked up.
        if(downloadFinishedMap.size() > 0) {
            NotificationManager manager = (NotificationManager) App.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                Set<Integer> keys = downloadFinishedMap.keySet();
                for(Integer notifyId : keys) {
                    cancelMessageByType(notifyId);
                }
                // The map is cleared only after every key has been cancelled, and only when the
                // notification service is available.
                downloadFinishedMap.clear();
            }
        }
    }


    public static void removeNotifyDownload(String gameId) {
        NotificationManager manager = (NotificationManager) App.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The same hash as notifyDownload, so this cancels that game's notification and drops
            // its in-progress builder; the finished map is left untouched.
            int notifyId = gameId.hashCode();
            cancelMessageByType(notifyId);
            downloadNotificationMap.remove(notifyId);
        }
    }

    public static void notifyDownload(String gameId, String gameName, String content,
                               int progress, boolean isDownloading, boolean hasProgress, String ticker) {
        notifyDownload(gameId, gameName, content, progress, isDownloading, hasProgress, ACTION_TO_DOWNLOAD, ticker);
    }

    public static void notifyDownload(String gameId, String gameName, String content,
                               int progress, boolean isDownloading, boolean hasProgress, String action, String ticker) {
        NotificationManager manager = (NotificationManager) App.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            int notifyId = gameId.hashCode();
            Intent intentToDownload = new Intent();
            intentToDownload.setAction(action);
            intentToDownload.setClass(mContextHolder, getBlankActivityClass());
            // NEW_TASK and CLEAR_TOP are added to the existing flags. NEW_TASK lets the launch
            // start from a non-activity context such as mContextHolder.
            intentToDownload.setFlags(intentToDownload.getFlags()
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int notifydId = (int) System.currentTimeMillis();
            PendingIntent pendingIntentToDownload = PendingIntent.getActivity(mContextHolder, notifydId,
                    intentToDownload, PendingIntent.FLAG_UPDATE_CURRENT);

            // A reused builder keeps the fields set by earlier calls, such as a ticker, until they
            // are overwritten.
            NotificationCompat.Builder builder = downloadNotificationMap.get(notifyId);
            if(builder == null) {
                builder = new NotificationCompat.Builder(mContextHolder);
                downloadNotificationMap.put(notifyId, builder);
            }
            builder.setContentTitle(gameName)
                    .setSmallIcon(R.drawable.tt_icon)
                    .setDefaults(0)
            ;
            if(!TextUtils.isEmpty(ticker)) {
                builder.setTicker(ticker);
            }
            // In-progress notifications get text and a 0–100 progress bar, but no content intent
            // from this method.
            if(isDownloading) {
                builder.setContentText(content);
                builder.setProgress(100, progress, false);
            } else {
                // A finished download gets a fresh builder with no progress bar and a tap intent,
                // and it moves from the in-progress map to the finished map.
                downloadNotificationMap.remove(notifyId);
                builder = new NotificationCompat.Builder(mContextHolder);
                builder.setContentTitle(gameName)
                        .setSmallIcon(R.drawable.tt_icon)
                        .setDefaults(0)
                        .setContentText(content)
                        .setContentIntent(pendingIntentToDownload)
                ;
                downloadFinishedMap.put(notifyId, builder);
            }
            // hasProgress alone decides auto-cancel, on both the in-progress and the finished
            // path.
            builder.setAutoCancel(hasProgress);
            // Both paths post under the same notifyId, so the finished notification replaces the
            // progress one in place.
            manager.notify(notifyId, builder.getNotification());
        }
    }

}
