/*
 * Drives a floating side bar that has shutdown, gamepad and keyboard buttons plus a network
 * readout. The outer class finds the bar's root inside a container view and passes all work to a
 * nested holder. That holder looks up each child view once, wires the arrow toggle and sets the
 * starting state: collapsed, with the icon_wifi_ok icon, the ok colour and " 0ms ". setListener
 * routes button taps to a listener, and updateNetworkStatus refreshes the icon, the text colour
 * and the delay text.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;

public class FloatingSettingBar {

    public interface FloatingSettingListener {
        void onShutdownClick();

        void onGamepadClick();

        void onKeyboardClick();
    }

    public FloatingSettingListener listener;
    public FloatingSettingViews viewHolder;

    /**
     * If the container has no R.id.floating_setting_right, findViewById returns null and the
     * holder constructor throws on its first lookup.
     */
    public FloatingSettingBar(View container) {
        View floatingRoot = container.findViewById(R.id.floating_setting_right);
        this.viewHolder = new FloatingSettingViews(floatingRoot);
    }

    /**
     * Button click handlers are attached only here, so until this is called the three buttons do
     * nothing; the arrow toggle works from construction.
     */
    public void setListener(FloatingSettingListener listener) {
        this.listener = listener;
        this.viewHolder.setListener(listener);
    }

    /**
     * Type 1 selects the icon_wifi drawables and any other type selects the icon_mobile ones.
     * Status 1 and 2 pick the bad and ok variants, and any other status picks good. The delay is
     * shown as given, followed by "ms".
     */
    public void updateNetworkStatus(int type, int status, int delay) {
        this.viewHolder.updateNetwork(type, status, delay);
    }

    /**
     * Holds the bar's child views and the expanded flag. Visibility changes go through setExpanded
     * and network display changes go through updateNetwork.
     */
    private static class FloatingSettingViews {
        public View rootView;
        public FloatingSettingListener listener;
        public final ImageView rightArrow;
        public final View rightArrowHolder;
        public final TextView shutdownText;
        public final ImageView shutdownIcon;
        public final View shutdownHolder;
        public final TextView gamepadText;
        public final ImageView gamepadIcon;
        public final View gamepadHolder;
        public final TextView keyboardText;
        public final ImageView keyboardIcon;
        public final View keyboardHolder;
        public final View rightLeftLine;
        public final TextView networkText;
        public final ImageView networkIcon;
        /**
         * Starts false, so the bar is built collapsed; only the arrow click flips it.
         */
        public boolean expanded = false;

        public FloatingSettingViews(View floatingRoot) {
            this.rootView = floatingRoot;
            this.rightArrow = floatingRoot.findViewById(R.id.floating_setting_right_arrow);
            this.rightArrowHolder = floatingRoot.findViewById(R.id.floating_setting_right_right_arrow_holder);
            // The flag is flipped first and then applied, so the arrow image and the button
            // visibility always follow expanded.
            this.rightArrowHolder.setOnClickListener(view -> {
                this.expanded = !this.expanded;
                setExpanded(this.expanded);
            });
            this.shutdownHolder = floatingRoot.findViewById(R.id.floating_setting_shutdown_holder);
            this.shutdownIcon = floatingRoot.findViewById(R.id.floating_setting_shutdown_icon);
            this.shutdownText = floatingRoot.findViewById(R.id.floating_setting_shutdown_text);
            this.gamepadHolder = floatingRoot.findViewById(R.id.floating_setting_gamepad_holder);
            this.gamepadIcon = floatingRoot.findViewById(R.id.floating_setting_gamepad_icon);
            this.gamepadText = floatingRoot.findViewById(R.id.floating_setting_gamepad_text);
            this.keyboardHolder = floatingRoot.findViewById(R.id.floating_setting_keyboard_holder);
            this.keyboardIcon = floatingRoot.findViewById(R.id.floating_setting_keyboard_icon);
            this.keyboardText = floatingRoot.findViewById(R.id.floating_setting_keyboard_text);
            this.rightLeftLine = floatingRoot.findViewById(R.id.floating_setting_right_left_line);
            this.networkText = floatingRoot.findViewById(R.id.floating_setting_right_network);
            this.networkIcon = floatingRoot.findViewById(R.id.floating_setting_right_network_icon);
            // Runs after every view field has been assigned, because updateNetwork and setExpanded
            // use networkText, networkIcon and the expandable views.
            updateNetwork(1, 2, 0);
            setExpanded(this.expanded);
        }

        public void setListener(FloatingSettingListener listener) {
            this.listener = listener;
            // Each handler reads this.listener at click time, so a null listener makes taps only
            // log. Calling setListener again replaces both the listener and these click handlers.
            this.keyboardHolder.setOnClickListener(view -> {
                Log.i("FloatingSettingBarView", "keyboard onClick");
                FloatingSettingListener floatingSettingListener = this.listener;
                if (floatingSettingListener != null) {
                    floatingSettingListener.onKeyboardClick();
                }
            });
            this.gamepadHolder.setOnClickListener(view -> {
                Log.i("FloatingSettingBarView", "gamepad onClick");
                FloatingSettingListener floatingSettingListener = this.listener;
                if (floatingSettingListener != null) {
                    floatingSettingListener.onGamepadClick();
                }
            });
            this.shutdownHolder.setOnClickListener(view -> {
                Log.i("FloatingSettingBarView", "shutdown onClick");
                FloatingSettingListener floatingSettingListener = this.listener;
                if (floatingSettingListener != null) {
                    floatingSettingListener.onShutdownClick();
                }
            });
        }

        public final void setExpanded(boolean expanded) {
            // The arrow holder and the network views are not in this list, so they stay visible
            // while the bar is collapsed.
            View[] expandViews = {this.keyboardHolder, this.keyboardIcon, this.keyboardText, this.gamepadHolder, this.gamepadIcon, this.gamepadText, this.shutdownHolder, this.shutdownIcon, this.shutdownText, this.rightLeftLine};
            if (expanded) {
                this.rightArrow.setImageResource(R.drawable.icon_right_arrow);
                for (View view : expandViews) {
                    view.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Collapsed views use GONE rather than INVISIBLE, so they take no layout space.
            this.rightArrow.setImageResource(R.drawable.icon_left_arrow);
            for (View view : expandViews) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Only status 1 and 2 are matched; any other value, 0 or 3 for example, gets the good
         * colour.
         */
        public final void setNetworkColor(int status) {
            Resources resources = this.networkText.getResources();
            if (status == 1) {
                this.networkText.setTextColor(resources.getColor(R.color.network_bad_text_color));
            } else if (status == 2) {
                this.networkText.setTextColor(resources.getColor(R.color.network_ok_text_color));
            } else {
                this.networkText.setTextColor(resources.getColor(R.color.network_good_text_color));
            }
        }

        /**
         * Any type other than 1 falls through to the mobile icons, so type 0 with status 1 gives
         * icon_mobile_bad.
         */
        public final void setNetworkIcon(int type, int status) {
            if (type == 1) {
                if (status == 1) {
                    this.networkIcon.setImageResource(R.drawable.icon_wifi_bad);
                    return;
                } else if (status == 2) {
                    this.networkIcon.setImageResource(R.drawable.icon_wifi_ok);
                    return;
                } else {
                    this.networkIcon.setImageResource(R.drawable.icon_wifi_good);
                    return;
                }
            }
            if (status == 1) {
                this.networkIcon.setImageResource(R.drawable.icon_mobile_bad);
            } else if (status == 2) {
                this.networkIcon.setImageResource(R.drawable.icon_mobile_ok);
            } else {
                this.networkIcon.setImageResource(R.drawable.icon_mobile_good);
            }
        }

        public void updateNetwork(int type, int status, int delay) {
            setNetworkIcon(type, status);
            setNetworkColor(status);
            // Example: delay 45 shows " 45ms ", padded with one space on each side.
            this.networkText.setText(" " + delay + "ms ");
        }
    }
}
