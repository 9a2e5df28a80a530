package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * A tap on one of a listing's pictures opens all of them full screen, starting at the tapped one.
 */
public class MaterialClickListener implements View.OnClickListener {
    public final MaterialListBinder.MaterialImageAdapter adapter;
    public final BaseViewHolder holder;

    public MaterialClickListener(MaterialListBinder.MaterialImageAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0 || !(v.getContext() instanceof FragmentActivity)) {
            return;
        }
        ServiceLocator.get(ImageLoader.class).openBigImgPager((FragmentActivity) v.getContext(), adapter.picUrls, position);
    }
}
