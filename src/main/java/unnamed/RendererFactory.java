package unnamed;

import android.content.Context;

import com.tencent.tcgsdk.api.SurfaceViewRendererEx;
import com.tencent.tcgsdk.api.TextureViewRendererEx;

/** Builds the renderer views the game views draw the remote stream into. */
public final class RendererFactory {
    private RendererFactory() {
    }

    public static SurfaceViewRendererEx createSurfaceViewRenderer(Context context) {
        return new SurfaceViewRendererEx(context);
    }

    public static TextureViewRendererEx createTextureViewRenderer(Context context) {
        return new TextureViewRendererEx(context);
    }
}
