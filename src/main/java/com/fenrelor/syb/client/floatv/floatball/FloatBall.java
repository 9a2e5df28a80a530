package com.fenrelor.syb.client.floatv.floatball;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import unnamed.DelayedRunnable;
import unnamed.FloatBallListener;
import unnamed.FloatBallManager;
import unnamed.FloatScroller;
import unnamed.HideRunnable;
import unnamed.MenuAnchor;
import unnamed.VelocityHelper;
import unnamed.WindowParamsFactory;

/**
 * 悬浮球视图
 */
public class FloatBall extends FrameLayout implements FloatBallListener {
    /**
     * Window管理器
     */
    public WindowManager windowManager;
    /**
     * Window参数
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * 悬浮球菜单的容器
     */
    public MenuAnchor config;

    /**
     * 滚动计算对象
     */
    public FloatScroller scroller;
    /**
     * 速度跟踪对象
     */
    public VelocityHelper velocityTracker;

    /**
     * Touch slop
     */
    public int touchSlop;

    /**
     * Down X
     */
    public int touchDownX;
    /**
     * Down Y
     */
    public int touchDownY;

    /**
     * 上次触摸X
     */
    public int lastX;
    /**
     * 上次触摸Y
     */
    public int lastY;

    /**
     * 当前速度X
     */
    public int velocityX;
    /**
     * 当前速度Y
     */
    public int velocityY;

    /**
     * 是否在点击中
     */
    public boolean isTapping;
    /**
     * 是否需要初始化
     */
    public boolean needsInit = true;
    /**
     * 是否attached
     */
    public boolean attached = false;

    /**
     * 是否在执行吸边动画
     */
    public boolean snapping = false;

    /**
     * 是否允许半藏
     */
    public boolean allowHalfHide = false;

    /**
     * 是否重新定位悬浮球
     */
    public boolean needsReposition = false;

    /**
     * 吸边目标X
     */
    public int snapTargetX = -1;

    /**
     * 隐藏悬浮球的定时任务
     */
    public DelayedRunnable hideHandler = new HideRunnable(this);

    /**
     * 宿主, 保存屏幕尺寸和悬浮球位置
     */
    public FloatBallManager host;


    /**
     * 构造函数
     *
     * @param context context
     */
    public FloatBall(Context context, FloatBallManager host, MenuAnchor anchor) {
        // host and config must be assigned before initView, which reads config.anchor and its
        // offsets and builds the scroller around this view.
        super(context);
        this.host = host;
        this.config = anchor;
        initView(context);
    }

    // 供外部访问和修改悬浮球状态的静态方法

    public static boolean isHalfHideAllowed(FloatBall ball) {
        return ball.allowHalfHide;
    }

    public static boolean isSnapping(FloatBall ball) {
        return ball.snapping;
    }

    public static boolean isAttached(FloatBall ball) {
        return ball.attached;
    }

    public static WindowManager.LayoutParams getWindowParams(FloatBall ball) {
        return ball.layoutParams;
    }

    /**
     * Returns the value just stored, so callers can use the call as an expression.
     */
    public static boolean setSnapping(FloatBall ball, boolean snapping) {
        ball.snapping = snapping;
        return snapping;
    }

    public static void computeSnap(FloatBall ball, boolean anim, boolean force) {
        ball.computeSnap(anim, force);
    }

    /**
     * Returns the value just stored, like setSnapping.
     */
    public static int setSnapTargetX(FloatBall ball, int snapTargetX) {
        ball.snapTargetX = snapTargetX;
        return snapTargetX;
    }

    /**
     * 初始化悬浮球布局参数
     */
    public final void initLayoutParams(Context context) {
        // Must run before addToWindow, setPosition or moveBy, all of which read or write
        // layoutParams.
        this.layoutParams = WindowParamsFactory.createLayoutParams(context);
    }

    /**
     * 初始化视图
     */
    public final void initView(Context context) {
        // 添加菜单容器
        ViewGroup.LayoutParams containerLp = new ViewGroup.LayoutParams(config.offsetX, config.offsetY);
        // The anchor is sized by config.offsetX as width and config.offsetY as height, so these
        // set the ball's content size.
        addView(config.anchor, containerLp);

        // 初始化布局参数
        initLayoutParams(context);

        final ViewConfiguration vcfg = ViewConfiguration.get(context);
        // Moves that stay within this many pixels of the down point still count as a tap.
        touchSlop = vcfg.getScaledTouchSlop();

        // 创建滚动计算器
        scroller = new FloatScroller(this);

        // 创建速度跟踪器
        velocityTracker = new VelocityHelper(context);
    }

    /**
     * 添加进Window
     *
     * @param wm WindowManager
     */
    public void addToWindow(WindowManager wm) {
        this.windowManager = wm;
        // The flag keeps a second call from adding the same view again, which WindowManager
        // rejects with an exception.
        if (!attached) {
            // 添加进Window
            wm.addView(this, layoutParams);
            // 标记已添加
            attached = true;
        }
    }

    /**
     * 从Window中移除
     *
     * @param wm WindowManager
     */
    public void removeFromWindow(WindowManager wm) {
        // With windowManager cleared, later setPosition and moveBy calls change only layoutParams
        // and leave the window untouched.
        this.windowManager = null;
        if (attached) {
            // 取消隐藏定时
            cancelHide();
            // removeViewImmediate detaches synchronously. removeView may complete later.
            if (getContext() instanceof Activity) {
                // 如果是Activity，则立刻移除
                wm.removeViewImmediate(this);
            } else {
                // 移除
                wm.removeView(this);
            }
            // 清除标记
            attached = false;
            // 停止吸边
            snapping = false;
        }
    }

    /**
     * 更新坐标
     *
     * @param x x
     * @param y y
     */
    public void setPosition(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;
        // Before addToWindow, only layoutParams change. They take effect when the view is added.
        if (windowManager != null) {
            // 更新View的布局
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    /**
     * 开启隐藏定时器
     */
    public void scheduleHide() {
        // The hide runnable is queued for 3000 ms, and only while half-hide is allowed, no snap is
        // running and the view is attached.
        if (allowHalfHide && !snapping && attached) {
            // 允许半藏, 没有在吸边动画中, 并且已经显示, 才启动隐藏动画
            hideHandler.postDelayed(this, 3000);
        }
    }

    /**
     * 取消隐藏定时器
     */
    public final void cancelHide() {
        hideHandler.cancel(this);
    }

    /**
     * 吸边动画
     */
    public final void snapToNearestEdge() {
        // The edge is chosen by comparing the window x with centerW, the x at which the ball would
        // sit centred. Example: screen 1080, width 100 gives centerW 490, so x 300 goes to 0 and x
        // 600 goes to 980.
        int screenWidth = host.screenWidth;
        final int width = getWidth();
        final int halfW = width / 2;

        // Center line
        final int centerW = screenWidth / 2 - halfW;

        int x = 0;
        if (layoutParams.x < centerW) {
            // Left edge
            x = 0;
        } else {
            // Right edge
            x = screenWidth - width;
        }

        // 中止当前动画
        snapping = false;
        // Move to new position
        moveToX(true, x);
    }

    /**
     * 配置改变回调，转屏，弹出键盘
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // newConfig is null when this is reached from onWindowVisibilityChanged, and
        // host.onConfigChanged then receives null.
        super.onConfigurationChanged(newConfig);

        // 配置改变，需要重新定位
        needsReposition = true;
        // 通知Host配置改变
        host.onConfigChanged(newConfig);
        // 计算吸边位置
        computeSnap(false, false);
        // 延迟隐藏
        scheduleHide();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // After every layout, the host's stored ball position mirrors layoutParams.
        super.onLayout(changed, left, top, right, bottom);
        // 更新Host
        host.ballX = layoutParams.x;
        host.ballY = layoutParams.y;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 布局的高宽
        final int maxH = getMeasuredHeight();
        final int maxW = getMeasuredWidth();
        final int currentX = layoutParams.x;
        // A snap is treated as interrupted when x differs from its target while the scroller still
        // runs. Snapping then ends and the hide timer restarts.
        if (snapping) {
            // 如果吸边动画与当前X不一致，则停止吸边
            if (currentX != snapTargetX && !scroller.isFinished()) {
                snapping = false;
                // 同时启动隐藏定时
                scheduleHide();
            }
        }
        if (scroller.isFinished()) {
            // 滚动结束
            needsReposition = false;
        }
        // The first placement waits for a non-zero measured height. A pending reposition re-snaps
        // instead, passing the current snapping state as force.
        if ((maxH != 0 && needsInit) || needsReposition) {
            if (needsInit && maxH != 0) {
                // 首次初始化
                updateLayoutPosition(maxW, maxH);
            } else {
                // 配置改变，需要重新定位
                computeSnap(false, snapping);
            }
            // 重置标志位
            needsInit = false;
            needsReposition = false;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible reuses the configuration-change path with a null configuration.
        if (visibility == VISIBLE) {
            // 变为可见时，按配置改变重新定位
            onConfigurationChanged(null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Raw screen coordinates are used because dragging moves the whole window, so view-local
        // coordinates would shift with it.
        final int x = (int) ev.getRawX();
        final int y = (int) ev.getRawY();
        // 记录触摸速度
        velocityTracker.addMovement(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Touch down
                onTouchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                //Touch move
                onTouchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //Touch up
                onTouchUp();
                break;
        }
        // Children see the event only while the gesture is still a tap. During a drag, super is
        // skipped and false is returned.
        return isTapping && super.dispatchTouchEvent(ev);
    }

    /**
     * touch down
     *
     * @param x x
     * @param y y
     */
    public final void onTouchDown(int x, int y) {
        touchDownX = x;
        touchDownY = y;

        // lastX and lastY hold the previous event so that drags are applied as incremental deltas.
        lastX = touchDownX;
        lastY = touchDownY;

        // Set the tapping flag
        isTapping = true;
        // Cancel the half hide
        cancelHide();
    }

    /**
     * touch move
     *
     * @param x x
     * @param y y
     */
    public final void onTouchMove(int x, int y) {
        // 距离下按差值
        int dXFromDown = (x - touchDownX);
        int dYFromDown = (y - touchDownY);

        // 当前移动差值
        int dX = x - lastX;
        int dY = y - lastY;

        // Once either axis passes touchSlop, the gesture stays a drag until it ends. isTapping is
        // set true again only on the next down.
        if (Math.abs(dXFromDown) > touchSlop || Math.abs(dYFromDown) > touchSlop) {
            // 超出最小slop，则认为是滑动，拖拽
            isTapping = false;
        }

        lastX = x;
        lastY = y;
        // lastX and lastY are updated during the tap phase too. The first drag step therefore
        // moves only by the delta since the previous event, not by the whole slop distance.
        if (!isTapping) {
            // 拖拽状态，移动菜单
            moveBy(dX, dY);
        }
    }

    /**
     * touch up
     */
    public final void onTouchUp() {
        // 停止追踪速度. clear() computes the speeds the getters below read, so it must come first.
        velocityTracker.clear();
        velocityX = (int) velocityTracker.getVelocityX();
        velocityY = (int) velocityTracker.getVelocityY();
        velocityTracker.recycle();
        // A running snap takes priority over both tap and release handling.
        if (snapping) {
            // 吸边
            snapToNearestEdge();
        } else {
            // A tap stores the position in the host and calls notifyDismissed.
            if (isTapping) {
                // 单击
                saveHostPosition();
            } else {
                //放手，定位
                computeSnap(true, false);
            }
        }
        // 重置速度
        velocityX = 0;
        // Both velocities are zeroed so that computeSnap calls outside a gesture, such as after a
        // configuration change, see no fling speed.
        velocityY = 0;
    }


    /**
     * 移动位置
     *
     * @param anim animate
     * @param x    目标X
     */
    public final void moveToX(boolean anim, int x) {
        final int screenHeight = host.screenHeight;

        final int maxH = getHeight();

        final int currentX = layoutParams.x;
        final int currentY = layoutParams.y;

        // 如果超出顶部、底部，对dy进行调整
        int dy = 0;
        // dy pulls y back into the range 0 to screenHeight minus height. Example: screen height
        // 1920, height 100, y 1900 gives dy -80.
        if (currentY < 0) {
            dy = 0 - currentY;
        } else {
            // 屏幕最大Y
            final int screenMaxY = screenHeight - maxH;
            if (currentY > screenMaxY) {
                // 当前Y超出最大值
                dy = screenMaxY - currentY;
            }
        }
        // Animated moves pass dx and dy to the scroller and start the hide timer in onScrollEnd.
        // Instant moves apply at once and start it here.
        if (anim) {
            int dx = x - currentX;
            int duration;
            duration = computeAnimDuration(Math.abs(dx));
            scroller.startScroll(dx, dy, duration);
        } else {
            moveBy(x - currentX, dy);
            scheduleHide();
        }
    }

    public final int computeAnimDuration(int distance) {
        // The duration is linear at 250 ms per 800 px and truncated to int. Example: 400 px gives
        // 125 ms, and 0 px gives 0.
        float ratio = distance * 1.0F / 800.0F;
        return (int) (250.0F * ratio);
    }

    /**
     * 移动悬浮球
     *
     * @param x x
     * @param y y
     */
    public final void moveBy(int x, int y) {
        // Takes deltas, not coordinates.
        layoutParams.x+= x;
        layoutParams.y+= y;
        if (windowManager != null) {
            // 更新View布局
            windowManager.updateViewLayout(this, layoutParams);
        }
    }


    @Override
    public void onScrollUpdate(int oldX, int oldY, int newX, int newY) {
        // Only the change between successive scroller positions is added to layoutParams.
        moveBy(newX - oldX, newY - oldY);
    }

    @Override
    public void onScrollEnd() {
        // 动画结束
        scheduleHide();
    }

    /**
     * The side is picked as in snapToNearestEdge. snapTarget sets snapping, and the target is
     * recorded only then so onMeasure can detect an interrupted snap.
     */
    public final void computeSnap(boolean anim, boolean force) {
        final int screenWidth = host.screenWidth;
        final int maxW = getWidth();
        final int halfW = maxW / 2;

        // 中线
        final int centerW = screenWidth / 2 - halfW;

        // This is the speed a horizontal release must exceed to count as a fling toward an edge.
        final int minV = velocityTracker.getMinFlingVelocity();

        int x = 0;
        if (layoutParams.x < centerW) {
            // Left edge
            x = snapTarget(force, minV, velocityX, true);
        } else {
            // Right edge
            x = snapTarget(force, minV, velocityX, false);
        }

        if (snapping) {
            snapTargetX = x;
        }
        // Move to new position
        moveToX(anim, x);
    }

    /**
     * 计算吸边目标位置
     *
     * @param ignoreVelocity 是否忽略惯性X轴速度, 强制吸边
     * @param flingVelocity  判断滑动意图的最小阈值
     * @param vX             X轴速度
     * @param toLeft         是否吸附到左边
     * @return 返回目标X坐标
     */
    private int snapTarget(boolean ignoreVelocity, int flingVelocity, int vX, boolean toLeft) {
        // Sets snapping as a side effect. Without a snap, the left side still yields 0 and the
        // right side yields screenWidth minus width. Example with half-hide, width 100, screen
        // 1080: left gives -50, right gives 1030.
        final int screenWidth = host.screenWidth;
        int targetX = 0;

        // Check the velocity
        if (toLeft) {
            // 滑动意图, 速度超出阈值(flingVelocity)并且速度向左(<0)
            // 强制吸边
            boolean fl = ignoreVelocity || (Math.abs(vX) > flingVelocity && vX < 0);
            // 只有X坐标超出屏幕范围<0的情况, 才执行动画
            snapping = fl || layoutParams.x < 0;
            if (snapping) {
                // X坐标向左
                targetX = 0;
                // 检测是否允许半藏
                if (allowHalfHide) {
                    // 半藏宽度, 负数
                    targetX = -getWidth() / 2;
                }
            }
        } else {
            // 强制吸边
            boolean fl = ignoreVelocity || (Math.abs(vX) > flingVelocity && vX > 0);
            // 只有X坐标超出屏幕范围>屏幕宽，才执行动画
            snapping = fl || layoutParams.x > (screenWidth - getWidth());
            if (snapping) {
                if (allowHalfHide)
                    // 右边X坐标
                    targetX = screenWidth - getWidth() / 2;
                else
                    // 右边X坐标
                    targetX = screenWidth - getWidth();
            } else {
                // 右边X坐标
                targetX = screenWidth - getWidth();
            }
        }

        return targetX;
    }

    public final void updateLayoutPosition(int width, int height) {
        final MenuAnchor.Position position = config.position;
        // config.shown decides whether half-hide is allowed from this placement on.
        allowHalfHide = config.shown;
        int finGravity = position.getGravity();
        final int screenWidth = host.screenWidth;
        final int screenHeight = host.screenHeight;
        int maxY = screenHeight - height;

        // Gravity is tested as a bitmask. Anything without LEFT goes right, and anything with
        // neither TOP nor BOTTOM is centred vertically.
        int x;
        // 水平方向靠左或靠右
        if ((finGravity & Gravity.LEFT) == Gravity.LEFT) {
            x = 0;
        } else {
            x = screenWidth - width;
        }
        int y = 0;
        if ((finGravity & Gravity.TOP) == Gravity.TOP) {
            y = 0;
        } else {
            if ((finGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                // Bottom placement leaves four ball heights of space. Example: screen height 1920,
                // height 100 gives y 1520.
                y = screenHeight - height * 4;
            } else {
                // Y轴屏幕居中
                y = screenHeight / 2 - height / 2;
            }
        }

        final int customOffset = config.offset;
        // 重新计算y坐标
        if (customOffset != 0) {
            // The offset shifts y, and negative values move the ball up.
            y += customOffset;
        }

        // 检测Y坐标是否超出范围
        if (y < 0) {
            y = 0;
        }
        if (y > maxY) {
            y = maxY;
        }
        // 更新坐标
        setPosition(x, y);
    }

    /**
     * Unlike onLayout, this also calls notifyDismissed on the host.
     */
    public final void saveHostPosition() {
        host.ballX = layoutParams.x;
        host.ballY = layoutParams.y;
        host.notifyDismissed();
    }
}
