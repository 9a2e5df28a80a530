package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Title bar whose middle is an empty container the screen fills with its own views.
 */
public class CustomTitleBar extends TitleBar<FrameLayout> {

    public CustomTitleBar(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public FrameLayout createView(Context context) {
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }
}
