/*
 * Plugs the renderer built by RendererFactory.createTextureViewRenderer into PCGameView, typed as
 * TextureViewRendererEx. The three constructors only forward their arguments to the superclass.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.RendererFactory;

public class TextureGameView extends PCGameView<TextureViewRendererEx> {

    public TextureGameView(Context context) {
        super(context);
    }

    public TextureGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public TextureViewRendererEx onCreateViewRenderer(Context context) {
        return RendererFactory.createTextureViewRenderer(context);
    }
}
