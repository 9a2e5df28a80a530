/*
 * Abstract layout that hosts a renderer view created by a subclass, shows connection events and
 * periodic stats in an optional debug overlay, and resizes the renderer to the remote desktop's
 * size. A subclass supplies the renderer through onCreateViewRenderer, which runs inside the
 * constructor. onDesktopUpdated stores the remote rectangle and, when its size changes, calls
 * updateSurfaceViewLayout. That method runs calculateLocalRect to fill mLocalWidth and
 * mLocalHeight for the current mScaleType, then applies matching layout params and a renderer
 * scale type. Debug text is written only after setupDebugView has created the overlay and only
 * while it is visible. release removes and nulls the renderer, and the delayed layout task checks
 * for that.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.internal.StatusBarView;

import java.util.Locale;

import org.twebrtc.EglRenderer;
import org.twebrtc.RendererCommon;

/**
 * T is the concrete renderer type returned by onCreateViewRenderer. The listener interfaces let an
 * instance be registered directly for reconnect, stats and connection callbacks.
 */
public abstract class SimpleGameView<T extends IViewRenderer> extends RelativeLayout implements
        IReconnectListener, IStatsListener, ITcgListener {
    public static final String TAG = "SimpleGameView";

    /**
     * Null until setupDebugView runs. Every debug write checks for null and for visibility, so
     * stats and status text are silently dropped before setup.
     */
    public StatusBarView mDebugView;

    /**
     * Only the requested state. The effective state from enableDebugView() also turns on when
     * TLog.enableDebugViewFromAdb() is true.
     */
    public boolean mEnableDebugView = false;
    /**
     * Used only for the renderer's first layout. init adds CENTER_IN_PARENT to it, and later
     * layouts replace it with fresh params.
     */
    public RelativeLayout.LayoutParams mMatchParentLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    public int mRemoteLeft; // 远程桌面的左坐标
    public int mRemoteTop; // 远程桌面的上坐标
    /**
     * The remote width and height stay zero until onDesktopUpdated runs. While either is zero,
     * updateSurfaceViewLayout logs and returns without touching the layout.
     */
    public int mRemoteWidth; // 远程桌面的宽
    public int mRemoteHeight; // 远程桌面的高
    /**
     * Written only by calculateLocalRect, in pixels. In ASPECT_CROP mode one side can be larger
     * than this view.
     */
    public int mLocalWidth = 0; // 当前surfaceView的宽
    public int mLocalHeight = 0; // 当前surfaceView的高
    /**
     * Null after release(). getViewRenderer then returns null, and the delayed task in
     * onDesktopUpdated stops early.
     */
    public T mViewRenderer;
    /**
     * Changing this field directly does not relayout. setScaleType changes it and relayouts in one
     * step.
     */
    public ScaleType mScaleType = ScaleType.ASPECT_FIT;


    public SimpleGameView(Context context) {
        this(context, null);
    }

    public SimpleGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs while the superclass part of a subclass is being constructed, before any subclass
        // field initializers have run.
        init(context);
    }

    private void init(Context context) {
        // The result is dereferenced on the next line, so a null return throws during
        // construction. The initial aspect-fit and scale-fill settings apply until a remote size
        // arrives.
        mViewRenderer = onCreateViewRenderer(context);
        mViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_FILL);
        mMatchParentLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewRenderer.setLayoutParams(mMatchParentLp);
        mViewRenderer.setFocusable(false);
        // The view returned by get() is added as a child of this layout. setupDebugView adds the
        // overlay after it, which places the overlay on top.
        addView(mViewRenderer.get());
    }

    /**
     * Called exactly once per instance, from the constructor, so implementations must not read
     * their own instance fields. It must return a non-null renderer.
     */
    public abstract T onCreateViewRenderer(Context context);

    public IViewRenderer getViewRenderer() {
        return mViewRenderer;
    }

    @Override
    public void onInitSuccess(String clientSession) {

    }

    @Override
    public void onInitFailure(int errorCode) {
        // The connection callbacks below only report status in the overlay's top text.
        // setDebugTextTop drops that text while the overlay is missing or hidden.
        setDebugTextTop("init failure:" + errorCode);
    }

    @Override
    public void onReconnecting(int times) {
        setDebugTextTop("reconnecting:" + times);
    }

    @Override
    public void onConnectionSuccess() {
        setDebugTextTop("conn ok");
    }

    @Override
    public void onConnectionTimeout() {
        setDebugTextTop("conn timeout");
    }

    @Override
    public void onConnectionFailure(int errorCode, String errorMsg) {
        setDebugTextTop("conn failure:" + errorMsg);
    }

    /**
     * 接收到Agent的PerfValue后的回调
     *
     * @param perfValue 远程应用主机状态值
     */
    @Override
    public void onStats(PerfValue perfValue, String version, String region, String serverIp) {
        // version, region and serverIp are shown as the client version, the Region line and the
        // ServerIp line.
        updateDebug(perfValue, version, region, serverIp);
    }

    @Override
    public void onDrawFirstFrame() {

    }

    /**
     * Empty hook for subclasses. It is called only from the delayed path in onDesktopUpdated,
     * after the layout update, and not when the layout was updated immediately.
     */
    public void updatedAccordingRemoteDesktop() {

    }

    /**
     * Rebuilds the whole overlay text from one snapshot each time and replaces the right-hand
     * text. It does nothing while the overlay is missing or hidden.
     */
    private void updateDebug(PerfValue spv, String sdkVersion, String remoteName, String remoteIP) {
        if (mDebugView == null) {
            return;
        }
        if (mDebugView.getVisibility() != VISIBLE) {
            return;
        }
        StatusBarView view = mDebugView;
        StringBuilder builder = new StringBuilder();
        // Freeze durations use Locale.ENGLISH so the decimal separator is always a dot, and %.1f
        // rounds 2.46 to "2.5". The ServerIp and Region lines are left out when their value is
        // empty.
        builder.append(StatusBarView.timeFormat.format(System.currentTimeMillis())).append("\n")
                .append("Client Version: v").append(sdkVersion).append("\n")
                .append("Server Version: ").append(spv.others.get("ServerVersion")).append("\n")
                .append("RequestID: ").append(spv.others.get("RequestID")).append("\n")
                .append("Played: ").append(StatusBarView.formatTime(spv.playTime)).append("\n")
                .append("Received/Decode/Drop: ").append(spv.framesReceived).append("/")
                .append(spv.framesDecoded).append("/").append(spv.framesDropped).append("\n")
                .append("LoadCost/1stRender: ").append(spv.loadCostTime).append("ms/")
                .append(spv.firstFrameRenderDelay).append("ms\n")
                .append("1stAudioPacket/1stVideoPacket: ").append(spv.firstAudioPacketReceived).append("ms/").append(spv.firstVideoPacketReceived).append("ms\n")
                .append("FreezeCnt/FreezeDuration/FreezeLast10s: ")
                .append(spv.freezeCount).append("/")
                .append(String.format(Locale.ENGLISH, "%.1f", spv.totalFreezesDuration)).append("/")
                .append(String.format(Locale.ENGLISH, "%.1f", spv.freezeDuringLast10s)).append("\n")
                .append("Stun Ping(request/response): ").append(spv.stunPingRequest).append("/").append(spv.stunPingResponse).append("\n")
                .append(TextUtils.isEmpty(remoteIP) ? "" : "ServerIp: " + remoteIP + "\n")
                .append("InstanceType: ").append(spv.others.get("InstanceType")).append("\n")
                .append(!TextUtils.isEmpty(remoteName) ? "Region: " + remoteName + "\n" : "")
                .append("Resolution:").append(spv.frameWidth).append("x").append(spv.frameHeight).append("\n")
                .append("FPS: ").append(spv.fps).append("\n")
                .append("JitterBuffer: ").append(spv.googJitterBufferMs).append("ms\n")
                .append("RTT: ").append(spv.rtt).append("ms\n")
                .append("Ack cost: ").append(spv.ackCost).append("ms\n")
                .append("Target Delay: ").append(spv.googTargetDelayMs).append("ms\n")
                .append("Current Delay: ").append(spv.googCurrentDelayMs).append("ms\n")
                .append("PacketRecved/PacketLost: ").append(spv.packetsRecved).append("/").append(spv.packetsLost).append("\n")
                .append("NACK: ").append(spv.nackCount).append("\n")
                .append("VideoBitrate: ").append(view.decimalFormat.format(spv.videoBitrate / 1024.0)).append("Mbit/s\n")
                .append("CpuUsage: ").append(spv.cpu).append("%\n")
                .append("GpuUsage: ").append(spv.gpu);

        // The bitrate line divides by 1024.0 before decimalFormat is applied, so a videoBitrate of
        // 2048 is formatted from 2.0.
        view.rightView.setText(builder.toString());
    }

    /**
     * 是否开启性能统计页面, 默认是不开启的
     *
     * @param enable 是否显示
     */
    public void enableDebugView(boolean enable) {
        TLog.d(TAG, "enableDebugView:" + enable);
        // When no overlay exists yet, only the flag changes, and setupDebugView applies it later.
        // Passing false leaves the overlay visible if the adb switch is on.
        mEnableDebugView = enable;
        if (mDebugView != null) {
            mDebugView.setVisibility(enableDebugView() ? VISIBLE : INVISIBLE);
        }
    }

    public boolean enableDebugView() {
        // Either source turns the overlay on, and only both being off hides it.
        return mEnableDebugView || TLog.enableDebugViewFromAdb();
    }

    /**
     * 构造DebugView
     */
    public void setupDebugView() {
        // Each call creates and adds a new overlay and replaces the reference. Calling it twice
        // leaves the earlier overlay in the layout.
        mDebugView = new StatusBarView(getContext());
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mDebugView.setLayoutParams(llp);
        mDebugView.setVisibility(enableDebugView() ? VISIBLE : INVISIBLE);
        mDebugView.setFocusable(false);
        addView(mDebugView);
    }

    public void setDebugTextTop(String topText) {
        // Text sent while the overlay is missing or hidden is discarded, not queued.
        if (mDebugView != null && mDebugView.getVisibility() == VISIBLE) {
            mDebugView.setTopText(topText);
        }
    }

    /**
     * Stores the new remote rectangle. The conditional assignments end the same as plain
     * assignment. Only a change in width or height triggers a relayout, and a pure move of left or
     * top is just recorded. If this view has not been measured yet (zero size), the relayout is
     * retried once 300 ms later.
     */
    public void onDesktopUpdated(int left, int top, int width, int height) {
        int oldLeft = mRemoteLeft;
        int oldTop = mRemoteTop;
        int oldWidth = mRemoteWidth;
        int oldHeight = mRemoteHeight;

        if (left != oldLeft) {
            mRemoteLeft = left;
        }
        if (top != oldTop) {
            mRemoteTop = top;
        }
        if (mRemoteWidth != width) {
            mRemoteWidth = width;
        }
        if (mRemoteHeight != height) {
            mRemoteHeight = height;
        }

        if (oldWidth != mRemoteWidth || oldHeight != mRemoteHeight) {
            if (getWidth() != 0 && getHeight() != 0) {
                updateSurfaceViewLayout();
            } else {
                TLog.w(TAG, "rect[" + getWidth() + "," + getHeight() + "]!! update SurfaceView later");
                // The delayed task does not re-check this view's size. If it is still zero,
                // calculateLocalRect falls back to the display metrics. The renderer null check
                // covers a release() that happened during the delay.
                postDelayed(() -> {
                    if (mViewRenderer == null) {
                        return;
                    }
                    updateSurfaceViewLayout();
                    updatedAccordingRemoteDesktop();
                }, 300);
            }
        }

        final String tmp_old = "old desktop:[" + oldLeft + "," + oldTop + "," + oldWidth + "," + oldHeight + "]";
        TLog.d(TAG, tmp_old);
        final String tmp_new = "new desktop:[" + mRemoteLeft + "," + mRemoteTop + "," + mRemoteWidth + "," + mRemoteHeight + "]";
        TLog.d(TAG, tmp_new);
    }

    public void updateSurfaceViewLayout() {
        // 视图的宽高
        int surfaceWidth;
        int surfaceHeight;

        // This guard also keeps calculateLocalRect from dividing by zero.
        if (mRemoteWidth == 0 || mRemoteHeight == 0) {
            TLog.w(TAG, "mRemoteWidth:" + mRemoteWidth + " mRemoteHeight:" + mRemoteHeight);
            return;
        }

        // 计算view的宽高
        calculateLocalRect(mRemoteWidth, mRemoteHeight);
        surfaceWidth = mLocalWidth;
        surfaceHeight = mLocalHeight;

        TLog.d(TAG, "update surface " + mScaleType + ",local[" + mLocalWidth + "," +
                mLocalHeight + "] remote[" + mRemoteWidth + "," + mRemoteHeight + "] parent[" +
                getWidth() + "," + getHeight() + "]");


        LayoutParams lp;
        switch (mScaleType) {
            // ASPECT_FILL sizes the renderer from this view's own width and height, not from
            // mLocal, so the display-metrics fallback does not apply here.
            case ASPECT_FILL:
                // 拉伸模式下，layoutparam使用整个父视图
                lp = new LayoutParams(getWidth(), getHeight());
                lp.addRule(CENTER_IN_PARENT);
                mViewRenderer.setLayoutParams(lp);
                break;
            case ASPECT_FIT:
            // FIT and CROP use the computed size, centred. In CROP mode one side is larger than
            // this view and extends past it equally on both edges.
            case ASPECT_CROP:
                // 计算LayoutParams
                lp = new LayoutParams(surfaceWidth, surfaceHeight);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                mViewRenderer.setLayoutParams(lp);
                break;
            default:
                break;

        }

        // Sets how frames are drawn inside the renderer. FIT already gives the view the remote
        // aspect ratio and FILL stretches on purpose, so both draw with SCALE_FILL. CROP uses
        // SCALE_CROP.
        switch (mScaleType) {
            case ASPECT_FILL:
            case ASPECT_FIT:
                mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_FILL);
                break;
            case ASPECT_CROP:
                mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_CROP);
                break;
            default:
                break;
        }
    }

    /**
     * Computes the renderer size in pixels from this view's size and the remote size. Example with
     * a 2400x1080 view and a 1920x1080 remote: the factors are 1.25 and 1.0. FIT gives 1920x1080
     * and CROP gives 2400x1350. Integer division truncates every result.
     */
    private void calculateLocalRect(int remoteWidth, int remoteHeight) {
        int orientation = getContext().getResources().getConfiguration().orientation;

        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            // An unmeasured view falls back to the full display size, which may include areas this
            // view will not cover.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            TLog.e(TAG, "GameView width:" + w + ",height:" + h + " is incorrect! Use DisplayMetrics width:" + dm.widthPixels + ",height:" + dm.heightPixels);
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        TLog.d(TAG, "calculate orientation " + orientation + " remote[" + remoteWidth + "," + remoteHeight + "]");
        // Makes the long side match the current orientation: w is at least h in landscape, and h
        // is at least w otherwise. This corrects sizes that still reflect the previous rotation.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (h > w) {
                int tmp = h;
                h = w;
                w = tmp;
            }
        } else {
            if (h < w) {
                int tmp = h;
                h = w;
                w = tmp;
            }
        }

        double widthFactor = w * 1.0 / remoteWidth;
        double heightFactor = h * 1.0 / remoteHeight;

        switch (mScaleType) {
            case ASPECT_FIT:
                // FIT matches the limiting side, which is the one with the smaller factor, and
                // derives the other side from the remote aspect ratio, so the whole frame stays
                // visible.
                if (widthFactor >= heightFactor) {
                    mLocalHeight = h;
                    mLocalWidth = remoteWidth * h / remoteHeight;
                    TLog.d(TAG, "rateX>=rateY use->" + widthFactor + " " + heightFactor);
                } else {
                    mLocalWidth = w;
                    mLocalHeight = remoteHeight * w / remoteWidth;
                    TLog.d(TAG, "rateX<rateY use->" + widthFactor + " " + heightFactor);
                }
                break;
            case ASPECT_FILL:
                mLocalHeight = h;
                mLocalWidth = w;
                break;
            case ASPECT_CROP:
                // CROP matches the side with the larger factor, so the frame covers the view and
                // the other side spills over.
                if (widthFactor >= heightFactor) {
                    mLocalWidth = w;
                    mLocalHeight = w * remoteHeight / remoteWidth;
                    TLog.d(TAG, "rateX>=rateY use->" + widthFactor + " " + heightFactor);
                } else {
                    mLocalHeight = h;
                    mLocalWidth = h * remoteWidth / remoteHeight;
                    TLog.d(TAG, "rateX<rateY use->" + widthFactor + " " + heightFactor);
                }
                break;
            default:
                break;
        }
    }

    public void setScaleType(ScaleType scaleType) {
        TLog.d(TAG, "set scale type:" + scaleType);
        // Setting the same mode again neither logs a layout nor relayouts. A new mode relayouts at
        // once, or is only stored if the remote size is still unknown.
        if (scaleType == mScaleType) {
            return;
        }
        mScaleType = scaleType;
        updateSurfaceViewLayout();
    }

    /**
     * 当你的容器将要销毁的时候, 应该调用此方法，释放容器相关资源
     */
    public void release() {
        // Removes the renderer view before releasing the renderer, then clears the field. A second
        // call does nothing.
        if (mViewRenderer != null) {
            TLog.i(TAG, "release " + mViewRenderer);
            removeView(mViewRenderer.get());
            mViewRenderer.release();
            mViewRenderer = null;
        }
    }
}
