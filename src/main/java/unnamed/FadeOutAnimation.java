/*
 * Circle drawable animation lasting one second. Its float value rises from 0 to 1 within the first
 * 70% of the time while alpha falls from 255 to 178, and then alpha drops to 0.
 */
package unnamed;

import android.animation.ValueAnimator;

public class FadeOutAnimation extends CircleDrawable {

  public FadeOutAnimation() {
    setFraction(0);
  }

  @Override
  public ValueAnimator createAnimator() {
    float[] keys = {0, 0.7f, 1f};

    KeyframeBuilder builder = new KeyframeBuilder(this);
    builder.setFloatValues(keys, new Float[]{0f, 1f, 1f});
    builder.setIntValues(keys, new Integer[]{255, 178, 0});
    builder.setDuration(1000);

    float p1x = 0.21f;
    float p1y = 0.53f;
    float p2x = 0.56f;
    float p2y = 0.8f;
    builder.setInterpolator(Interpolators.create(p1x, p1y, p2x, p2y, keys));

    return builder.build();
  }

}
