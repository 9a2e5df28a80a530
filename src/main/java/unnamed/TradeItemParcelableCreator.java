/*
 * Parcelable creator that rebuilds a TradeItem through its Parcel constructor and allocates
 * TradeItem arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeItemParcelableCreator implements Parcelable.Creator<TradeItem> {
    @Override
    public TradeItem createFromParcel(Parcel source) {
        return new TradeItem(source);
    }

    @Override
    public TradeItem[] newArray(int size) {
        return new TradeItem[size];
    }
}
