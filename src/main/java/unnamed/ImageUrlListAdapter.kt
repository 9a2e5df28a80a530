/*
 * Binds one image URL per list item: loads a thumbnail without a placeholder, tags the image with
 * its position and the whole imageList, routes its clicks to the host, and sets the item's
 * margins.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R

class ImageUrlListAdapter constructor(private val host: GameImageAdapter, private val imageList: List<*>, layoutResId: Int, data: List<String>) : BaseListAdapter<String>(layoutResId, data) {
    override fun convert(position: Int, item: String, holder: NestItemHolder) {
        val layout = holder.getView(R.id.img_layout) as RelativeLayout
        val img = holder.getView(R.id.game_image) as SimpleDraweeView
        val startVideo = holder.getView(R.id.start_video) as ImageView
        img.setTag(position)
        img.setTag(R.id.list, imageList)
        ServiceLocator.get(ImageLoader::class.java).loadIconWithoutPlaceHolder(host.activity,
                ImageUrlBuilder.thumbnailUrl70Fourth(item), img)
        val params = layout.getLayoutParams() as LinearLayout.LayoutParams
        val dp8 = UiUtils.dipToPx(host.activity, 8f)
        // Every item gets an 8dp left margin; with 3 images, position 2 also gets an 8dp right
        // margin, while a lone image gets only the left one.
        if (imageList.size > 1 && position == imageList.size - 1) {
            params.setMargins(dp8, 0, dp8, 0)
        } else {
            params.setMargins(dp8, 0, 0, 0)
        }
        // INVISIBLE hides the start_video icon but keeps its space in the layout.
        startVideo.setVisibility(View.INVISIBLE)
        img.setOnClickListener(host)
        layout.setLayoutParams(params)
    }

}
