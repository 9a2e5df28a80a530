package unnamed;

import android.view.View;

/**
 * An implementation of {@link PagerTransition} that does nothing to the pages.
 */
public class NoOpPageTransformer extends PagerTransition {

  /**
   * Pages outside, left and right of the current one are all left unchanged.
   */
  @Override
  public void transformOutside(View page, float position) {

  }

  @Override
  public void transformLeft(View page, float position) {

  }

  @Override
  public void transformRight(View page, float position) {

  }
}
