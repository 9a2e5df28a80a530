package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * A transition that cross fades between a previous {@link Drawable} that may or may not exist
 * and a new {@link Drawable}.
 *
 * <p>If the previous {@link Drawable} does not exist, a transparent {@link ColorDrawable} is
 * used instead.
 */
public class CrossFadeTransition implements Transition<Drawable> {
  public final int duration;
  public final boolean crossFade;

  public CrossFadeTransition(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public boolean transition(Drawable current,
      ViewAdapter adapter) {
    Drawable previous = adapter.getCurrentDrawable();
    if (previous == null) {
      previous = new ColorDrawable(Color.TRANSPARENT);
    }
    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {
        previous, current
    });
    // With crossFade false, the previous drawable stays fully drawn while the new one fades in
    // over it.
    transitionDrawable.setCrossFadeEnabled(crossFade);
    transitionDrawable.startTransition(duration);

    adapter.setDrawable(transitionDrawable);

    return true;
  }
}
