/*
 * Parcelable creator for PropsItem. createFromParcel hands the reading to
 * PropsItem.readFromParcel, and newArray returns an array of the requested size whose slots stay
 * null until filled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<PropsItem> {
    public PropsItem parseParcel( Parcel in) {

        return PropsItem.readFromParcel(in);
    }

    @Override
    public PropsItem createFromParcel(Parcel in) {
        return parseParcel(in);
    }

    @Override
    public PropsItem[] newArray(int size) {
        return createArray(size);
    }

 
    public PropsItem[] createArray(int size) {
        return new PropsItem[size];
    }

}
