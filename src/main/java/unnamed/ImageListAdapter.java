/*
 * Binds each thumbnail of a game's image strip: it loads a reduced-size image, tags the view with
 * its position and the whole URL list, and spaces the items with 8 dp margins. Clicks on every
 * image go to the owning BookingGameAdapter, and the tags travel with the clicked view into that
 * listener.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

import java.util.List;

public class ImageListAdapter extends BaseListAdapter<String> {

    public final BookingGameAdapter listener;
    public final List imageUrls;

    public ImageListAdapter(BookingGameAdapter listener, int layoutId, List data, List imageUrls) {
        super(layoutId, data);
        this.listener = listener;
        this.imageUrls = imageUrls;
    }

    @Override
    public void convert(int position, String url, NestItemHolder helper) {

        RelativeLayout imgLayout = (RelativeLayout) helper.getView(R.id.img_layout);
        SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.game_image);
        img.setTag(position);
        img.setTag(R.id.list, imageUrls);
        ImageLoader imageLoader = ServiceLocator.getService(ImageLoader.class);
        imageLoader.loadIconWithoutPlaceHolder(BookingGameAdapter.activityOf(listener), ImageUrlBuilder.thumbnailUrl70Fourth(url), img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgLayout.getLayoutParams();
        int sizeSpace = UiUtils.dipToPx(BookingGameAdapter.activityOf(listener), 8f);
        // Margins depend on the size of imageUrls, not on the adapter's data. With three URLs,
        // positions 0 and 1 get only a left margin and position 2 also gets a right one. A single
        // image gets only the left margin.
        if (imageUrls.size() > 1) {
            if (position == imageUrls.size() - 1) {
                layoutParams.setMargins(sizeSpace, 0, sizeSpace, 0);
            } else {
                layoutParams.setMargins(sizeSpace, 0, 0, 0);
            }
        } else {
            layoutParams.setMargins(sizeSpace, 0, 0, 0);
        }
        img.setOnClickListener(listener);
        imgLayout.setLayoutParams(layoutParams);

    }
}
