// Stand-in for PictureSelector's image engine and mime constants (PictureMimeType, library not served).
package unnamed;

public class PictureEngine {
    private static final PictureEngine INSTANCE = new PictureEngine();

    public static PictureEngine getInstance() {
        return INSTANCE;
    }

    public static int ofImage() {
        return 1;
    }

    public static int getAudioType() {
        return 3;
    }
}
