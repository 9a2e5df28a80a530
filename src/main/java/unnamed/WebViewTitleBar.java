package unnamed;

import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;

import com.fenrelor.syb.R;

import java.util.List;

/**
 * The title bar of the web pages: the common text title bar that the web view also drives (the
 * page title, the title size and the bar's visibility; setEnabled is the view's own), with an
 * optional "more" menu on the right.
 */
public class WebViewTitleBar extends TitleBarConfig implements ValueSetter {
    public boolean moreMenuEnabled;
    public List<MenuEntry> moreMenuItems;

    public WebViewTitleBar(FragmentActivity activity) {
        super(activity);
    }

    /** The title text size, in sp. */
    @Override
    public void setCount(int textSizeSp) {
        if (getTitleView() != null) {
            getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
    }

    /** The page title. */
    @Override
    public void setLabel(String label) {
        setTitle(label);
    }

    /** Shows or hides the whole bar. */
    @Override
    public void setVisible(boolean visible) {
        getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleHidden(boolean hidden) {
        if (getTitleView() != null) {
            getTitleView().setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** The right "more" button, which opens the menu items as a popup; its word is 更多. */
    public void setMoreMenuEnabled(boolean enabled) {
        moreMenuEnabled = enabled;
        if (enabled && moreMenuItems != null) {
            setMenuPopup(moreMenuItems);
            setRightButtonText(getContext().getString(R.string.l1_more));
        }
    }

    public void setMenuItems(List<MenuEntry> items) {
        moreMenuItems = items;
        if (moreMenuEnabled) {
            setMenuPopup(items);
            setRightButtonText(getContext().getString(R.string.l1_more));
        }
    }
}
