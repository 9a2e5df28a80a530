/*
 * Runs after the storage permission prompt for the page's image request and sets up the picker
 * from the number of pictures the request asks for.
 */
package unnamed;

import com.fenrelor.syb.R;

/**
 * Once storage may be read, opens the album for the page's "uploadImage" command; the picked
 * pictures come back to ErrorHost.onActivityResult.
 */
public class ImagePickCallbackImpl implements DialogHelper.DownloadConfirmListener {
    public final ImagePickResultHandler handler;
    public final JsBridgeMessage.JsBridgeRequest request;

    public ImagePickCallbackImpl(ImagePickResultHandler handler, JsBridgeMessage.JsBridgeRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onResult(boolean granted) {
        // If permission is denied, nothing opens and no answer is sent from here.
        if (!granted) {
            return;
        }
        ImagePickerBuilder builder = ImagePicker.create(handler.host.activity).setEngine(PictureEngine.getInstance());
        builder.theme(R.style.picture_default_style);
        // The upper limit is at least one: a request for 0 still allows one picture, and a request
        // for 3 allows 3.
        builder.maxSelectNum(Math.max(1, request.getSelectNum()));
        builder.minSelectNum(0);
        builder.imageSpanCount(4);
        // Mode 2 (multiple) is used only when more than one picture is wanted; a count of 1 or
        // less picks a single picture.
        builder.selectionMode(request.getSelectNum() > 1 ? 2 : 1);
        builder.isCamera(true);
        builder.setPreviewEnabled(false);
        builder.enableCrop(false);
        builder.setCompress(false);
        builder.setScreenDensity(ScreenConfig.getScreenInfo().getDensity());
        builder.setSelectionPreview(true);
        builder.setFreeStyleCropEnabled(false);
        // The request code lets ErrorHost's result handler tell this pick apart from other
        // results.
        builder.forResult(ErrorHost.REQUEST_PICK_IMAGE);
    }
}
