/*
 * A draggable floating ball that snaps to screen edges, remembers its position across runs and
 * opens a side menu on either side. The constructor inflates the layout, wires the six menu
 * buttons to onClick and calls initLayout. initLayout measures the ball and menus, installs touch
 * handling and restores the saved position. Position is held as the leftMargin and topMargin of
 * the root view's RelativeLayout params; updateViewPosition changes those margins and
 * adjustHorizontalPosition clamps them. Later state changes come from delayed runnables and
 * messages posted to a main-looper Handler. The separate handler, listener and runnable classes
 * read and write this shared state through the static accessors.
 */
package com.fenrelor.syb.client.h5g;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;

import unnamed.ResourceUtil;
import unnamed.UiUtils;
import unnamed.DiskCacheHelper;
import unnamed.Logger2;
import unnamed.IconRestoreRunnable;
import unnamed.FloatViewCallback;
import unnamed.FloatViewHandler;
import unnamed.FloatViewShowListener;
import unnamed.FloatViewAnimationListener;
import unnamed.FloatViewGestureListener;
import unnamed.FloatViewTouchListener;
import unnamed.MenuScaleAnimationListener;
import unnamed.PositionUpdateRunnable;
import unnamed.FloatViewRunnable;
import unnamed.FloatViewNoopRunnable;

public class FloatView extends FrameLayout implements View.OnClickListener {
  public FloatListener flowListener;
  public Context context;
  public int screenWidth, screenHeight;//屏幕的宽高
  public int floatWidth, floatHeight;//悬浮球的宽高
  public int startX, startY;
  public int rawOffsetX = 0, rawOffsetY = 0;
  public int offsetX, offsetY;
  public int moveDistance = 0;
  public int autoHideDuration = 200;
  public int leftMenuWidth;
  public int leftMenuHeight;
  public int lastLeftMargin = 0, lastTopMargin = 0;
  public int lastRawX, lastRawY;
  public View.OnClickListener clickListener;
  public ScaleAnimation leftScaleAnimation, rightScaleAnimation;
  public ImageView floatIcon;
  public View leftMenu;
  public View rootView, rightMenu;
  public boolean isTouching = false;
  public boolean isPressed = false;
  public boolean isHidden;
  public boolean isDragging;
  public int edgeThreshold = 20;
  public int downX, downY;//一次移动的位移
  /**
   * Bound to the main looper, so posted runnables and messages run on the UI thread.
   * onDetachedFromWindow and cancelPendingCallbacks clear everything queued on it.
   */
  public Handler handler =
      new FloatViewHandler(this, Looper.getMainLooper());
  public Animation showAnimation, hideAnimation;
  /**
   * The listener and runnable objects are created once per view and reused for every post and
   * animation.
   */
  public Animation.AnimationListener showAnimationListener = new FloatViewShowListener(this);
  public Animation.AnimationListener hideAnimationListener = new FloatViewAnimationListener(this);
  public Animation.AnimationListener scaleAnimationListener = new MenuScaleAnimationListener(this);
  public Runnable hideLeftRunnable = new FloatViewRunnable(this);
  public Runnable hideRightRunnable = new FloatViewNoopRunnable(this);
  public Runnable restoreIconRunnable = new IconRestoreRunnable(this);
  /**
   * Read once in the constructor from the first FloatView styleable attribute, in pixels, with a
   * default of 0. It lets the ball sit up to this far above the top edge and sets how far the
   * lower bound stays from the bottom.
   */
  final public int edgeOffset;

  public FloatView(@NonNull Context context) {
    this(context, null);
  }

  public FloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // Index 0 is the first attribute of R.styleable.FloatView; the TypedArray is recycled as soon
    // as the value is read.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FloatView);
    edgeOffset = (int)ta.getDimension(0, 0);
    ta.recycle();
    // Inflating with this view as the root attaches the layout and returns the root, so rootView
    // is this FrameLayout itself and its layout params come from its parent.
    rootView = LayoutInflater.from(context).inflate(R.layout.h5_sdk_float_view, this);
    findViewById(R.id.left_pkg).setOnClickListener(this);
    findViewById(R.id.left_exit).setOnClickListener(this);
    findViewById(R.id.right_pkg).setOnClickListener(this);
    findViewById(R.id.right_exit).setOnClickListener(this);
    findViewById(R.id.right_short_cut).setOnClickListener(this);
    findViewById(R.id.left_short_cut).setOnClickListener(this);
    leftMenu = rootView.findViewById(R.id.left_menu);
    floatIcon = (ImageView)rootView.findViewById(R.id.img_floatview);
    rightMenu = rootView.findViewById(R.id.right_menu);
    // Puts the ball above the two menus in this frame's drawing order so they never cover it.
    floatIcon.bringToFront();

    // The constructor always starts in portrait; landscape is applied only when initLayout is
    // called again with that value.
    initLayout(context, Configuration.ORIENTATION_PORTRAIT);
  }

  // Static accessors used by the helper classes (handler, listeners, runnables).

  public static View.OnClickListener getClickListener(FloatView view) {
    return view.clickListener;
  }

  public static void adjustHorizontalPosition(FloatView view) {
    view.adjustHorizontalPosition();
  }

  public static Animation getHideAnimation(FloatView view) {
    return view.hideAnimation;
  }

  public static Animation.AnimationListener getHideAnimationListener(FloatView view) {
    return view.hideAnimationListener;
  }

  public static View getLeftMenu(FloatView view) {
    return view.leftMenu;
  }

  public static View getRootLayout(FloatView view) {
    return view.rootView;
  }

  public static int getScreenWidth(FloatView view) {
    return view.screenWidth;
  }

  public static int getFloatWidth(FloatView view) {
    return view.floatWidth;
  }

  public static Animation getShowAnimation(FloatView view) {
    return view.showAnimation;
  }

  public static Context getFloatContext(FloatView view) {
    return view.context;
  }

  public static View getRightMenu(FloatView view) {
    return view.rightMenu;
  }

  public static void showIconThenRestore(FloatView view) {
    view.showIconThenRestore();
  }

  public static FloatListener getFlowListener(FloatView view) {
    return view.flowListener;
  }

  public static boolean isHidden(FloatView view) {
    return view.isHidden;
  }

  public static int getRawOffsetX(FloatView view) {
    return view.rawOffsetX;
  }

  public static int getLastLeftMargin(FloatView view) {
    return view.lastLeftMargin;
  }

  public static int getMoveDistance(FloatView view) {
    return view.moveDistance;
  }

  public static int getRawOffsetY(FloatView view) {
    return view.rawOffsetY;
  }

  public static int getLastTopMargin(FloatView view) {
    return view.lastTopMargin;
  }

  public static int getAutoHideDuration(FloatView view) {
    return view.autoHideDuration;
  }

  public static ImageView getFloatIcon(FloatView view) {
    return view.floatIcon;
  }

  public static int getStartX(FloatView view) {
    return view.startX;
  }

  public static int getStartY(FloatView view) {
    return view.startY;
  }

  public static int getLastRawX(FloatView view) {
    return view.lastRawX;
  }

  public static int getLastRawY(FloatView view) {
    return view.lastRawY;
  }

  public static void cancelPendingCallbacks(FloatView view) {
    view.cancelPendingCallbacks();
  }

  public static boolean isDragging(FloatView view) {
    return view.isDragging;
  }

  public static int getOffsetX(FloatView view) {
    return view.offsetX;
  }

  public static int getOffsetY(FloatView view) {
    return view.offsetY;
  }

  public static boolean isIconPressed(FloatView view) {
    return view.isPressed;
  }

  public static Animation.AnimationListener getShowAnimationListener(FloatView view) {
    return view.showAnimationListener;
  }

  public static void showEdgeMenuAnimated(FloatView view) {
    view.showEdgeMenuAnimated();
  }

  public static Handler getMainHandler(FloatView view) {
    return view.handler;
  }

  public static int getEdgeThreshold(FloatView view) {
    return view.edgeThreshold;
  }

  /**
   * Setters return the value they store, so helper classes can assign it and use it in one
   * expression.
   */
  public static Animation setShowAnimation(FloatView view, Animation showAnimation) {
    view.showAnimation = showAnimation;
    return showAnimation;
  }

  public static int setLastLeftMargin(FloatView view, int lastLeftMargin) {
    view.lastLeftMargin = lastLeftMargin;
    return lastLeftMargin;
  }

  public static int setMoveDistance(FloatView view, int moveDistance) {
    view.moveDistance = moveDistance;
    return moveDistance;
  }

  public static int setRawOffsetY(FloatView view, int rawOffsetY) {
    view.rawOffsetY = rawOffsetY;
    return rawOffsetY;
  }

  public static int setLastTopMargin(FloatView view, int lastTopMargin) {
    view.lastTopMargin = lastTopMargin;
    return lastTopMargin;
  }

  public static int setAutoHideDuration(FloatView view, int autoHideDuration) {
    view.autoHideDuration = autoHideDuration;
    return autoHideDuration;
  }

  public static int setStartX(FloatView view, int startX) {
    view.startX = startX;
    return startX;
  }

  public static int setStartY(FloatView view, int startY) {
    view.startY = startY;
    return startY;
  }

  public static int setLastRawX(FloatView view, int lastRawX) {
    view.lastRawX = lastRawX;
    return lastRawX;
  }

  public static int setLastRawY(FloatView view, int lastRawY) {
    view.lastRawY = lastRawY;
    return lastRawY;
  }

  public static int setOffsetX(FloatView view, int offsetX) {
    view.offsetX = offsetX;
    return offsetX;
  }

  public static int setOffsetY(FloatView view, int offsetY) {
    view.offsetY = offsetY;
    return offsetY;
  }

  public static boolean setHidden(FloatView view, boolean hidden) {
    view.isHidden = hidden;
    return hidden;
  }

  public static boolean setDragging(FloatView view, boolean dragging) {
    view.isDragging = dragging;
    return dragging;
  }

  public static boolean setIconPressed(FloatView view, boolean pressed) {
    view.isPressed = pressed;
    return pressed;
  }

  public static int setRawOffsetX(FloatView view, int rawOffsetX) {
    view.rawOffsetX = rawOffsetX;
    return rawOffsetX;
  }

  public static Animation setHideAnimation(FloatView view, Animation hideAnimation) {
    view.hideAnimation = hideAnimation;
    return hideAnimation;
  }

  public static void updateViewPosition(FloatView view, int x, int y) {
    view.updateViewPosition(x, y);
  }

  public void setFlowViewClickListener(FloatListener listener) {
    this.flowListener = listener;
  }

  public void setOnclickListener(OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Each menu button forwards to the matching FloatListener method and then sends message 4 to
   * handler; the left and right variants behave the same. Without a listener a click does nothing,
   * not even the message.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left_short_cut:
      case R.id.right_short_cut:
        if (flowListener != null) {
          flowListener.onShortCutClick(view);
          handler.sendEmptyMessage(4);
        }
        break;
      case R.id.left_pkg:
      case R.id.right_pkg:
        if (flowListener != null) {
          flowListener.onPkgClick(view);
          handler.sendEmptyMessage(4);
        }
        break;
      case R.id.left_exit:
      case R.id.right_exit:
        if (flowListener != null) {
          flowListener.onExitClick(view);
          handler.sendEmptyMessage(4);
        }
        break;
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops every pending runnable and message so no delayed step touches the view after it leaves
    // the window.
    handler.removeCallbacksAndMessages(null);
  }

  public void onConfigChanged() {
    // Only saves the current position; the layout is not recomputed here.
    savePosition();
  }

  public Pair<Integer, Integer> loadPosition() {
    // Returns null when nothing is stored under "FloatView", and restorePosition treats that as a
    // first placement. The type from FloatViewCallback tells the cache how to rebuild the Pair.
    return (Pair<Integer, Integer>)DiskCacheHelper.getByType("FloatView", new FloatViewCallback(this).getType());
  }

  public final void cancelPendingCallbacks() {
    handler.removeCallbacksAndMessages(null);
  }

  public void savePosition() {
    int[] pos = new int[2];
    // Takes the root view's position in window coordinates, not its margins.
    rootView.getLocationInWindow(pos);
    // In landscape the pair is stored as (y, x). restorePosition swaps it back under the same
    // orientation, so a round trip within one orientation returns (x, y).
    if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      DiskCacheHelper.put("FloatView", new Pair(pos[1], pos[0]));
    } else {
      DiskCacheHelper.put("FloatView", new Pair(pos[0], pos[1]));
    }
  }

  public int orientation;

  public void initLayout(Context context, int orientation) {
    // Kept for savePosition and restorePosition, which swap coordinates when it is landscape.
    this.orientation = orientation;
    screenWidth = UiUtils.getScreenWidth(context);
    screenHeight = UiUtils.getScreenHeight(context);
    // measure(0, 0) is an UNSPECIFIED spec of size 0, the same as the explicit specs used for the
    // icon, so both views report their natural size.
    leftMenu.measure(0, 0);
    leftMenuWidth = leftMenu.getMeasuredWidth();
    leftMenuHeight = leftMenu.getMeasuredHeight();
    int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    floatIcon.measure(w, h);
    floatWidth = floatIcon.getMeasuredWidth();
    floatHeight = floatIcon.getMeasuredHeight();
    // The sizes are measured first because restorePosition clamps with floatWidth and the screen
    // size. Each call also replaces the touch listener with a new one.
    setupTouchListener();
    restorePosition();
  }

  public final void showIconThenRestore() {
    floatIcon.setVisibility(View.VISIBLE);
    // Resets to the normal picture before layering, so repeated calls layer onto the plain image
    // and not onto an earlier layered drawable.
    floatIcon.setImageResource(R.drawable.sdk_float_window_normal);
    // its picture is a plain placeholder shape: the ball's word stands on it
    floatIcon.setImageDrawable(new LayerDrawable(new Drawable[] {floatIcon.getDrawable(),
        ResourceUtil.getWordDrawable(null, context.getString(R.string.l2_float_menu), Color.BLACK)}));
    // Each call posts another restoreIconRunnable to run 2 s later.
    handler.postDelayed(restoreIconRunnable, 2000);
  }

  public final void restorePosition() {
    Pair<Integer, Integer> position = loadPosition();
    // Undoes the landscape swap made in savePosition.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE && position != null) {
      position = new Pair(position.second, position.first);
    }
    // With nothing saved, the icon is shown and hideLeftRunnable is posted for 3 s later; the
    // margins are left as they are.
    if (position == null) {
      showIconThenRestore();
      handler.postDelayed(hideLeftRunnable, 3000);
    } else {
      // Snaps to the side the saved x is nearer to. Example: with screenWidth 1080 and floatWidth
      // 120, a saved x of 700 (≥ 540) gives 960, and a saved x of 300 gives 0.
      int x = position.first >= (screenWidth / 2) ? screenWidth - floatWidth : 0;
      // Clamps y. Above screenHeight − floatWidth − edgeOffset it is capped there; below
      // −edgeOffset it becomes −edgeOffset; between −edgeOffset and 0 it becomes 0. Example:
      // screenHeight 1920, floatWidth 120 and edgeOffset 30 give a cap of 1770, so 2000 → 1770,
      // −50 → −30 and −10 → 0.
      int y = position.second >
          (screenHeight - floatWidth - edgeOffset) ? (screenHeight - floatWidth - edgeOffset)
          : position.second < -edgeOffset ? -edgeOffset :
              position.second < 0 ? 0 : position.second;
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rootView.getLayoutParams();
      // updateViewPosition adds to the margins, so zeroing them first makes x and y absolute. If
      // the params are null, the deferred update receives x and y unchanged.
      if (layoutParams != null) {
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
      }
      updateViewPosition(x, y);
    }
  }

  public final void adjustHorizontalPosition() {
    // Casts without a null check, so the view must already have RelativeLayout params from its
    // parent.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rootView.getLayoutParams();
    // Snaps to an edge when within 25 px of it and posts the matching runnable for 3 s later.
    // Example: with screenWidth 1080 and floatWidth 120, leftMargin 20 → 0, leftMargin 940 (> 935)
    // → 960, and leftMargin 500 stays.
    if (layoutParams.leftMargin < 25) {
      layoutParams.leftMargin = 0;
      rootView.setLayoutParams(layoutParams);
      handler.postDelayed(hideLeftRunnable, 3000L);
    } else if (layoutParams.leftMargin > screenWidth - floatWidth - 25) {
      layoutParams.leftMargin = screenWidth - floatWidth;
      rootView.setLayoutParams(layoutParams);
      handler.postDelayed(hideRightRunnable, 3000L);
    }
    // Top is clamped to the range −edgeOffset to screenHeight − edgeOffset − floatHeight, whether
    // or not an edge snap happened.
    if (layoutParams.topMargin < -edgeOffset) {
      layoutParams.topMargin = -edgeOffset;
    }
    if (layoutParams.topMargin > (screenHeight - edgeOffset - floatHeight)) {
      layoutParams.topMargin = (screenHeight - edgeOffset - floatHeight);
    }
    rootView.setLayoutParams(layoutParams);
  }

  public final void showEdgeMenuAnimated() {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rootView.getLayoutParams();
    // A ball on the right half opens the left menu: leftMargin moves to screenWidth −
    // leftMenuWidth and the menu scales out from its right-middle point (pivot x = leftMenuWidth).
    // On the left half the right menu scales out from its left-middle point (pivot x = 0).
    if (layoutParams.leftMargin > screenWidth / 2) {
      layoutParams.leftMargin = screenWidth - leftMenuWidth;
      leftMenu.setVisibility(View.VISIBLE);
      // Animations are built on first use and then reused; both run for 100 ms and report to
      // scaleAnimationListener.
      if (leftScaleAnimation == null) {
        leftScaleAnimation =
            new ScaleAnimation(0, 1, 0, 1, leftMenuWidth, leftMenuHeight / 2);
        leftScaleAnimation.setAnimationListener(scaleAnimationListener);
        leftScaleAnimation.setDuration(100);
      }
      leftMenu.startAnimation(leftScaleAnimation);
    } else {
      rightMenu.setVisibility(View.VISIBLE);
      if (rightScaleAnimation == null) {
        rightScaleAnimation =
            new ScaleAnimation(0, 1, 0, 1, 0, leftMenuHeight / 2);
        rightScaleAnimation.setAnimationListener(scaleAnimationListener);
        rightScaleAnimation.setDuration(100);
      }
      rightMenu.startAnimation(rightScaleAnimation);
    }
  }

  public final void setupTouchListener() {

    final GestureDetector detector =
        new GestureDetector(context, new FloatViewGestureListener(this));
    floatIcon.setOnTouchListener(new FloatViewTouchListener(this,detector));
  }

  public final void updateViewPosition(int x, int y) {
    Logger2.debug("FloatView", "updateViewPosition x=%d, y=%d", new Object[]{x, y});
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rootView.getLayoutParams();
    // The params can be null before the view is added to a parent; in that case the same offsets
    // are posted to rootView's queue to run later.
    if (layoutParams == null) {
      rootView.post(new PositionUpdateRunnable(this, x, y));
    } else {
      // x and y are offsets added to the current margins. Only the right edge is capped, at
      // screenWidth − floatWidth; left and top are not clamped here.
      layoutParams.leftMargin += x;
      if (layoutParams.leftMargin > screenWidth - floatWidth) {
        layoutParams.leftMargin = screenWidth - floatWidth;
      }
      layoutParams.topMargin += y;
      rootView.setLayoutParams(layoutParams);
      // Every position change also shows the icon and schedules its restore.
      showIconThenRestore();
    }
  }

  /**
   * onClick in this class calls only onPkgClick, onExitClick and onShortCutClick.
   */
  public static interface FloatListener {
    void onPkgClick(View view);

    void onMenuClick(View view);

    void onExitClick(View view);

    void onShortCutClick(View view);

    void onOtherClick(View view);
  }

}
