/*
 * Shows a picked province and city in the user detail screen's address view and sends both to the
 * account service, with a ResultDialogCallback for the reply. The district is ignored, and
 * clearing the pick does nothing.
 */
package unnamed;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public class AddressPickCallback extends AddressPickHandler {
    public final UserDetailInfoActivity activity;

    public AddressPickCallback(UserDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressChanged(ParcelState province, CityInfo city, DistrictInfo district) {
        String cityName = "";
        StringBuilder address = new StringBuilder();
        if (province != null) {
            address.append(province.getName());
        }
        if (city != null) {
            // municipalities carry no separate city name
            if (!province.getName().equals("北京") && !province.getName().equals("上海") &&
                    !province.getName().equals("天津") && !province.getName().equals("重庆")){
                cityName = city.getName();
            }
            address.append(cityName);
        }
        // The update is sent only when the joined text is non-blank. For a municipality such as
        // 北京, the text is just the province name and cityName stays empty.
        if (!StringUtils2.isBlank(address.toString())) {
            activity.addressView.setText(address.toString());
            ServiceLocator.getService(AccountApi.class).updateAddress(province.getName(), cityName, new ResultDialogCallback(this, activity));
        }

    }

    @Override
    public void onAddressCleared() {

    }
}
