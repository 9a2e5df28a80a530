/*
 * Opens the picture picker from the feedback activity once the user confirms a dialog. It lets
 * them pick up to maxCount images or take a photo, with four columns and no crop, compression or
 * preview. The result comes back under request code 188, which the activity's result handling must
 * match.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;

public class FeedBackPhotoPicker implements DialogHelper.DownloadConfirmListener {
    public final FeedBackActivity activity;
    public final int maxCount;

    public FeedBackPhotoPicker(FeedBackActivity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    @Override
    public void onResult(boolean confirmed) {
        // A refusal does nothing, so the picker never opens.
        if (confirmed) {
            ImagePickerBuilder builder = ImagePicker.create(this.activity).setEngine(PictureEngine.getInstance());
            builder.theme(R.style.picture_default_style);
            builder.maxSelectNum(this.maxCount);
            builder.minSelectNum(0);
            builder.imageSpanCount(4);
            // Selection mode 1 differs from the 2 used by GameTaskPhotoPicker; the other settings
            // of the two pickers match.
            builder.selectionMode(1);
            builder.isCamera(true);
            builder.setPreviewEnabled(false);
            builder.enableCrop(false);
            builder.setCompress(false);
            // The screen density is read at the moment the picker opens.
            builder.setScreenDensity(ScreenConfig.getScreenInfo().getDensity());
            builder.setSelectionPreview(true);
            builder.setFreeStyleCropEnabled(false);
            builder.forResult(188);
        }
    }
}
