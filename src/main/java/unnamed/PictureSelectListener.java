/*
 * On confirmation, configures an image picker over the activity's gallery, limited to images; a
 * declined dialog returns with nothing done.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public class PictureSelectListener implements DialogHelper.DownloadConfirmListener {
    public final UserDetailInfoActivity activity;

    public PictureSelectListener(UserDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean confirmed) {
        if (!confirmed) {
            return;
        }

        PictureConfigBuilder builder = ImagePicker.create(activity).openGallery(PictureEngine.ofImage());
        builder.setThemeStyle(R.style.picture_default_style);
        builder.setSelectionMode(1);
        builder.setGridCount(0);
        // Between one and four images may be picked, and the camera entry is enabled.
        builder.setMaxSelectNum(4);
        builder.setMinSelectNum(1);
        builder.setEnableCamera(true);
        builder.setEnableCrop(false);
        builder.setPreviewImage(false);
        builder.setPreviewVideo(false);
        builder.setScaleMode(true);
        // Crops are square at 1:1 with a circle shape and a 250 by 250 crop size, left
        // uncompressed at quality 100.
        builder.setAspectRatio(1, 1);
        builder.setCompress(false);
        builder.setCircleCrop(true);
        builder.setRotate(false);
        builder.setFreeStyleCrop(true);
        builder.setCompressQuality(100);
        builder.setEnableCameraSign(true);
        builder.setCropSize(250, 250);
        builder.setEnablePreview(true);
        builder.setHideBottomControls(true);
        // Output goes to the picture directory taken from the screen config.
        builder.setOutputPath(ScreenConfig.getScreenInfo().getPictureDir());
        builder.setCheckOriginal(true);
        builder.setLoopPreview(false);
        builder.setRequestCode(188);
    }
}
