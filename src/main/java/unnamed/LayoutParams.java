/*
 * Mutable holder of view settings read and written through plain getters and setters: two image
 * resource ids given at construction but changeable later, plus orientation, mode, width, height,
 * top and left margins and a duration. Every field is public, so callers may also bypass the
 * setters; only durationMillis has a non-zero default.
 */
package unnamed;

/**
 * 布局参数
 *
 */
public class LayoutParams {
  public int normalImageRes;
  public int pressedImageRes;
  public int orientation;
  /**
   * The view's size and margins stay 0 until they are set.
   */
  public float viewWidth, topMargin;
  public float viewHeight, leftMargin;
  public int mode;

  public int getDurationMillis() {
    return durationMillis;
  }

  public void setDurationMillis(int durationMillis) {
    this.durationMillis = durationMillis;
  }

  /**
   * Defaults to 500 when no setter is called; getDurationMillis returns it unchanged, and
   * setDurationMillis takes any int without a range check.
   */
  public int durationMillis = 500;

  /** 布局参数 */
  public LayoutParams(int normalImageRes, int pressedImageRes) {
    // Only the two image resources are set here; orientation and mode keep their default of 0.
    this.normalImageRes = normalImageRes;
    this.pressedImageRes = pressedImageRes;
  }

  public void setNormalImageRes(int normalImageRes) { this.normalImageRes = normalImageRes; }

  public void setPressedImageRes(int pressedImageRes) { this.pressedImageRes = pressedImageRes; }

  public int getNormalImageRes() { return normalImageRes; }

  public int getPressedImageRes() { return pressedImageRes; }

  public float getViewWidth() {
    return viewWidth;
  }

  public float getTopMargin() {
    return topMargin;
  }

  public float getViewHeight() {
    return viewHeight;
  }

  public float getLeftMargin() {
    return leftMargin;
  }

  public int getOrientation() {
    return orientation;
  }

  public void setViewWidth(float width) {
    viewWidth = width;
  }

  public void setTopMargin(float margin) {
    topMargin = margin;
  }

  public void setViewHeight(float height) {
    viewHeight = height;
  }

  public void setLeftMargin(float margin) {
    leftMargin = margin;
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public int getMode() {
    return mode;
  }
}
