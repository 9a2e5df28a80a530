/*
 * Pull-to-zoom for the header image on MySelfFragment. While the page is at the top and not marked
 * as touching, downward drags enlarge the header's layout size and image matrix around the top
 * centre. All drag state lives in the fragment's fields: a start point is captured on the first
 * move and cleared on release. On release the listener also posts message 0 to the fragment's
 * handler.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.myself.MySelfFragment;

public class MySelfTouchListener implements View.OnTouchListener {

    public final MySelfFragment fragment;

    public MySelfTouchListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (fragment.atTop && !fragment.isTouching) {
                    // Only the first move of a drag records the starting matrix and touch point;
                    // later moves measure from them.
                    if (!fragment.isHeadAnimating) {
                        fragment.isHeadAnimating = true;
                        fragment.scaleMatrix.set(fragment.headImage.getImageMatrix());
                        fragment.touchPoint.set(event.getX(), event.getY());
                    }
                    float spacing = event.getY() - fragment.touchPoint.y; // 滑动的间距
                    // The base matrix is reset from the starting matrix on every move, so each
                    // scale replaces the last one instead of compounding onto it.
                    fragment.baseMatrix.set(fragment.scaleMatrix);
                    // Example: headHeight 300, spacing 150 and headPaddingDp 2 give (300 + 75) /
                    // 300 = 1.25. With maxScale 1.2 the clamp below cuts this to 1.2, so the width
                    // becomes screenWidth times 1.2.
                    float scale = (fragment.headHeight + spacing / fragment.headPaddingDp) / fragment.headHeight;
                    if (spacing > 0) {
                        fragment.touchY = spacing;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                fragment.headImage.getLayoutParams();
                        if (scale > fragment.maxScale) {
                            scale = fragment.maxScale; // 缩放比例不超过上限
                        }
                        layoutParams.width = (int) (fragment.screenWidth * scale);
                        layoutParams.height = (int) (fragment.headHeight * scale);
                        fragment.headImage.setLayoutParams(layoutParams);
                        fragment.baseMatrix.postScale(scale, scale, fragment.screenWidth / 2f, 0); // 以顶部中点为基准缩放
                        fragment.headImage.setImageMatrix(fragment.baseMatrix);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                fragment.handler.sendEmptyMessage(0);
                fragment.isHeadAnimating = false;
                break;
        }
        return false;
    }
}
