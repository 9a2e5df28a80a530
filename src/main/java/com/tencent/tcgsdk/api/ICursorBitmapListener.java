package com.tencent.tcgsdk.api;

import android.graphics.Bitmap;

/** A new remote cursor image with its hot spot. */
public interface ICursorBitmapListener {
    void onGetCursor(Bitmap bitmap, int hotSpotX, int hotSpotY);
}
