/*
 * Plain menu item model with an id, title, icon, action, optional sub-items and a level. Display
 * options are packed into the flags bit field. addFlags only ORs bits in, so there is no way here
 * to clear one. Each isX method tests one bit: 0x1 checkable, 0x2 checked, 0x4 separator, 0x8
 * bold, 0x10 hidden and 0x20 expandable. For example, flags 0x3 reports both checkable and
 * checked. The constructors leave selected, titleColorRes, backgroundRes, level and subItems at
 * their defaults.
 */
package unnamed;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import java.util.List;

public class MenuEntry {
    public int menuId = 0;
    @ColorRes
    public int titleColorRes = 0;
    public boolean selected;
    public CharSequence title;
    @DrawableRes
    public int iconRes = 0;
    @DrawableRes
    public int backgroundRes = 0;
    public int action = 0;
    public int flags = 0;
    public List<MenuEntry> subItems;
    public int level = 0;

    public MenuEntry(int menuId, CharSequence label, @DrawableRes int iconRes) {
        // Action and flags default to 0, so the entry starts with every flag test false.
        this(menuId, label, iconRes, 0, 0);
    }

    public MenuEntry(int menuId, CharSequence label, @DrawableRes int iconRes, int action, int flags) {
        this.menuId = menuId;
        this.title = label;
        this.iconRes = iconRes;
        this.action = action;
        this.flags = flags;
    }


    public void addFlags(int flag) {
        this.flags |= flag;
    }

    public boolean isExpandable() {
        return (this.flags & 0x20) == 0x20;
    }

    public boolean isCheckable() {
        return (this.flags & 0x1) == 0x1;
    }

    public boolean isSeparator() {
        return (this.flags & 0x4) == 0x4;
    }

    public boolean isBold() {
        return (this.flags & 0x8) == 0x8;
    }

    public boolean isChecked() {
        return (this.flags & 0x2) == 0x2;
    }

    public boolean isHidden() {
        return (this.flags & 0x10) == 0x10;
    }

    @Override
    public String toString() {
        // The output labels differ from the field names: the text says MenuItem, iconId and
        // subItemList.
        final StringBuffer sb = new StringBuffer("MenuItem{");
        sb.append("menuId=").append(this.menuId);
        sb.append(", title=").append(title);
        sb.append(", iconId=").append(iconRes);
        sb.append(", action=").append(action);
        sb.append(", flags=").append(flags);
        sb.append(", subItemList=").append(subItems);
        sb.append('}');
        return sb.toString();
    }
}
