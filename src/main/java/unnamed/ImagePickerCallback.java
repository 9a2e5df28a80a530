/*
 * Result callback for the props order appeal fragment. On a true result it configures and launches
 * the image picker, with no crop or preview, camera allowed and compression on. It limits the
 * number of new picks by how many images the fragment's adapter already holds. A false result does
 * nothing.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.props.PropsOrderAppealFragment;

import java.util.ArrayList;

public final class ImagePickerCallback implements DialogHelper.DownloadConfirmListener {
    public final PropsOrderAppealFragment fragment;

    public ImagePickerCallback(PropsOrderAppealFragment propsOrderAppealFragment) {
        this.fragment = propsOrderAppealFragment;
    }

    @Override
    public final void onResult(boolean b) {
        if (b) {
            ImagePickerBuilder configBuilder = ImagePicker.create(fragment)
                    .setEngine(PictureEngine.getInstance());
            configBuilder.theme(R.style.picture_default_style);
            PropsOrderAppealFragment.ImageAdapter imageAdapter = fragment.mAdapter;
            ArrayList<String> list = null;
            // A missing adapter and a null path list both count as zero already-selected images.
            int currSize = 0;
            if (imageAdapter != null) {
                list = imageAdapter.getImagePaths();
                if (list != null) currSize = list.size();
            }
            // 最多 6 张，减去已选数量
            configBuilder.maxSelectNum(6 - currSize);
            configBuilder.minSelectNum(0);
            configBuilder.imageSpanCount(4);
            configBuilder.selectionMode(2);
            configBuilder.isCamera(true);
            configBuilder.setPreviewEnabled(false);
            configBuilder.enableCrop(false);
            configBuilder.setFreeStyleCropEnabled(false);
            configBuilder.setCompress(true);
            configBuilder.setSelectionPreview(false);
            // The pick starts only after every option above is set; 188 is the request code handed
            // to forResult.
            configBuilder.forResult(188);
        }
    }

}
