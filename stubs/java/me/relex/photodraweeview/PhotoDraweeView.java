// Stand-in for PhotoDraweeView (me.relex:photodraweeview, not served): a Fresco SimpleDraweeView
// the user can pinch to zoom (1x to 3x), double-tap to zoom in and out, drag while zoomed, and tap.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix matrix = new Matrix();
    private float scale = MIN_SCALE;
    private OnViewTapListener viewTapListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between 1x and 2x; the library's double tap steps from 1x to its medium
                // scale (1.75x), then to 3x, then back to 1x.
                float target = scale > MIN_SCALE ? MIN_SCALE : 2f;
                matrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                scale = target;
                fixBounds();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= MIN_SCALE) {
                    return false;
                }
                matrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }
        });
    }

    /**
     * Keeps the zoomed image covering the view: no empty border can be dragged into sight.
     */
    private void fixBounds() {
        if (scale <= MIN_SCALE) {
            matrix.reset();
            scale = MIN_SCALE;
        } else {
            float[] values = new float[9];
            matrix.getValues(values);
            // Clamps to the view's size, where the library clamps to the drawn image's rectangle,
            // so a letterboxed image's margins stay reachable when zoomed.
            float minX = getWidth() - getWidth() * scale;
            float minY = getHeight() - getHeight() * scale;
            values[Matrix.MTRANS_X] = Math.min(0, Math.max(minX, values[Matrix.MTRANS_X]));
            values[Matrix.MTRANS_Y] = Math.min(0, Math.max(minY, values[Matrix.MTRANS_Y]));
            matrix.setValues(values);
        }
        invalidate();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Called when the image has loaded: starts again unzoomed.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        // Ignores both sizes, which the library uses to fit the image into the view; here only the
        // zoom is reset.
        matrix.reset();
        scale = MIN_SCALE;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (scale > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
