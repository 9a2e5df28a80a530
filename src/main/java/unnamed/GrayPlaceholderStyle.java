/*
 * Title bar style built on the default menu entry. The title color is set to d_gray_1 and the
 * level to the transparent selector drawable.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;

public class GrayPlaceholderStyle extends TitleBarConfig {
    public GrayPlaceholderStyle(FragmentActivity act) {
        super(act);
    }

    @Override
    public MenuEntry createStyle(Context context) {
        MenuEntry config = IconFactory.createDefault();
        config.titleColorRes = R.color.d_gray_1;
        config.level = R.drawable.selector_transparent;
        return config;
    }
}
