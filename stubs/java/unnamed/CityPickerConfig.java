// Stand-in for the city picker library's CityConfig (citypickerview, library not served): keeps the
// texts and default region the replacement dialog uses; the wheel styling options are accepted and unused.
package unnamed;

import android.content.Context;

public class CityPickerConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    public String title = "选择地区";
    public String confirmText = "确定";
    public String cancelText = "取消";
    public String defaultProvince = "";
    public String defaultCity = "";
    public String defaultDistrict = "";
    public WheelType wheelType = WheelType.PRO_CITY;

    public static class Builder {
        private final CityPickerConfig config = new CityPickerConfig();

        public Builder(Context context) {
        }

        public void setTitle(String title) { config.title = title; }
        public void setConfirmText(String text) { config.confirmText = text; }
        public void setCancelText(String text) { config.cancelText = text; }
        public void setDefaultProvince(String province) { config.defaultProvince = province; }
        public void setDefaultCity(String city) { config.defaultCity = city; }
        public void setDefaultDistrict(String district) { config.defaultDistrict = district; }
        public void setWheelType(WheelType type) { config.wheelType = type; }

        // Wheel styling of the original picker.
        public void setTitleTextSize(int size) { }
        public void setTitleBackgroundColor(String color) { }
        public void setLineColor(String color) { }
        public void setConfirmTextColor(String color) { }
        public void setConfirmTextSize(int size) { }
        public void setCancelTextColor(String color) { }
        public void setCancelTextSize(int size) { }
        public void setShowBackground(boolean show) { }
        public void setProvinceCyclic(boolean cyclic) { }
        public void setCityCyclic(boolean cyclic) { }
        public void setDistrictCyclic(boolean cyclic) { }
        public void setCustomItemLayout(int layout) { }
        public void setCustomItemTextViewId(int id) { }

        public CityPickerConfig build() {
            return config;
        }
    }
}
