/*
 * Renders incoming WebRTC video frames into a SurfaceViewRenderer placed in a caller-supplied
 * FrameLayout, and sizes that view to fit the screen while keeping the video's aspect ratio.
 * createRenderView posts the renderer setup to the container's UI thread. onFrame then tracks each
 * frame's rotated size. When that size changes, it sends a "loadedmetadata" JSON string to the
 * listener and posts reshapeWindow, which computes the display rectangle that getDisplayRect
 * reports. destroy detaches and releases the renderer, and the container is held only weakly.
 */
package com.tencent.tcgsdk;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import org.json.JSONObject;
import org.twebrtc.EglBase;
import org.twebrtc.RendererCommon;
import org.twebrtc.SurfaceViewRenderer;
import org.twebrtc.VideoFrame;
import org.twebrtc.VideoSink;

/**
 * Video sink that renders to a UI surface.
 */
public class TcgVideoSink implements VideoSink{
    public static final String TAG = "TcgVideoSink";
    /**
     * Receives the JSON string that onFrame builds each time the rotated video size changes.
     */
    protected interface MetaDataListener
    {
        void OnMetaData(String metaData);
    }

    /**
     * Weak so the sink does not keep the layout alive; destroy clears it when the container still
     * exists.
     */
    public WeakReference<FrameLayout> mContainer;
    public SurfaceViewRenderer mRenderView;

    public MetaDataListener mMetaDataListener;

    /**
     * Last rotated frame size seen; starting at 0 makes the first frame with a nonzero size count
     * as a change.
     */
    public int mVideoWidth = 0;
    public int mVideoHeight = 0;
    /**
     * Display rectangle in pixels, written only by reshapeWindow and 0 until it first runs.
     */
    public int mDisplayWidth = 0;
    public int mDisplayHeight = 0;
    public int mDisplayLeft = 0;
    public int mDisplayTop = 0;


    /**
     * The renderer is created here but not initialised or attached; createRenderView does both
     * later.
     */
    public TcgVideoSink(Context context) {
        mRenderView = new SurfaceViewRenderer(context);
    }

    public void createRenderView(final FrameLayout container, final int index, final EglBase egl) {
        try {
            mContainer = new WeakReference<FrameLayout>(container);
            // The method returns before the renderer is initialised or added, because that work
            // runs later on the container's message queue.
            mContainer.get().post(new Runnable() {
                // XXX: run on UI thread
                @Override
                public void run() {
                    // Rechecked because the weak reference can be cleared between posting and
                    // running.
                    if (mContainer.get() != null) {
                        // Shares the caller's EGL context so the renderer draws with it.
                        mRenderView.init(egl.getEglBaseContext(), null);
                        mRenderView.setEnableHardwareScaler(true);
                        mRenderView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                        // index sets the child position, and FrameLayout draws later children on
                        // top.
                        mContainer.get().addView(mRenderView, index);
                    }
                }
            });
        } catch (Exception e) {
            TLog.w(TAG, "createRenderView raise exception:", e.getMessage());
        }
    }

    public void destroy() {
        try {
            // The view is removed before release so the container no longer holds a released
            // surface.
            if (mContainer != null && mContainer.get() != null) {
                mContainer.get().removeView(mRenderView);
                mContainer = null;
            }

            if (mRenderView != null) {
                mRenderView.release();
                mRenderView = null;
            }
        }
        catch (Exception e){
            TLog.w(TAG, "destroy raise exception:", e.getMessage());
        }
    }

    /**
     * Returns the rectangle from the last reshapeWindow as JSON with left, top, width and height
     * (all 0 before it runs), or null if building fails.
     */
    public String getDisplayRect(){
        try {
            JSONObject result = new JSONObject();
            result.put("left", mDisplayLeft);
            result.put("top", mDisplayTop);
            result.put("width", mDisplayWidth);
            result.put("height", mDisplayHeight);
            return result.toString();
        }
        catch (Exception e){
            TLog.w(TAG, "getDisplayRect raise exception:", e.getMessage());
            return null;
        }
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        try {
            // Rotated dimensions are compared, so a frame rotation alone also counts as a size
            // change.
            if(mVideoWidth != videoFrame.getRotatedWidth() || mVideoHeight != videoFrame.getRotatedHeight()) {
                mVideoWidth = videoFrame.getRotatedWidth();
                mVideoHeight = videoFrame.getRotatedHeight();
                TLog.d(TAG, "video size has changed", Integer.toString(mVideoWidth), Integer.toString(mVideoHeight));
                // Produces {"target":{"offsetWidth":w,"offsetHeight":h},"type":"loadedmetadata"},
                // shaped like an HTML media event.
                JSONObject param = new JSONObject();
                JSONObject target = new JSONObject();
                target.put("offsetWidth", mVideoWidth);
                target.put("offsetHeight", mVideoHeight);
                param.put("target", target);
                param.put("type", "loadedmetadata");

                if (mMetaDataListener != null) {
                    mMetaDataListener.OnMetaData(param.toString());
                }
                // Layout is changed on the UI thread, after the posted view setup has run.
                FrameLayout container = mContainer != null ? mContainer.get() : null;
                if (container != null) {
                    // Layout params must change on the UI thread, while onFrame runs on whatever
                    // thread delivers frames.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            reshapeWindow();
                        }
                    });
                }
            }

            // Every frame is forwarded, whether or not its size changed.
            mRenderView.onFrame(videoFrame);
        }
        catch (Exception e){
            TLog.w(TAG, "onFrame raise exception:", e.getMessage());
        }
    }

    /**
     * Scales the video to the largest size that fits the screen by using the smaller of the two
     * scale factors, then centres it along the other axis.
     */
    public void reshapeWindow() {
        try {
            DisplayMetrics metrics = mContainer.get().getResources().getDisplayMetrics();
            int screenW = metrics.widthPixels;
            int screenH = metrics.heightPixels;
            int vw = mVideoWidth;
            int vh = mVideoHeight;
            double rateX = screenW * 1.0 / vw;
            double rateY = screenH * 1.0 / vh;
            // Height-limited case. For a 2340x1080 screen and 1280x720 video, rateX 1.83 >= rateY
            // 1.5, so the result is height 1080, width 1080*1280/720 = 1920, and left
            // (2340-1920)/2 = 210.
            if (rateX >= rateY) {
                mDisplayHeight = screenH;
                // Integer division rounds the computed side down.
                mDisplayWidth = mDisplayHeight * vw / vh;
                mDisplayLeft = (screenW - mDisplayWidth) / 2;
                mDisplayTop = 0;
                TLog.d(TAG, "rateX>=rateY reshapeWindow use->" + rateX + " " + rateY);
            } else {
                mDisplayWidth = screenW;
                mDisplayHeight = mDisplayWidth * vh / vw;
                mDisplayLeft = 0;
                mDisplayTop = (screenH - mDisplayHeight) / 2;
                TLog.d(TAG, "rateX<rateY reshapeWindow use->" + rateX + " " + rateY);
            }

            TLog.d(TAG, "reshapeWindow->w:" + mDisplayWidth + ",h:" + mDisplayHeight
                    + ",l:" + mDisplayLeft + ",t:" + mDisplayTop);

            // The cast relies on the view having been added to a FrameLayout, which gives it
            // FrameLayout.LayoutParams.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRenderView.getLayoutParams();
            // Margins place the view's top-left corner, and the right and bottom margins stay 0.
            params.setMargins(mDisplayLeft, mDisplayTop, 0, 0);
            params.width = mDisplayWidth;
            params.height = mDisplayHeight;
            mRenderView.setLayoutParams(params);
        }
        catch (Exception e){
            TLog.w(TAG, "reshapeWindow raise exception:", e.getMessage());
        }
    }

    public void setMetaDataListener(MetaDataListener listener) {
        mMetaDataListener = listener;
    }
}
