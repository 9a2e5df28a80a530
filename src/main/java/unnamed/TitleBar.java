/*
 * Builds a Toolbar-based bar in a fixed order: zero insets and a fixed height, then the navigation
 * icon (which also adds a back word beside it), then the subclass's title view, then a MenuView at
 * the end, then any starting menu items. Title calls go to the title view when it is a TextView
 * and to Toolbar's own title otherwise. The right icon is a MenuEntry in the MenuView, created on
 * first use. setPadding keeps the content height fixed by growing the bar, and many setters are
 * aliases forwarding to the same Toolbar or MenuView call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.TToolbar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.menu.MenuView;

/**
 * Title bar of a screen: a Toolbar with a navigation (back) button, a title view chosen by the
 * subclass and a row of menu items on the right. The bar itself is the view placed above the
 * content.
 */
public class TitleBar<V extends View> extends TToolbar {
    public final FragmentActivity activity;
    /**
     * This is null when createTitleView returns null; setTitle then falls back to Toolbar's title,
     * and setTitleGravity does nothing.
     */
    public V titleView;
    public MenuView menuContainer;
    public View dividerView;

    public TitleBar(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        // Zero content insets let the back button and title start at the bar's edges.
        setContentInsetsRelative(0, 0);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getDimensionPixelSize(R.dimen.title_bar_height)));
        // This must come before getBackView, because the navigation button only exists once a
        // navigation icon is set.
        initNavigation(activity);
        View back = getBackView();
        if (back != null) {
            // the bar has no theme style, whose buttons stand at the top: the back button keeps to the middle
            ((Toolbar.LayoutParams) back.getLayoutParams()).gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        // This is called from the constructor, so a subclass override runs before that subclass's
        // own fields are initialised and must not rely on them.
        titleView = createTitleView(activity);
        if (titleView != null) {
            // A subclass may supply its own Toolbar.LayoutParams. Anything else is replaced with
            // centred wrap-content params, which setTitleGravity later casts to.
            if (!(titleView.getLayoutParams() instanceof Toolbar.LayoutParams)) {
                titleView.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
            addView(titleView);
        }
        menuContainer = new MenuView(activity);
        addView(menuContainer, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // This runs last, so subclass items go into menuContainer, which exists by now.
        addNavItems(activity);
    }

    /**
     * Navigation part of the bar: the back icon by default.
     */
    public void initNavigation(Context context) {
        addBackButton(context);
    }

    public void addBackButton(Context context) {
        setNavigationIcon(R.drawable.nav_icon_back);
    }

    /**
     * Menu items the bar starts with; none by default.
     */
    public void addNavItems(Context context) {
    }

    public V createTitleView(Context context) {
        return createView(context);
    }

    /**
     * A plain one-line title text, centred.
     */
    @SuppressWarnings("unchecked")
    public V createView(Context context) {
        TextView title = new TextView(context);
        title.setSingleLine();
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        title.setTextColor(getResources().getColor(R.color.d_gray_1));
        // The cast holds only when V is TextView or a supertype of it; a subclass with another
        // title type must override createTitleView.
        return (V) title;
    }

    public int getDimensionPixelSize(@DimenRes int res) {
        return getResources().getDimensionPixelSize(res);
    }

    public View getView() {
        return this;
    }

    public View getTitleBarView() {
        return this;
    }

    public ViewGroup.LayoutParams getTitleBarLayoutParams() {
        return getLayoutParams();
    }

    /**
     * A one pixel line shown under the bar.
     */
    public View getDividerView() {
        // The divider is created once on first request and then reused. It is not added to the
        // bar; the caller must place it.
        if (dividerView == null) {
            dividerView = new View(getContext());
            dividerView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return dividerView;
    }

    public V getTitleView() {
        return titleView;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only a TextView title shows the text. With another title view, or none, Toolbar's
        // built-in title is used.
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        } else {
            super.setTitle(title);
        }
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setTitleColor(int color) {
        if (titleView instanceof TextView) {
            ((TextView) titleView).setTextColor(color);
        } else {
            setTitleTextColor(color);
        }
    }

    /**
     * Places the title, e.g. Gravity.CENTER or Gravity.LEFT.
     */
    public void setTitleGravity(int gravity) {
        if (titleView == null) {
            return;
        }
        // The cast relies on the constructor having given the title Toolbar.LayoutParams.
        Toolbar.LayoutParams lp = (Toolbar.LayoutParams) titleView.getLayoutParams();
        lp.gravity = gravity;
        titleView.setLayoutParams(lp);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setGravity(gravity | Gravity.CENTER_VERTICAL);
        }
    }

    public void setNavIcon(@DrawableRes int res) {
        setNavigationIcon(res);
    }

    /**
     * This and the other navigation listener setters all forward to setNavigationOnClickListener;
     * the last one set wins.
     */
    public void setBackClickListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }

    public void setNavIconOnClickListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }

    public void setNavClickListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }

    /**
     * Padding inside the bar, e.g. the status bar height on top for a translucent status bar.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /**
     * The bar grows by its padding (the status bar on top), so its content keeps title_bar_height.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only a fixed pixel height is resized; MATCH_PARENT and WRAP_CONTENT are negative and are
        // left alone. Example: with title_bar_height 48 px and top 24, the height becomes 72 px.
        // The height is recomputed from the base each time, so repeated calls do not add up.
        if (lp != null && lp.height > 0) {
            lp.height = getDimensionPixelSize(R.dimen.title_bar_height) + top + bottom;
            setLayoutParams(lp);
        }
    }

    public void setNavIcon(Drawable drawable) {
        setNavigationIcon(drawable);
    }

    public TextView backWord;

    /**
     * The back button's word stands beside its icon while the bar has one; a tap on it is the back button's.
     */
    @Override
    public void setNavigationIcon(Drawable icon) {
        // Toolbar's resource-id setter also ends here, so setNavIcon, setLeftIcon and the
        // constructor's back icon all pass through this override.
        super.setNavigationIcon(icon);
        // The word is made once, on the first non-null icon; later calls only change its
        // visibility.
        if (backWord == null && icon != null) {
            backWord = new TextView(getContext());
            backWord.setText(R.string.l2_back);
            backWord.setTextSize(14);
            backWord.setGravity(Gravity.CENTER_VERTICAL);
            // room between the word and a title that stands at the start
            backWord.setPadding(0, 0, UiUtils.dpToPx(getContext(), 12), 0);
            // Tapping the word taps the navigation button, so it runs whatever navigation listener
            // is set.
            backWord.setOnClickListener(v -> getBackView().performClick());
            addView(backWord, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        if (backWord != null) {
            // GONE rather than INVISIBLE, so the word takes no room while there is no icon.
            backWord.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavigationListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }

    /**
     * A null drawable hides the right icon.
     */
    public void setRightIcon(Drawable drawable) {
        if (drawable == null) {
            clearRightIcon();
            return;
        }
        MenuEntry entry = rightIcon();
        // The drawable is applied only when the entry's view is an ImageView; otherwise nothing
        // changes.
        View target = menuContainer.findItemView(entry);
        if (target instanceof android.widget.ImageView) {
            ((android.widget.ImageView) target).setImageDrawable(drawable);
            target.setVisibility(View.VISIBLE);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        setRightClickListener(listener);
    }

    public void setLeftIcon(@DrawableRes int res) {
        setNavigationIcon(res);
    }

    public void setLeftDrawable(Drawable drawable) {
        setNavigationIcon(drawable);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }

    /**
     * The navigation (back) button, or null when the bar has no navigation icon.
     */
    public View getBackView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Toolbar's navigation button is found by matching its drawable, by identity, against
            // the current navigation icon.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == getNavigationIcon()) {
                return child;
            }
        }
        return null;
    }

    public void setGravity(int gravity) {
        setTitleGravity(gravity);
    }

    public void setListener(MenuView.OnMenuItemClickListener listener) {
        menuContainer.setMenuItemListener(listener);
    }

    public void addMenuItem(MenuEntry item) {
        menuContainer.addMenuItem(item);
    }

    public MenuEntry rightIconEntry;

    private MenuEntry rightIcon() {
        // The entry is created and added to the menu once; later calls reuse the same entry.
        if (rightIconEntry == null) {
            rightIconEntry = IconFactory.create();
            addMenuItem(rightIconEntry);
        }
        return rightIconEntry;
    }

    /**
     * An icon button at the right end of the bar.
     */
    public void setRightIcon(@DrawableRes int res) {
        MenuEntry entry = rightIcon();
        entry.iconRes = res;
        menuContainer.setItemIcon(entry, res);
        menuContainer.setItemVisibility(entry, View.VISIBLE);
    }

    public void clearRightIcon() {
        // This does nothing until an icon entry exists, and it hides the entry rather than
        // removing it.
        if (rightIconEntry != null) {
            menuContainer.setItemVisibility(rightIconEntry, View.GONE);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        // This goes through rightIcon, so it adds the icon entry to the menu if it is missing. The
        // listener is set only when MenuView returns a view for the entry.
        View target = menuContainer.findItemView(rightIcon());
        if (target != null) {
            target.setOnClickListener(listener);
        }
    }

    public MenuView getMenuView() {
        return menuContainer;
    }

    public void setOnMenuItemClickListener(MenuView.OnMenuItemClickListener listener) {
        menuContainer.setMenuItemListener(listener);
    }

    public void setMenuItemClickListener(MenuView.OnMenuItemClickListener listener) {
        menuContainer.setMenuItemListener(listener);
    }
}
