package unnamed;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * The common text title bar: back icon, centred title text and one text button on the right
 * whose look comes from {@link #createStyle(Context)}. The right button appears once it gets a
 * text or icon; its clicks go to the menu item listener, or open a popup set by setMenuPopup.
 */
public class TitleBarConfig extends TitleBar<TextView> {
    public MenuEntry menuEntry;
    public boolean menuAdded;

    public TitleBarConfig(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Entry that carries the right button's colour (titleColorRes) and background (level).
     */
    public MenuEntry createStyle(Context context) {
        return IconFactory.createDefault();
    }

    public MenuEntry getMenuEntry() {
        if (menuEntry == null) {
            menuEntry = createStyle(getContext());
        }
        return menuEntry;
    }

    public MenuEntry getTextMenuItem() {
        return showMenu();
    }

    public android.view.ViewGroup getMenuLayout() {
        return menuContainer;
    }

    private MenuEntry showMenu() {
        MenuEntry entry = getMenuEntry();
        if (!menuAdded) {
            menuAdded = true;
            addMenuItem(entry);
        }
        return entry;
    }

    public void setTitleRes(@StringRes int res) {
        setTitle(res);
    }

    public void setRightButtonText(CharSequence text) {
        MenuEntry entry = showMenu();
        entry.title = text;
        menuContainer.setItemText(entry, text);
        menuContainer.setItemVisibility(entry, View.VISIBLE);
    }

    public void setMenuText(CharSequence text) {
        setRightButtonText(text);
    }

    public void addTextMenu(String text) {
        setRightButtonText(text);
    }

    public void setRightText(CharSequence text) {
        setRightButtonText(text);
    }

    /**
     * The icon is drawn left of the button text.
     */
    public void setRightButtonIcon(@DrawableRes int res) {
        MenuEntry entry = showMenu();
        entry.iconRes = res;
        entry.addFlags(0x4);
        menuContainer.setItemText(entry, entry.title);
        menuContainer.setItemVisibility(entry, View.VISIBLE);
    }

    public void setRightIconRes(@DrawableRes int res) {
        setRightButtonIcon(res);
    }

    /**
     * Typeface style of the title: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC.
     */
    public void setTitleStyle(int typefaceStyle) {
        titleView.setTypeface(null, typefaceStyle);
    }

    public void setRightButtonEnable(boolean enable) {
        menuContainer.setItemEnable(showMenu(), enable);
    }

    public void setRightButtonEnabled(boolean enable) {
        setRightButtonEnable(enable);
    }

    public void setMenuTextColor(int color) {
        menuContainer.setItemTextColor(showMenu(), color);
    }

    public void setRightTextColor(int color) {
        setMenuTextColor(color);
    }

    /**
     * Click of the navigation (back) button.
     */
    public void setLeftAction(View.OnClickListener action) {
        setNavigationOnClickListener(action);
    }

    public void setMenuPopup(List<MenuEntry> list) {
        setMenuPopup(1, list);
    }

    /**
     * action 1 opens the items as a list popup under the button, 2 as a dialog.
     */
    public void setMenuPopup(int action, List<MenuEntry> list) {
        MenuEntry entry = showMenu();
        entry.action = action;
        entry.subItems = list;
        menuContainer.rebindItem(entry);
    }
}
