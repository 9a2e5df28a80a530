// Stand-in for PictureSelector's PictureSelectionModel (library not served): keeps the choices the
// system chooser can honour (how many images, camera) and starts it in forResult.
package unnamed;

import android.content.Intent;

public class ImagePickerBuilder {
    public final ImagePicker picker;
    public int maxSelectNum = 1;
    public int minSelectNum;
    public int selectionMode = 1;
    public boolean camera;

    public ImagePickerBuilder(ImagePicker picker) {
        this.picker = picker;
    }

    public ImagePickerBuilder setEngine(Object engine) {
        return this;
    }

    public PictureConfigBuilder openGallery(int mimeType) {
        return new PictureConfigBuilder(picker);
    }

    public ImagePickerBuilder maxSelectNum(int num) {
        maxSelectNum = Math.max(1, num);
        return this;
    }

    public ImagePickerBuilder minSelectNum(int num) {
        minSelectNum = num;
        return this;
    }

    /**
     * 1 single, 2 multiple.
     */
    public ImagePickerBuilder selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public ImagePickerBuilder isCamera(boolean enable) {
        camera = enable;
        return this;
    }

    // Look and cropping/compressing options of the picker's own screens: the system chooser has none.
    public ImagePickerBuilder theme(int style) { return this; }
    public ImagePickerBuilder imageSpanCount(int count) { return this; }
    public ImagePickerBuilder setPreviewEnabled(boolean enable) { return this; }
    public ImagePickerBuilder enableCrop(boolean enable) { return this; }
    public ImagePickerBuilder setCompress(boolean enable) { return this; }
    public ImagePickerBuilder setScreenDensity(float density) { return this; }
    public ImagePickerBuilder setSelectionPreview(boolean enable) { return this; }
    public ImagePickerBuilder setFreeStyleCropEnabled(boolean enable) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2 && maxSelectNum > 1);
        picker.start(Intent.createChooser(intent, "选择图片"), requestCode);
    }
}
