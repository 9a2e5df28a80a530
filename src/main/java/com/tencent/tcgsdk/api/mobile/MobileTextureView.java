/*
 * Supplies a TextureView-backed renderer to the generic mobile game view. Touch handling and SDK
 * wiring all come from MobileView, and this class only chooses which renderer RendererFactory
 * builds.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tcgsdk.api.TextureViewRendererEx;

import unnamed.RendererFactory;

public class MobileTextureView extends MobileView<TextureViewRendererEx> {
    public MobileTextureView(Context context) {
        super(context);
    }

    public MobileTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TextureViewRendererEx onCreateViewRenderer(Context context) {
        // The base view calls this hook to get its renderer, so this override is the only place
        // the texture-view type is chosen.
        return RendererFactory.createTextureViewRenderer(context);
    }
}
