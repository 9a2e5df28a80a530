package unnamed;

import android.animation.ValueAnimator;

import com.tencent.tcgui.view.JoyStickView;

/** Moves the joystick's stick along x while it glides home. */
public class XAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final JoyStickView view;

    public XAnimationListener(JoyStickView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.stickX = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
