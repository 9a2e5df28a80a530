/*
 * Base view for the panels that list addable buttons. createSelectView maps the three type
 * constants to subclasses and returns null for any other value. The constructor calls layoutParams
 * and then initAllSubButtonView, which subclasses override. Picks are reported through mListener.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.model.BaseButtonModel;

public class ButtonSelectView extends RelativeLayout {

    public static final int KeyboardType = 0; //键盘
    public static final int MouseDpadType = 1;  //鼠标 方向盘
    public static final int XBoxType = 2;  // xbox

    public KeyboardListener mListener;

    public ButtonSelectView(Context context) {
        super(context);
        // Called from the constructor, before any subclass field initializers run; the base
        // implementation supplies null.
        setLayoutParams(layoutParams());
        initAllSubButtonView(context);
    }

    public void initAllSubButtonView(Context context) {

    }

    /**
     * Left empty, so this class positions no children itself.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static ButtonSelectView createSelectView(Context context, int type) {
        if (type == KeyboardType) {
            return new KeyboardSelectView(context);
        } else if (type == MouseDpadType) {
            return new MouseButtonSelectView(context);
        } else if (type == ButtonSelectView.XBoxType) {
            return new XBoxButtonSelectView(context);
        }
        // Returns null for any type other than 0, 1 or 2.
        return null;
    }


    public void setKeyboardListener(KeyboardListener listener) {
        mListener = listener;
    }

    public LayoutParams layoutParams() {
        return null;
    }

    public interface KeyboardListener {
        void onButtonClicked(BaseButtonModel model);
    }
}
