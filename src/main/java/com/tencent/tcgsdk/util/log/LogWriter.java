/*
 * Singleton logger that turns each v/d/i/w/e call into a LogData message for a dedicated
 * HandlerThread. Entries are batched in a queue and appended as text to a file under a "tcglogs"
 * directory in external or internal app storage. start must run first, because it creates the
 * thread whose looper callback creates mHandler; until then sendMsg drops entries. Entries are
 * written once 300 accumulate or when stop posts a flush message, and both paths run on the log
 * thread. Creating a new log file first prunes older ".tcglog" files down to the newest
 * LAST_RESERVED_LOG_COUNT.
 */
package com.tencent.tcgsdk.util.log;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tcgsdk.api.ILogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LogWriter implements Handler.Callback, ILogger {
    public static final String TAG = "LogWriter";
    public static final String FILE_SUFFIX = ".tcglog";
    public static final String PARENT_PATH = "tcglogs";
    public static final SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    public static final int FLUSH_THRESHOLD = 300; // 日志积聚多少条进行一次磁盘的读写操作
    public final static int MAX_UPLOAD_LINE = 2000;
    public final static int MSG_WRITE_LOG = 2;
    public final static int MSG_FLUSH_LOG = 3;
    public static boolean sWriteLogToSDCard = true; // 是否把日志写到sd卡上
    /**
     * Number of older log files kept when a new file is created; with 1, the directory ends up
     * holding the newest old file plus the new one.
     */
    public static int LAST_RESERVED_LOG_COUNT = 1;
    /**
     * Held weakly so the logger does not keep the Context alive; once it is cleared, directory
     * lookups return null and nothing is written.
     */
    public WeakReference<Context> mContext;
    public File mLogFile;
    /**
     * Entries waiting for the next file write; only the log thread adds to or clears it.
     */
    public Queue<LogData> mLogs = new ConcurrentLinkedQueue<>();
    /**
     * Text built from mLogs. It is emptied only after a successful write, so text from a failed or
     * skipped write stays and goes out ahead of the next batch.
     */
    public StringBuffer mLogsBuffer = new StringBuffer();

    public Handler mHandler;
    public HandlerThread mLogThread;
    /**
     * Header text put at the top of the next write, then reset to empty so it appears once.
     */
    public String mLogHead;

    /**
     * singleton, use getInstance()
     */
    private LogWriter() {
    }

    public static LogWriter getInstance() {
        return Holder.sInstance;
    }

    /**
     * Returns "tcglogs" under the internal files directory, creating it if absent; returns null
     * when there is no context or mkdir fails.
     */
    private File getAppParentDir() {
        File parent = null;
        if (mContext != null) {
            Context context = mContext.get();
            if (context == null) {
                Log.d(TAG, "Context is null!!");
            } else {
                String appFiles = context.getFilesDir().getAbsolutePath();
                String parentDir = appFiles + File.separator + PARENT_PATH;
                parent = new File(parentDir);
                if (!parent.exists()) {
                    if (!parent.mkdir()) {
                        parent = null;
                    }
                }
            }
        }
        return parent;
    }

    /**
     * 获取sd卡上的路径，必须要同时有读和写的权限
     */
    private File getSDCardParentDir() {
        File parent = null;
        if (mContext != null) {
            Context context = mContext.get();
            if (context == null) {
                Log.d(TAG, "Context is null!!");
            } else {
                if (!isExternalStorageWritable()) {
                    Log.d(TAG, "SdCard is not writable!!");
                } else if (!isExternalStorageReadable()) {
                    Log.d(TAG, "SdCard is not readable!!");
                } else {
                    // Uses the app-specific external files directory, so the files live under the
                    // app's own external folder.
                    File fFolder = context.getExternalFilesDir(null);
                    String parentDir = fFolder.getAbsolutePath() + File.separator + PARENT_PATH;
                    Log.d(TAG, "parentDir is " + parentDir);
                    File folder = new File(parentDir);
                    if (!folder.exists()) {
                        if (folder.mkdir()) {
                            parent = folder;
                        }
                    } else {
                        parent = folder;
                    }
                }
            }
        }
        return parent;
    }

    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }


    public static void setWriteToSdCard(boolean writeToSdCard) {
        sWriteLogToSDCard = writeToSdCard;
    }

    public void setLogHead(String logHead) {
        this.mLogHead = logHead;
    }

    /**
     * mHandler is assigned in onLooperPrepared on the new thread, so right after start returns it
     * may still be null, and log calls made in that window are dropped.
     */
    public void start(Context context) {
        this.mContext = new WeakReference<>(context);
        mLogThread = new HandlerThread("LogWriter-Thread") {
            @Override
            protected void onLooperPrepared() {
                mHandler = new Handler(mLogThread.getLooper(), LogWriter.this);
            }
        };
        mLogThread.start();
    }

    /**
     * The flush is queued behind every write message already posted, so it runs after them; the
     * thread is not quit. This requires start to have created mHandler.
     */
    public void stop() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_FLUSH_LOG));
    }

    @Override
    public void v(String tag, String msg) {
        sendMsg(tag, msg, LogData.Level.V);
    }

    @Override
    public void d(String tag, String msg) {
        sendMsg(tag, msg, LogData.Level.D);
    }

    @Override
    public void i(String tag, String msg) {
        sendMsg(tag, msg, LogData.Level.I);
    }

    @Override
    public void w(String tag, String msg) {
        sendMsg(tag, msg, LogData.Level.W);
    }

    @Override
    public void e(String tag, String msg) {
        sendMsg(tag, msg, LogData.Level.E);
    }

    /**
     * Runs on the log thread. Returning false lets Handler also run its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_WRITE_LOG:
                LogData logData = (LogData) msg.obj;
                addLog(logData);
                break;
            case MSG_FLUSH_LOG:
                Log.d(TAG, "Msg flush log");
                flushLogs();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Time and thread id are captured on the caller's thread, so the entry records when and where
     * it was logged rather than when the log thread handles it.
     */
    private void sendMsg(String tag, String message, LogData.Level level) {
        if (this.mHandler != null) {
            Message msg = mHandler.obtainMessage(MSG_WRITE_LOG);
            msg.obj = new LogData(message, System.currentTimeMillis(), level,
                    tag, Thread.currentThread().getId());
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Example: the 300th queued entry triggers a write of all 300 and then empties the queue;
     * entries 1 to 299 wait in memory until then or until a flush.
     */
    private void addLog(LogData logData) {
        this.mLogs.add(logData);
        if (mLogs.size() >= FLUSH_THRESHOLD) {
            doWriteFile();
            this.mLogs.clear(); // 清除日志
        }

    }

    /**
     * Appends to the buffer's existing contents rather than replacing them.
     */
    private void appendToLogBuffer() {
        for (LogData log : mLogs) {
            mLogsBuffer.append(log.toString());
        }
    }

    /**
     * The buffer is filled before the empty check, and the header is inserted before the file is
     * resolved, so the header lands at the top of the written text. A missing or deleted file
     * causes a new one to be created, which prunes older files.
     */
    private void doWriteFile() {
        this.appendToLogBuffer();
        if (mLogsBuffer.length() <= 0) {
            return; // no log,not print it
        }
        if (!TextUtils.isEmpty(mLogHead)) {
            mLogsBuffer.insert(0, mLogHead + "\n\n");
            mLogHead = "";
        }
        if (mLogFile == null || !mLogFile.exists()) {
            File parentDir = getParentDir();
            mLogFile = createLogFile(parentDir);
        }
        if (mLogFile == null) {
            Log.e(TAG, "create log file faile!!");
            return;
        }
        try {
            // Opens the file in append mode, so each batch is added to the end of the same file.
            BufferedWriter bw = new BufferedWriter(new FileWriter(mLogFile, true));
            try {
                bw.write(mLogsBuffer.toString());
            } finally {
                bw.close();
            }
            mLogsBuffer.setLength(0);
        } catch (Exception e) {
            Log.d(TAG, "do write file failed:" + e.toString());
        }
    }

    /**
     * Old logs are pruned before the new name is created, so the new file is never among those
     * deleted. The File is returned even when createNewFile reports false or throws; the later
     * append-mode FileWriter then tries to create it.
     */
    private File createLogFile(File parentDir) {
        File file = null;
        if(parentDir == null || !parentDir.exists()){
            Log.e(TAG,"parent dir is not exists.");
            return null;
        }

        remoteLastLogs(parentDir);

        String logName = logName();
        file = new File(parentDir, logName);
        try {
            boolean newFile = file.createNewFile();
            if (!newFile) {
                Log.w(TAG, "create file " + logName + " failed.");
            }
        } catch (IOException e) {
            Log.e(TAG, "creat log file failed:" + e.getMessage());
            Log.w(TAG, "create file " + logName + " failed.");
        }

        return file;
    }

    private File getLogFile() {
        File parentDir = getParentDir();
        if (parentDir == null) {
            return null;
        }

        File[] logs = parentDir.listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                String name = pathname.getName();
                return name.indexOf(FILE_SUFFIX) > 0;
            }
        });

        if (logs == null || logs.length == 0) {
            return null;
        }

        File lastLog = null;
        int len = logs.length;
        if (len == 1) {
            lastLog = logs[0];
        } else {
            Arrays.sort(logs);
            Log.w(TAG, "Number of Log file is " + logs.length);
            lastLog = logs[logs.length - 1];
        }

        return lastLog;
    }

    /**
     * sWriteLogToSDCard selects app-specific external storage; otherwise the internal files
     * directory is used.
     */
    private File getParentDir() {
        File parent;

        if (sWriteLogToSDCard) {
            parent = getSDCardParentDir();
        } else {
            parent = getAppParentDir();
        }
        return parent;
    }

    /**
     * Builds names of the form "<prefix>_yyyyMMdd_HHmmss.tcglog". With a fixed prefix, sorting the
     * names also sorts them by creation time to the second.
     */
    private String logName() {
        String version = "1.1.7.316";
        StringBuilder builder = new StringBuilder();
        builder.append(version).append("_");
        builder.append(mFormat.format(new Date())).append(FILE_SUFFIX);

        return builder.toString();
    }

    /**
     * Sorts the names lexically, which follows time order given the fixed prefix. With 3 files and
     * a count of 1, the first two are deleted. The result of each delete is ignored.
     */
    private void remoteLastLogs(File parentFile) {
        String[] logs = parentFile.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(FILE_SUFFIX);
            }
        });

        if (logs != null && logs.length > LAST_RESERVED_LOG_COUNT) {
            Arrays.sort(logs);
            for (int i = 0; i < logs.length - LAST_RESERVED_LOG_COUNT; i++) {
                String delLog = parentFile.getAbsolutePath() + File.separator + logs[i];
                new File(delLog).delete();
            }
        }
    }

    /**
     * Writes whatever is queued even below the threshold, then clears the queue whether or not the
     * write succeeded.
     */
    private void flushLogs() {
        doWriteFile();
        this.mLogs.clear();
    }

    /**
     * The JVM initializes Holder once, on first access from getInstance, so the instance is
     * created lazily.
     */
    static class Holder {
        public static final LogWriter sInstance = new LogWriter();
    }

}
