/*
 * Glide target that wraps each loaded bitmap in a rounded-corner drawable, using the resources of
 * the adapter's context. The drawable goes to holder.firstImage rather than through the base
 * class's own handling of its view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class RoundedImageTarget extends BitmapImageViewTarget {

    public final AlbumFolderAdapter adapter;

    public final AlbumFolderAdapter.FolderViewHolder holder;

    public RoundedImageTarget(AlbumFolderAdapter adapter, ImageView view, AlbumFolderAdapter.FolderViewHolder holder) {
        super(view);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void setResource(Bitmap b) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(AlbumFolderAdapter.getContext(this.adapter).getResources(), b);
        // The radius is given in pixels, so the visible rounding varies with screen density.
        roundedBitmapDrawable.setCornerRadius(8);
        holder.firstImage.setImageDrawable(roundedBitmapDrawable);
    }
}
