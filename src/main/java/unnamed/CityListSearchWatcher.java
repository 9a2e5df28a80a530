/*
 * Forwards every edit of a search field to the city list activity, and leaves the before and after
 * callbacks empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lljjcoder.style.citylist.CityListSelectActivity;

public class CityListSearchWatcher implements TextWatcher {
    public final CityListSelectActivity activity;

    public CityListSearchWatcher(CityListSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change passes the field's whole current text, not only the changed range.
        CityListSelectActivity.a(this.activity, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
