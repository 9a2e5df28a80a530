// Stand-in for the city picker library's pick listener base (citypickerview, library not served).
package unnamed;

public abstract class AddressPickHandler extends OnCityPickListener {
}
