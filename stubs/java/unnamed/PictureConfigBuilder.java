// Stand-in for PictureSelector's gallery config (library not served): the setter-style variant of
// ImagePickerBuilder; setRequestCode starts the system chooser.
package unnamed;

public class PictureConfigBuilder extends ImagePickerBuilder {

    public PictureConfigBuilder(ImagePicker picker) {
        super(picker);
    }

    public void setMaxSelectNum(int num) { maxSelectNum(num); }
    public void setMinSelectNum(int num) { minSelectNum(num); }
    public void setSelectionMode(int mode) { selectionMode(mode); }
    public void setEnableCamera(boolean enable) { isCamera(enable); }

    // Options of the picker's own screens (theme, crop, compress, preview): the system chooser has none.
    public void setThemeStyle(int style) { }
    public void setGridCount(int count) { }
    public void setEnableCrop(boolean enable) { }
    public void setPreviewImage(boolean enable) { }
    public void setPreviewVideo(boolean enable) { }
    public void setScaleMode(boolean enable) { }
    public void setAspectRatio(int x, int y) { }
    public void setCircleCrop(boolean enable) { }
    public void setRotate(boolean enable) { }
    public void setFreeStyleCrop(boolean enable) { }
    public void setCompressQuality(int quality) { }
    public void setEnableCameraSign(boolean enable) { }
    public void setCropSize(int width, int height) { }
    public void setEnablePreview(boolean enable) { }
    public void setHideBottomControls(boolean hide) { }
    public void setOutputPath(String path) { }
    public void setCheckOriginal(boolean enable) { }
    public void setLoopPreview(boolean enable) { }

    public void setRequestCode(int requestCode) {
        forResult(requestCode);
    }
}
