/*
 * Handles the add-image tap in the step image grid. With fewer than three images it calls the
 * adapter's listener; otherwise it shows a toast saying three is the limit.
 */
package unnamed;

import android.view.View;

public class ImageAddClickListener implements android.view.View.OnClickListener {
    public ImageAddClickListener(StepImageAdapter.GridImageAdapter holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.images.size() < 3) {
            holder.adapter.listener.onAction();
        } else {
            UiUtils.showToast(holder.adapter.activity, "图片数量最多为3张");
        }
    }

    public final StepImageAdapter.GridImageAdapter holder;
}
