// Stand-in for the city picker library's DistrictBean (citypickerview, library not served): a region name.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictInfo implements Parcelable {
    public String name;

    public DistrictInfo(String name) {
        this.name = name;
    }

    public DistrictInfo(Parcel in) {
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
