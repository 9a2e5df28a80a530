package com.tencent.tcgsdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.tencent.tcgsdk.TLog;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Decodes a Base64 encoded image (the remote cursor); null when it is not a valid image. */
    public static Bitmap string2bitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            TLog.e("BitmapUtil", "decode bitmap failed:" + e.getMessage());
            return null;
        }
    }
}
