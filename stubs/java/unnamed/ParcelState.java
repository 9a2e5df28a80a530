// Stand-in for the city picker library's ProvinceBean (citypickerview, library not served): a region name.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelState implements Parcelable {
    public static final Parcelable.Creator<ParcelState> CREATOR = new ParcelStateCreator();
    public String name;

    public ParcelState(String name) {
        this.name = name;
    }

    public ParcelState(Parcel in) {
        this.name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
