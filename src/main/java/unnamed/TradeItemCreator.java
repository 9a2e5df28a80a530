/*
 * Rebuilds TradeItem objects from a Parcel through TradeItem's Parcel constructor, and sizes the
 * arrays used for Parcelable array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeItemCreator implements Parcelable.Creator<TradeItem> {

    @Override
    public TradeItem createFromParcel(Parcel source) {
        return new TradeItem(source);
    }

    @Override
    public TradeItem[] newArray(int size) {
        return new TradeItem[size];
    }
}
