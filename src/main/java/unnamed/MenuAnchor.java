/*
 * Describes where a popup menu should appear: an anchor view, x and y values, a side given as a
 * gravity pair, and an extra offset along that side.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

/**
 * menu弹出位置基准锚点包装
 */
public class MenuAnchor {
  /**
   * menu相对于锚点的偏移方向
   */
  public enum Position {
    /**
     * Each constant joins a horizontal side and a vertical alignment by bitwise OR of Gravity
     * flags, e.g. LEFT | CENTER_VERTICAL.
     */
    LEFT_TOP(Gravity.LEFT | Gravity.TOP),
    LEFT_CENTER(Gravity.LEFT | Gravity.CENTER_VERTICAL),
    LEFT_BOTTOM(Gravity.LEFT | Gravity.BOTTOM),

    RIGHT_TOP(Gravity.RIGHT | Gravity.TOP),
    RIGHT_CENTER(Gravity.RIGHT | Gravity.CENTER_VERTICAL),
    RIGHT_BOTTOM(Gravity.RIGHT | Gravity.BOTTOM),
    ;

    public int gravity;

    Position(int gravity) {
      this.gravity = gravity;
    }

    public int getGravity() {
      return gravity;
    }
  }

  /**
   * 锚点的X
   */
  public int offsetX;
  /**
   * 锚点的Y
   */
  public int offsetY;
  /**
   * 锚点View
   */
  public View anchor;
  /**
   * menu相对于锚点的偏移方向
   */
  public Position position;

  public boolean shown = false;

  /**
   * 偏移方向上的额外偏移
   */
  public int offset = 0;

  /**
   * The four-argument form uses an extra offset of 0.
   */
  public MenuAnchor(int offsetX, int offsetY, View anchor, Position position) {
    this(offsetX, offsetY, anchor, position, 0);
  }

  public MenuAnchor(int offsetX, int offsetY, View anchor, Position position, int offset) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.anchor = anchor;
    this.position = position;
    this.offset = offset;
  }
}
