package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;

/**
 * Once storage may be read, opens the album for the listing's pictures (up to 9 in all); the
 * picked pictures come back to the fragment under request code 188.
 */
public class OpenAlbumCallback implements DialogHelper.DownloadConfirmListener {
    public final StepAccountBaseInfoFragment fragment;

    public OpenAlbumCallback(StepAccountBaseInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean granted) {
        int remaining = 9 - fragment.imageStep.getImageCount();
        if (!granted || remaining <= 0) {
            return;
        }
        ImagePickerBuilder builder = ImagePicker.create(fragment).setEngine(PictureEngine.getInstance());
        builder.theme(R.style.picture_default_style);
        builder.maxSelectNum(remaining);
        builder.minSelectNum(0);
        builder.imageSpanCount(4);
        builder.selectionMode(2);
        builder.isCamera(true);
        builder.setPreviewEnabled(false);
        builder.enableCrop(false);
        builder.setCompress(true);
        builder.setScreenDensity(ScreenConfig.getScreenInfo().getDensity());
        builder.setSelectionPreview(true);
        builder.setFreeStyleCropEnabled(false);
        builder.forResult(188);
    }
}
