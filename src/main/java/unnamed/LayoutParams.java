package unnamed;

/**
 * 布局参数
 *
 */
public class LayoutParams {
  public int width;
  public int height;
  /**
   * Orientation and mode are stored as given, with no range check.
   */
  public int orientation;
  /**
   * Start and end coordinates stay 0 until they are set.
   */
  public float startX, endX;
  public float startY, endY;
  public int mode;

  public int getDurationMillis() {
    return durationMillis;
  }

  public void setDurationMillis(int durationMillis) {
    this.durationMillis = durationMillis;
  }

  /**
   * Defaults to 500 ms when no duration is set.
   */
  public int durationMillis = 500;

  /** 布局参数 */
  public LayoutParams(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public void setWidth(int width) { this.width = width; }

  public void setHeight(int height) { this.height = height; }

  public int getWidth() { return width; }

  public int getHeight() { return height; }

  public float getStartX() {
    return startX;
  }

  public float getEndX() {
    return endX;
  }

  public float getStartY() {
    return startY;
  }

  public float getEndY() {
    return endY;
  }

  public int getOrientation() {
    return orientation;
  }

  public void setStartX(float x) {
    startX = x;
  }

  public void setEndX(float x) {
    endX = x;
  }

  public void setStartY(float y) {
    startY = y;
  }

  public void setEndY(float y) {
    endY = y;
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
