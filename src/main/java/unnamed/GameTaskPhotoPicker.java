/*
 * Works like the feedback picker but is launched from the game task upload fragment. On
 * confirmation it opens the picture picker, allowing zero to maxCount images, a camera tile and
 * four columns, with no crop or compression. It uses request code 188.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.scorecenter.GameTaskUploadFragment;

public class GameTaskPhotoPicker implements DialogHelper.DownloadConfirmListener {
    public final GameTaskUploadFragment fragment;
    public final int maxCount;

    public GameTaskPhotoPicker(GameTaskUploadFragment fragment, int maxCount) {
        this.fragment = fragment;
        this.maxCount = maxCount;
    }

    @Override
    public void onResult(boolean confirmed) {
        if (confirmed) {
            ImagePickerBuilder builder = ImagePicker.create(this.fragment).setEngine(PictureEngine.getInstance());
            builder.theme(R.style.picture_default_style);
            builder.maxSelectNum(this.maxCount);
            // A minimum of 0 lets the user finish with no image chosen.
            builder.minSelectNum(0);
            builder.imageSpanCount(4);
            // Mode 2 here, where FeedBackPhotoPicker uses 1; the remaining settings are the same.
            builder.selectionMode(2);
            builder.isCamera(true);
            builder.setPreviewEnabled(false);
            builder.enableCrop(false);
            builder.setCompress(false);
            builder.setScreenDensity(ScreenConfig.getScreenInfo().getDensity());
            builder.setSelectionPreview(true);
            builder.setFreeStyleCropEnabled(false);
            builder.forResult(188);
        }
    }
}
