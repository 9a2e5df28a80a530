/*
 * Parcelable.Creator for ParcelableItem, written against the raw interface. The two overrides
 * return Object values and forward to typed helpers, which read an item with
 * ParcelableItem.fromParcel or allocate a ParcelableItem array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItemCreator implements Parcelable.Creator {
    public ParcelableItem parseFromParcel(Parcel parcel) {
        return ParcelableItem.fromParcel(parcel);
    }

    public ParcelableItem[] newTypedArray(int size) {
        // Every element of the new array starts as null.
        return new ParcelableItem[size];
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        return this.parseFromParcel(parcel);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.newTypedArray(size);
    }
}
