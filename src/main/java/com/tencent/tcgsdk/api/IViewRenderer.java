/*
 * A video sink that is also backed by an Android View. get returns that view, init binds it to an
 * EGL context and renderer events, and release frees it.
 */
package com.tencent.tcgsdk.api;

import android.view.View;
import android.view.ViewGroup;

import org.twebrtc.EglBase;
import org.twebrtc.EglRenderer;
import org.twebrtc.RendererCommon;
import org.twebrtc.VideoSink;

public interface IViewRenderer extends VideoSink {
    View get();

    void init(EglBase.Context context, RendererCommon.RendererEvents rendererEvents);

    void release();

    void setFocusable(boolean focusable);

    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    void setScaleType(EglRenderer.ScaleType scaleType);

    void setScalingType(RendererCommon.ScalingType scalingType);
}
