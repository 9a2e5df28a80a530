/*
 * Holds a name paired with a Boolean flag that may be unset, and matches the name against input.
 */
package unnamed;

import android.text.TextUtils;

public class NamedFlag {
    public String name;
    /**
     * The flag stays null until setEnabled is called; hasValue tells that unset state apart from
     * false.
     */
    public Boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean hasValue() {
        return enabled != null;
    }

    public boolean matchesName(String inputName) {
        // Null or empty input never matches, even when name is empty.
        if (TextUtils.isEmpty(inputName)) {
            return false;
        }
        return TextUtils.equals(name, inputName);
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        // An unset flag reads as false.
        return enabled != null ? enabled : false;
    }
}
