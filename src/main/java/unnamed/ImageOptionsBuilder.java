package unnamed;

import android.graphics.Bitmap;

/**
 * Mutable set of image options whose public fields are set directly and read back by the getters;
 * build hands this builder to a new ImageOptions on each call. Defaults are ARGB_8888 pixels,
 * quality 100, every flag false and a null transformation.
 */
public class ImageOptionsBuilder {
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public Bitmap.Config pixelFormat = Bitmap.Config.ARGB_8888;
    public int quality = 100;
    public ValueSet transformation;
    public boolean decodeOnly;
    public boolean progressive;

    public ImageOptions build() {
        return new ImageOptions(this);
    }

    public Bitmap.Config getPixelFormat() {
        return this.pixelFormat;
    }

    public ValueSet getTransformation() {
        return this.transformation;
    }

    public boolean isDecodeOnly() {
        return this.decodeOnly;
    }

    public boolean isCacheInMemory() {
        return this.cacheInMemory;
    }

    public boolean isProgressive() {
        return this.progressive;
    }

    public int getQuality() {
        return this.quality;
    }

    public boolean isCacheOnDisk() {
        return this.cacheOnDisk;
    }
}
