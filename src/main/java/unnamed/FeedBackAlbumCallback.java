/*
 * Connects the image grid's change event to the feedback activity's album picker.
 */
package unnamed;

import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;

public class FeedBackAlbumCallback implements ImageGridAdapter.ImageActionListener {

    public final FeedBackActivity activity;

    public FeedBackAlbumCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    // 打开相册，可选数量为 3 减去已有图片数
    @Override
    public void onImagesChanged() {
        // With two images already present, maxSelect is 1. With three or more it is zero or
        // negative and is passed on unchanged.
        int maxSelect = 3 - activity.imageAdapter.getImagePaths().size();
        activity.openAlbum(maxSelect);
    }
}
