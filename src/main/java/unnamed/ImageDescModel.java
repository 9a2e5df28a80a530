/*
 * Carries one picture path through Gson, under the key "picURL", and through Android Parcels as
 * its single string field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of a trade listing: a local file path before upload, its remote address after.
 */
public class ImageDescModel implements Parcelable {

    /**
     * Gson reads and writes this field under the JSON key "picURL", not under its Java name.
     */
    @SerializedName("picURL")
    public String imagePath;

    public ImageDescModel(String imagePath) {
        this.imagePath = imagePath;
    }

    public ImageDescModel(Parcel in) {
        // Fields must be read in the same order that writeToParcel writes them, so any added field
        // must go in both places.
        imagePath = in.readString();
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
    }

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel and to create typed
     * arrays.
     */
    public static final Creator<ImageDescModel> CREATOR = new Creator<ImageDescModel>() {
        @Override
        public ImageDescModel createFromParcel(Parcel source) {
            return new ImageDescModel(source);
        }

        @Override
        public ImageDescModel[] newArray(int size) {
            return new ImageDescModel[size];
        }
    };
}
