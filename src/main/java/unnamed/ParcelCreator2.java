/*
 * Parcelable creator that rebuilds a ParcelItem from a parcel through ParcelItem.readFromParcel
 * and creates arrays typed as ParcelItem, so returned arrays hold that element type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements android.os.Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newItemArray(size);
    }

    public ParcelItem readItem(Parcel source) {
        return ParcelItem.readFromParcel(source);
    }

    public ParcelItem[] newItemArray(int size) {
        return new ParcelItem[size];
    }
}
