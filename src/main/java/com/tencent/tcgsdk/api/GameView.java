/*
 * A game view whose renderer is a SurfaceViewRendererEx built by RendererFactory through the
 * onCreateViewRenderer override. getSurfaceRenderer hands back the inherited mViewRenderer field
 * typed as IViewRenderer.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.RendererFactory;

public class GameView extends PCGameView<SurfaceViewRendererEx> {
    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SurfaceViewRendererEx onCreateViewRenderer(Context context) {
        return RendererFactory.createSurfaceViewRenderer(context);
    }

    public IViewRenderer getSurfaceRenderer() {
        return mViewRenderer;
    }
}
