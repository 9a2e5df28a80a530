package unnamed;

import android.animation.ValueAnimator;

import com.tencent.tcgui.view.JoyStickView;

/** Moves the joystick's stick along y while it glides home. */
public class YAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final JoyStickView view;

    public YAnimationListener(JoyStickView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.stickY = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
