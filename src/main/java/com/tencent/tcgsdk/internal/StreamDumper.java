/*
 * Prepares a tcg_streams folder under the app's external files directory when stream dumping is
 * turned on; otherwise dumpDir stays null.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;

import com.tencent.tcgsdk.util.SystemUtil;

import java.io.File;

public final class StreamDumper {

    public String dumpDir;

    public StreamDumper(Context context) {
        if (StreamDumper.isStreamDumpEnabled()) {
            File dir = context.getExternalFilesDir(null);
            dumpDir = dir.getAbsolutePath() + File.separator + "tcg_streams";
            File f = new File(dumpDir);
            if (!f.exists()) {
                f.mkdir();
            }
        }
    }

    public static boolean isStreamDumpEnabled() {
        // Enabled only when the system property log.tag.dump-stream equals true, ignoring case;
        // unset counts as off.
        return "true".equalsIgnoreCase(SystemUtil.getSysProperty("log.tag.dump-stream", ""));
    }
}
