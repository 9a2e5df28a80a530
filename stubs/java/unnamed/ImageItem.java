// Stand-in for PictureSelector's LocalMedia (library not served): one picked image. The system
// chooser neither crops nor compresses, so the cut and compressed paths are the picked one.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {
    public static final Parcelable.Creator<ImageItem> CREATOR = new ImageItemCreator();

    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public ImageItem(Parcel in) {
        this.path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
