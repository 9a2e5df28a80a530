/*
 * Runs a pull-down zoom of the header image as a loop of message 0, sent every 20 ms. Each frame
 * scales the header's size and image matrix from touchY, then decays touchY. Once touchY is no
 * longer positive or atTop is false, it restores the base size and matrix and clears isTouching.
 * All state lives in the fragment.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.myself.MySelfFragment;

public class MySelfAnimationHandler extends Handler {
    public final MySelfFragment fragment;

    public MySelfAnimationHandler(MySelfFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // Example: headHeight 200, headPaddingDp 2 and touchY 100 give (50 + 200) / 200 =
            // 1.25. That value is then capped at maxScale.
            float scale = (this.fragment.touchY / this.fragment.headPaddingDp + this.fragment.headHeight) / this.fragment.headHeight;
            if (this.fragment.touchY > 0.0F && this.fragment.atTop) {
                this.fragment.isTouching = true;
                // Each frame starts again from imageMatrix, so the scales do not compound across
                // frames.
                this.fragment.scaleMatrix.set(this.fragment.imageMatrix);
                RelativeLayout.LayoutParams scaleLp = (RelativeLayout.LayoutParams) this.fragment.headImage.getLayoutParams();
                if (scale > this.fragment.maxScale) {
                    scale = this.fragment.maxScale;
                }
                scaleLp.width = (int) (this.fragment.screenWidth * scale);
                scaleLp.height = (int) (this.fragment.headHeight * scale);
                this.fragment.headImage.setLayoutParams(scaleLp);
                this.fragment.scaleMatrix.postScale(scale, scale, this.fragment.screenWidth / 2.0F, 0.0F);
                this.fragment.headImage.setImageMatrix(this.fragment.scaleMatrix);
                // touchY shrinks each frame: 100 becomes about 65.7, 42.8, 27.5, 17.3, 10.6, 6.0,
                // 3.0, 1.0 and then -0.3. The tenth message therefore takes the restore branch.
                this.fragment.touchY = (float) ((double) this.fragment.touchY / 1.5D - 1.0D);
                this.fragment.handler.sendEmptyMessageDelayed(0, 20L);
            } else {
                this.fragment.touchY = 0.0F;
                RelativeLayout.LayoutParams paramBack = (RelativeLayout.LayoutParams) this.fragment.headImage.getLayoutParams();
                paramBack.width = (int) this.fragment.screenWidth;
                paramBack.height = (int) this.fragment.headHeight;
                this.fragment.headImage.setLayoutParams(paramBack);
                this.fragment.scaleMatrix.set(this.fragment.baseMatrix);
                this.fragment.headImage.setImageMatrix(this.fragment.scaleMatrix);
                this.fragment.isTouching = false;
            }
        }

        super.handleMessage(msg);
    }
}
