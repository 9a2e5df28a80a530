/*
 * Tap handler for a zoomable image attacher. A double tap steps the zoom through medium, maximum
 * and minimum scale, centred on the tap. A confirmed single tap goes to the attacher's click and
 * view tap listeners. The tap then reaches either the photo tap listener, with coordinates
 * relative to the displayed image, or the outside tap listener.
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势控制，包括:
 * - 双击
 * - 点击
 */
public class GestureTapListener implements GestureDetector.OnDoubleTapListener {
    public final ImageZoomAttacher target;

    public GestureTapListener(ImageZoomAttacher attacher) {
        this.target = attacher;
    }

    // 双击
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        try {
            float scale = target.getScale();
            float x = event.getX();
            float y = event.getY();

            // Cycle example with minimum 1, medium 2 and maximum 3: scale 1 goes to 2, scale 2
            // goes to 3, and scale 3 goes back to 1.
            if (scale < target.getMediumScale()) {
                target.setScale(target.getMediumScale(), x, y, true);
            } else if (scale >= target.getMediumScale() && scale < target.getMaximumScale()) {
                target.setScale(target.getMaximumScale(), x, y, true);
            } else {
                target.setScale(target.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // ignored
        }
        // Returns true even when the scale change throws and is swallowed, so the double tap is
        // always consumed.
        return true;
    }

    // 确认是单击事件
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (ImageZoomAttacher.getOnClickListener(target) != null) {
            ImageZoomAttacher.getOnClickListener(target).onClick(ImageZoomAttacher.getImageView(target));
        }
        RectF displayRect = target.getDisplayRect();
        final float x = event.getX(), y = event.getY();

        if (null != ImageZoomAttacher.getViewTapListener(target)) {
            ImageZoomAttacher.getViewTapListener(target).onViewTap(ImageZoomAttacher.getImageView(target), x, y);
        }

        if (displayRect != null) {
            // Check to see if the user tapped on the photo
            if (displayRect.contains(x, y)) {
                // Converts the tap to a fraction of the displayed image. For example, x 150 with
                // left 100 and width 200 gives 0.25.
                float xResult = (x - displayRect.left) / displayRect.width();
                float yResult = (y - displayRect.top) / displayRect.height();

                if (ImageZoomAttacher.getPhotoTapListener(target) != null) {
                    ImageZoomAttacher.getPhotoTapListener(target).onPhotoTap(ImageZoomAttacher.getImageView(target), xResult, yResult);
                }
                // Only a tap inside the displayed image consumes the event. Outside taps, or a
                // null display rect, return false.
                return true;
            } else {
                if (ImageZoomAttacher.getOutsidePhotoTapListener(target) != null) {
                    ImageZoomAttacher.getOutsidePhotoTapListener(target).onOutsidePhotoTap(ImageZoomAttacher.getImageView(target));
                }
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
