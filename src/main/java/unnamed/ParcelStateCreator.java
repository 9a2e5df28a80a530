/*
 * Parcelable creator that rebuilds a ParcelState from a parcel and allocates ParcelState arrays of
 * the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelStateCreator implements Parcelable.Creator<ParcelState> {
    @Override
    public ParcelState createFromParcel(Parcel in) {
        return new ParcelState(in);
    }

    @Override
    public ParcelState[] newArray(int size) {
        return new ParcelState[size];
    }
}
