package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the category tab: the back button and title can be hidden, and a custom view (the
 * search box) fills the space left of the menu icons.
 */
public class CateToolBar extends TitleBar<TextView> {

    public CateToolBar(FragmentActivity activity) {
        super(activity);
    }

    public void hideNavigation() {
        setNavigationIcon(null);
    }

    public void hideTitle() {
        titleView.setVisibility(View.GONE);
    }

    /**
     * The view is placed in a RelativeLayout with the given params, so its margins apply.
     */
    public void setCustomView(View view, RelativeLayout.LayoutParams params) {
        RelativeLayout container = new RelativeLayout(getContext());
        container.addView(view, params);
        addView(container, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setToolbarBackground(Drawable drawable) {
        setBackground(drawable);
    }
}
