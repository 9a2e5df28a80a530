// Stand-in for the city picker library's CityBean (citypickerview, library not served): a region name.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfo implements Parcelable {
    public String name;

    public CityInfo(String name) {
        this.name = name;
    }

    public CityInfo(Parcel in) {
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
