// Stand-in for the city picker library's CityPickerView (citypickerview, library not served): the
// region wheels and their data set are not here, so the picker asks for province and city in a
// small dialog, prefilled with the configured defaults, and reports them to the listener.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CityPicker {
    private static final CityPicker INSTANCE = new CityPicker();
    private Context context;
    private CityPickerConfig config;
    private OnCityPickListener listener;

    public static CityPicker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityPickerConfig config) {
        this.config = config;
    }

    public void setOnCityPickListener(OnCityPickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker(Context context) {
        final CityPickerConfig cfg = config == null ? new CityPickerConfig.Builder(context).build() : config;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText province = new EditText(context);
        province.setHint("省份");
        province.setText(cfg.defaultProvince);
        final EditText city = new EditText(context);
        city.setHint("城市");
        city.setText(cfg.defaultCity);
        layout.addView(province);
        layout.addView(city);
        new AlertDialog.Builder(context)
                .setTitle(cfg.title)
                .setView(layout)
                .setNegativeButton(cfg.cancelText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onAddressCleared();
                    }
                })
                .setPositiveButton(cfg.confirmText, (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    String p = province.getText().toString().trim();
                    String c = city.getText().toString().trim();
                    listener.onAddressChanged(TextUtils.isEmpty(p) ? null : new ParcelState(p),
                            TextUtils.isEmpty(c) ? null : new CityInfo(c), null);
                })
                .show();
    }
}
