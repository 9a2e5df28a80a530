/*
 * Rebuilds ImageItem objects from a Parcel and allocates arrays of them, as Android's Parcelable
 * mechanism requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageItemCreator implements Parcelable.Creator<ImageItem> {

    @Override
    public ImageItem createFromParcel(Parcel source) {
        return new ImageItem(source);
    }

    @Override
    public ImageItem[] newArray(int size) {
        return new ImageItem[size];
    }
}
