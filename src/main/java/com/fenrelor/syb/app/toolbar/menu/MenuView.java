/*
 * Builds a horizontal toolbar strip out of MenuEntry objects, turning checkable entries into
 * ImageViews and checked entries into TextViews, each tagged with its menuId. That tag is the only
 * link between an entry and its view: the setters for text, icon, color, visibility and enabled
 * state, rebindItem and clearMenuItems all find the view through findViewWithTag. Clicks bind to a
 * MenuItemActionListener for action 0 and to a MenuItemPopupListener otherwise. showPopup builds
 * or reuses a list or dialog MenuPopup for an entry's sub-items and wires it to a
 * MenuViewClickForwarder, and notifyMenuItemClick passes clicks on to the registered
 * OnMenuItemClickListener.
 */
package com.fenrelor.syb.app.toolbar.menu;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;
import com.fenrelor.syb.app.toolbar.popup.MenuDialogPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiUtils;
import unnamed.Logger2;
import unnamed.MenuEntry;
import unnamed.MenuItemActionListener;
import unnamed.MenuItemPopupListener;
import unnamed.MenuPopup;
import unnamed.MenuViewClickForwarder;
import unnamed.VersionUtil;

public class MenuView extends LinearLayoutCompat {
    public static final String TAG = "MenuView";


    /**
     * Receives the clicks passed through notifyMenuItemClick, with the index, entry and view
     * exactly as the caller gives them.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int index, MenuEntry item, View target);
    }

    /**
     * Entries in the order they were added; clearMenuItems walks this list to find the views to
     * remove, so views appended through appendItem or insertItemView alone are not recorded here.
     */
    public List<MenuEntry> menuItems = new ArrayList<>();
    public OnMenuItemClickListener itemListener;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so every construction path gets the
        // horizontal, vertically centered layout.
        setupLayout();
    }

    public final void setupLayout() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @SuppressWarnings("deprecation")
    public final TextView createTextItem(MenuEntry item) {
        TextView textView = new TextView(getContext());
        LayoutParams params = createItemLayoutParams();
        textView.setLayoutParams(params);
        // On API 23 and later the context-free setTextAppearance overload is used; earlier
        // versions need the deprecated one that takes a Context.
        if (VersionUtil.isAtLeastM()) {
            textView.setTextAppearance(R.style.TitleBarRightButtonAppearance);
        } else {
            textView.setTextAppearance(getContext(), R.style.TitleBarRightButtonAppearance);
        }
        int padding = (int) getResources().getDimension(R.dimen.title_bar_view_padding);
        textView.setPadding(padding, padding, padding, padding);

        textView.setGravity(Gravity.CENTER_VERTICAL);
        // A positive level is applied as the background drawable resource; zero or a negative
        // value falls back to the white ripple selector.
        if (item.level > 0)
            textView.setBackgroundResource(item.level);
        else
            textView.setBackgroundResource(R.drawable.selector_ripple_white);

        // Without a positive titleColorRes, the color from the text appearance stays.
        if (item.titleColorRes > 0)
            textView.setTextColor(getColorCompat(item.titleColorRes));
        textView.setText(item.title);
        // Every later lookup finds this view through this menuId tag with findViewWithTag; two
        // entries that share a menuId both resolve to whichever view is found first.
        textView.setTag(item.menuId);

        return textView;
    }

    public final ImageView createIconItem(MenuEntry item) {
        ImageView iconView = new ImageView(getContext());
        LayoutParams params = createItemLayoutParams();
        iconView.setLayoutParams(params);
        int padding = (int) getResources().getDimension(R.dimen.title_bar_view_padding);
        iconView.setPadding(padding, padding, padding, padding);

        iconView.setImageResource(item.iconRes);
        iconView.setTag(item.menuId);

        return iconView;
    }

    public final LayoutParams createItemLayoutParams() {
        // Width wraps the content while height matches the parent, so each item spans the full bar
        // height.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public final void bindItemClick(MenuEntry item, View targetView) {
        if (targetView != null) {
            // Action 0 gets a MenuItemActionListener; any other action value gets a
            // MenuItemPopupListener.
            if (item.action == 0)
                targetView.setOnClickListener(new MenuItemActionListener(this, item));
            else {
                targetView.setOnClickListener(new MenuItemPopupListener(this, item));
            }
        } else {
            // A null target comes from insertItemView for entries that are neither checkable nor
            // checked, or from rebindItem when no view carries the menuId.
            Logger2.debug(TAG, "can not find target for %s", item);
        }
    }

    public void refreshItem(MenuEntry item) {
        // Checked entries are refreshed as text and checkable ones as icons; entries that are
        // neither are left untouched.
        if (item.isChecked()) {
            setItemText(item, item.title);
        } else if (item.isCheckable()) {
            setItemIcon(item, item.iconRes);
        }
    }


    public void rebindItem(MenuEntry item) {
        // Replaces the click listener according to the entry's current action, e.g. an action
        // changed from 0 to 1 moves the view from a MenuItemActionListener to a
        // MenuItemPopupListener.
        View target = findViewWithTag(item.menuId);
        bindItemClick(item, target);
    }

    @SuppressWarnings("deprecation")
    public void setItemText(MenuEntry item, CharSequence text) {
        View targetView = findViewWithTag(item.menuId);
        if (targetView instanceof TextView) {
            TextView textView = (TextView) targetView;
            textView.setText(text);
            // With a positive iconRes, bold entries put the icon at the end and separator entries
            // at the start with 4dp padding; an entry that is neither keeps whatever compound
            // drawables it already had. A non-positive iconRes clears all four.
            if (item.iconRes > 0) {
                if (item.isBold()) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.iconRes, 0);
                } else if (item.isSeparator()) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                    textView.setCompoundDrawablePadding((int) UiUtils.dp2px(getContext(), 4));
                }
            } else
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (item.titleColorRes > 0) {
                textView.setTextColor(getColorCompat(item.titleColorRes));
            }
            if (item.isExpandable()) {
                // setFlags replaces the whole flag set with only the underline flag, which drops
                // anti-aliasing, so the next line turns it back on.
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                textView.getPaint().setAntiAlias(true);
            }
            // There is no else branch: a non-positive level leaves the current background in
            // place.
            if (item.level > 0)
                textView.setBackgroundResource(item.level);
        }
    }

    public void setItemIcon(MenuEntry item, @DrawableRes int iconRes) {
        View targetView = findViewWithTag(item.menuId);
        // A missing view or one that is not an ImageView is ignored without any log.
        if (targetView instanceof ImageView) {
            ImageView iconView = (ImageView) targetView;
            iconView.setImageResource(iconRes);
        }
    }

    public void setItemVisibility(MenuEntry menuEntry, int visibility) {
        View view = findViewWithTag(menuEntry.menuId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * The text color swap applies only to TextViews; icon items change only their enabled state.
     */
    public void setItemEnable(@NonNull MenuEntry menuEntry, boolean enable) {
        View targetView = findViewWithTag(menuEntry.menuId);
        if (targetView != null) {
            targetView.setEnabled(enable);
            if (targetView instanceof TextView) {
                TextView textView = (TextView) targetView;
                if (enable){
                    textView.setTextColor(getResources().getColor(R.color.app_style_color));
                }else {
                    textView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
        }
    }

    public void setItemTextColor(@NonNull MenuEntry menuEntry, @ColorInt int color){
        View findView = findViewWithTag(menuEntry.menuId);
        if(findView instanceof TextView){
            ((TextView) findView).setTextColor(color);
        }
    }

    public View findItemView(MenuEntry menuEntry) {
        return findViewWithTag(menuEntry.menuId);
    }

    /**
     * Records the entry and appends its view after the existing children.
     */
    public void addMenuItem(MenuEntry item) {
        menuItems.add(item);
        appendItem(item);
    }

    public void clearMenuItems() {
        // Views are looked up by tag before the list is cleared, since the list is the only record
        // of which views to remove.
        for (MenuEntry item : menuItems) {
            View targetView = findViewWithTag(item.menuId);
            removeView(targetView);
        }
        menuItems.clear();
    }

    public final void appendItem(MenuEntry item) {
        // An index of -1 makes addView append after the existing children.
        insertItemView(-1, item);
    }

    @SuppressWarnings("ConstantConditions")
    public final void insertItemView(int index, MenuEntry item) {
        View targetView = null;
        // Checkable entries become icon views and checked ones text views; an entry with neither
        // flag gets no view, and bindItemClick only logs it.
        if (item.isCheckable()) {
            targetView = createIconItem(item);
            addView(targetView, index);
        } else if (item.isChecked()) {
            targetView = createTextItem(item);
            // Bold puts iconRes at the end of the text, separator puts it at the start with 4dp
            // padding, matching setItemText.
            if (item.isBold()) {
                ((TextView) targetView).setCompoundDrawablesWithIntrinsicBounds(0, 0, item.iconRes, 0);
            } else if (item.isSeparator()) {
                ((TextView) targetView).setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                ((TextView) targetView).setCompoundDrawablePadding((int) UiUtils.dp2px(getContext(), 4));
            }
            addView(targetView, index);
        }
        bindItemClick(item, targetView);
    }

    public int getColorCompat(@ColorRes int colorRes) {
        if (VersionUtil.isAtLeastM()) {
            // On API 23 and later the theme-aware overload is called with a null theme; older
            // versions use the deprecated single-argument form.
            return getResources().getColor(colorRes, null);
        } else
            return getResources().getColor(colorRes);
    }

    public void setMenuItemListener(OnMenuItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setMenuItems(List<MenuEntry> items) {
        // Existing views are removed before the new entries are added; a null list leaves the bar
        // empty.
        clearMenuItems();
        if (items != null) {
            menuItems.addAll(items);
            for (MenuEntry item : menuItems) {
                appendItem(item);
            }
        }
    }

    /**
     * Cached popup, reused across showPopup calls as long as its type still matches the item's
     * action.
     */
    public MenuPopup popup;

    /**
     * The popup is built on the first call, and again when the item's action needs the other
     * type: 2 gives the dialog, anything else the list. Later calls update the anchor, item and
     * sub-items. This method does not show the popup.
     */
    public final void showPopup(MenuEntry item, View anchorView) {
        // Example: with a cached list popup, an item with action 2 gives true != false, so a
        // dialog replaces it; action 1 against the same cache gives false != false, and the popup
        // is reused.
        if (popup == null || (item.action == 2) != (popup instanceof MenuDialogPopup)) {

            int action = item.action;
            // Action 1 and every value other than 2 both build the list popup; this branch only
            // spells out action 1.
            if (action == 1) {
                // popup for list
                popup = ListMenuPopup.newInstance(getContext());
            } else if (action == 2) {
                popup = MenuDialogPopup.newInstance(getContext());
            }else {
                // popup for list
                popup = ListMenuPopup.newInstance(getContext());
            }
            popup.setAnchor(anchorView);
            popup.setItem(item);
            popup.setItems(item.subItems);
            // The forwarder is attached only to a newly built popup; a reused one keeps the
            // forwarder it got when it was built.
            popup.setOnMenuItemClickListener(new MenuViewClickForwarder(this));
        } else {
            popup.setAnchor(anchorView);
            popup.setItem(item);
            popup.setItems(item.subItems);
        }
    }

    public final void notifyMenuItemClick(int index, MenuEntry item, View target) {
        // Clicks are dropped when no listener has been set.
        if (itemListener != null)
            itemListener.onMenuItemClick(index, item, target);
    }

}
