package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;

public class FragmentEngineAdapter extends TitleBarConfig {

    public FragmentEngineAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public MenuEntry createStyle(Context context) {
        return IconFactory.createDefault();
    }

    /**
     * The plain look of a list page's title bar: white bar, back icon, default title colour.
     */
    public void applyDefaultStyle() {
        setBackgroundColor(Color.WHITE);
    }
}
