/*
 * Adapts the library's SurfaceViewRenderer to IViewRenderer, so code wanting that interface can
 * place it in a layout.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.twebrtc.SurfaceViewRenderer;

/** The SurfaceView renderer as the SDK's IViewRenderer. */
public class SurfaceViewRendererEx extends SurfaceViewRenderer implements IViewRenderer {
    /**
     * Both constructors only forward to the superclass.
     */
    public SurfaceViewRendererEx(Context context) {
        super(context);
    }

    public SurfaceViewRendererEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this same object, because the renderer is itself the View.
     */
    @Override
    public View get() {
        return this;
    }
}
