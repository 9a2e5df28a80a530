/*
 * Supplies a SurfaceView-backed renderer to the generic mobile game view. Touch handling and SDK
 * wiring all come from MobileView, and this class only chooses which renderer RendererFactory
 * builds.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tcgsdk.api.SurfaceViewRendererEx;

import unnamed.RendererFactory;

public class MobileSurfaceView extends MobileView<SurfaceViewRendererEx> {
    public MobileSurfaceView(Context context) {
        super(context);
    }

    public MobileSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SurfaceViewRendererEx onCreateViewRenderer(Context context) {
        // The base view calls this hook to get its renderer, so this override is the only place
        // the surface-view type is chosen.
        return RendererFactory.createSurfaceViewRenderer(context);
    }
}
