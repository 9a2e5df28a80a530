/*
 * Saves cursor bitmaps as PNG files on a background thread. The constructor starts a looper
 * thread. Once that thread's looper is ready, it creates a handler that writes the Bitmap in each
 * message's obj into a "cursors" folder under the app's external files directory.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CursorDumper {

    public HandlerThread thread;
    /**
     * Stays null until onLooperPrepared runs on the new thread, so senders must wait for it to be
     * set. Each message must carry a Bitmap in obj and uses what as the file-name prefix.
     */
    public Handler handler;
    public Context context;

    public CursorDumper(Context c) {
        thread = new HandlerThread("CursorDumperThread") {

            @Override
            public final void onLooperPrepared() {
                super.onLooperPrepared();
                handler = new Handler(getLooper()) {
                    @Override
                    public final void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        Bitmap bmp = (Bitmap)msg.obj;
                        // The folder is created on first use if it does not exist.
                        String cursorsDir = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "cursors";
                        File dir = new File(cursorsDir);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        FileOutputStream outputStream = null;
                        try {
                            // The name is what plus whole epoch seconds: what 3 at 12345678 ms
                            // gives 3_12345.png. A second message with the same what in the same
                            // second writes to the same file.
                            outputStream = new FileOutputStream(new File(dir.getAbsolutePath() + File.separator + msg.what + "_" +
                                    (System.currentTimeMillis() / 1000 ) + ".png"));
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
            }
        };
        // Assigned before start, so it is already set when the handler first reads it.
        context = c;
        thread.start();
    }
}
