/*
 * Raw-typed Parcelable creator for ParcelItem: createFromParcel and newArray delegate to typed
 * helpers that call ParcelItem.readFromParcel and build a ParcelItem array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UParcelCreator implements Parcelable.Creator {
    public ParcelItem readFromParcel(Parcel source) {
        return ParcelItem.readFromParcel(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        // Returning a real ParcelItem array rather than Object[] keeps its runtime element type,
        // so a cast to ParcelItem[] succeeds.
        return newArray2(size);
    }

    public ParcelItem[] newArray2(int size) {
        return new ParcelItem[size];
    }
}
