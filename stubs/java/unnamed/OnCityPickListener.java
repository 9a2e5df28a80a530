// Stand-in for the city picker library's OnCityItemClickListener (citypickerview, library not served).
package unnamed;

public abstract class OnCityPickListener {
    public void onAddressChanged(ParcelState province, CityInfo city, DistrictInfo district) {
    }

    public void onAddressCleared() {
    }
}
