/*
 * Listens to Fresco loading for one SimpleDraweeView. Once the final image arrives, it gives the
 * view a fixed 250 dp square size if its layout lacks a positive width or height. Intermediate
 * images are only logged, and a failure prints its stack trace.
 */
package unnamed;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class DraweeSizeListener extends BaseControllerListener<ImageInfo> {
    public final MaterialListBinder.MaterialImageAdapter parent;
    public final SimpleDraweeView simpleDraweeView;
    public DraweeSizeListener(MaterialListBinder.MaterialImageAdapter parent, SimpleDraweeView simpleDraweeView) {
        this.parent = parent;
        this.simpleDraweeView = simpleDraweeView;
    }
    @Override
    public void onFinalImageSet(
            String id,
            @Nullable ImageInfo imageInfo,
            @Nullable Animatable anim) {
        // A null imageInfo leaves the layout untouched.
        if (imageInfo == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        // WRAP_CONTENT (-2) and MATCH_PARENT (-1) are negative, so either one on a side triggers
        // this, and then both sides are replaced. For example, a view sized 300x0 px also becomes
        // 250 dp by 250 dp. Setting the params again makes the view lay out with the new size.
        if(layoutParams.height <= 0 || layoutParams.width <= 0){
            layoutParams.width = UiUtils.dipToPx(simpleDraweeView.getContext(),250.0F);
            layoutParams.height = UiUtils.dipToPx(simpleDraweeView.getContext(),250.0F);
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            simpleDraweeView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
        Log.d("TAG", "Intermediate image received");
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
       throwable.printStackTrace();
    }
}
