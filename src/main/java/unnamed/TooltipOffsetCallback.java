/*
 * Places a guide popup by setting its top margin to half the target rectangle's height minus 20dp.
 * For example, a 200px-tall target at density 2 gives 100 − 40 = 60px.
 */
package unnamed;

import android.graphics.RectF;

public class TooltipOffsetCallback implements PopupPositioner.PositionCallback {
  public final GuideHelper owner;

  public TooltipOffsetCallback(GuideHelper owner) {
    this.owner = owner;
  }

  @Override
  public void calculatePosition(float targetHeight, float targetWidth, RectF targetRect, PopupPositioner.PositionResult result) {
    // 偏移量为目标区域高度的一半减去 20dp
    result.topMargin = ((targetRect.bottom - targetRect.top) / 2.0f) - UiUtils.dp2px(GuideHelper.activityOf(owner), 20.0f);
  }
}
