/*
 * Builds an on-screen gamepad inside a RelativeLayout. The two-argument constructor fits the
 * container to the display at the aspect ratio of the design dimensions and derives physicScale;
 * initViews then adds a full-display touch view, the left joystick, eight buttons, two trigger
 * views and four pad views. Every dimension resource is multiplied by physicScale and truncated to
 * whole pixels, so the scale has to be set before any view is created. Buttons, triggers and pad
 * views share one list, so setEventListener2 can hand a single PlayerControls to all input views;
 * initViews installs a GamepadEventForwarder built from this controller as that listener.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tcgui.R;
import com.tencent.tcgui.view.ButtonView;
import com.tencent.tcgui.view.DpadView;
import com.tencent.tcgui.view.JoyStickView;
import com.tencent.tcgui.view.TouchView;
import com.tencent.tcgui.view.TriggerView;

import java.util.LinkedList;
import java.util.ListIterator;

public class VirtualGameController implements GameControllerLayout {
    public PlayerControls eventListener;
    /**
     * Forwarder created in initViews and handed to every input view.
     */
    public PlayerControls controllerListener;
    public LayoutCallback layoutCallback;

    public Context context;

    public RelativeLayout container;
    public TouchView touchView;
    public JoyStickView leftJoyStick;
    public JoyStickView rightJoyStick;
    public LinkedList<ButtonView> buttons;

    /**
     * Ratio of the fitted container width to the design width; every dimension resource is
     * multiplied by it before use.
     */
    public float physicScale;
    public PadStyle scaleMode = PadStyle.FIXED;
    /**
     * Milliseconds passed to trigger and pad views when they are created, so changing it after
     * initViews does not reach existing views.
     */
    public int repeatDelay = 500;

    /**
     * Scales the design-size container to fit the display while keeping its aspect ratio, centers
     * it with equal margins, and sets physicScale.
     */
    public VirtualGameController(Context context, RelativeLayout container) {
        this(context, container, PadStyle.FIXED);
        int src_w=context.getResources().getDimensionPixelSize(R.dimen.ui_container_width);
        int src_h=context.getResources().getDimensionPixelSize(R.dimen.ui_container_height);


        int ori_w=context.getResources().getDisplayMetrics().widthPixels;
        int ori_h=context.getResources().getDisplayMetrics().heightPixels;

        int dst_w;
        int dst_h;
        float deltaX;
        float deltaY;
        // The side needing the larger share of the display is the limit. Example: design 1920x1080
        // on a 2340x1080 display gives 0.82 against 1.0, so the else branch fills the height:
        // dst_w = 1080*1920/1080 = 1920, deltaX = (2340-1920)/2 = 210, and physicScale = 1.0.
        if(src_w*1.0f/ori_w>src_h*1.0f/ori_h){//满足宽度
            dst_w=ori_w;
            // The product is taken before the integer division, so the scaled height is truncated
            // only once.
            dst_h=src_h*ori_w/src_w;
            deltaX=0;
            // Integer half of the leftover height, so an odd leftover drops one pixel before the
            // float conversion.
            deltaY=(ori_h-dst_h)/2;
        }else{
            dst_h=ori_h;
            dst_w=ori_h*src_w/src_h;
            deltaX=(ori_w-dst_w)/2;
            deltaY=0;
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dst_w, dst_h);
        lp.width = dst_w;
        lp.height = dst_h;
        // Equal margins on opposite sides center the container in the display.
        lp.setMargins((int)deltaX, (int)deltaY, (int)deltaX, (int)deltaY);
        container.setLayoutParams(lp);

        this.physicScale = (float)(dst_w*1.0/src_w);
        Log.d("VirtualGameController", "physicScale: " + this.physicScale+", width="+src_w+", originW="+ori_w +", fixW="+dst_w);
    }

    /**
     * Stores the arguments only; physicScale keeps its field default unless the two-argument
     * constructor or a caller sets it.
     */
    public VirtualGameController(Context context, RelativeLayout container, PadStyle scaleMode) {
        this.context = context;
        this.container = container;
        this.scaleMode = scaleMode;
    }

    /**
     * Static accessors that return the callback and listener fields of the given controller.
     */
    public static LayoutCallback getLayoutCallback(VirtualGameController controller) {
        return controller.layoutCallback;
    }

    public static PlayerControls getEventListener(VirtualGameController controller) {
        return controller.eventListener;
    }

    /**
     * Creates all input views in drawing order and then installs the listener; the buttons list
     * must exist before addButton pushes to it and before setEventListener2 walks it, so its
     * creation cannot move below the add calls or the listener step.
     */
    public void initViews() {
        createTouchView();
        // Added after the full-display touch view, so the stick and every later view draw above it
        // and get touches in their own area first.
        createLeftJoystick();

        buttons = new LinkedList<>();

        // Arguments are the normal and pressed drawables, the key code given to setMode, then the
        // left, top, width and height dimension resources, each scaled by physicScale.
        addButton(R.drawable.ui_pic_joystick_lb, R.drawable.ui_pic_joystick_lb_hover, 102, R.dimen.ui_joystick_lb_left, R.dimen.ui_joystick_lb_top, R.dimen.ui_joystick_lb_width, R.dimen.ui_joystick_lb_height);
        addButton(R.drawable.ui_pic_joystick_rb, R.drawable.ui_pic_joystick_rb_hover, 103, R.dimen.ui_joystick_rb_left, R.dimen.ui_joystick_rb_top, R.dimen.ui_joystick_rb_width, R.dimen.ui_joystick_rb_height);
        addTrigger(R.drawable.ui_pic_joystick_lt, R.drawable.ui_pic_joystick_lt_hover, 17, R.dimen.ui_joystick_lt_left, R.dimen.ui_joystick_lt_top, R.dimen.ui_joystick_lt_width, R.dimen.ui_joystick_lt_height);
        addTrigger(R.drawable.ui_pic_joystick_rt, R.drawable.ui_pic_joystick_rt_hover, 18, R.dimen.ui_joystick_rt_left, R.dimen.ui_joystick_rt_top, R.dimen.ui_joystick_rt_width, R.dimen.ui_joystick_rt_height);

        addButton(R.drawable.ui_pic_joystick_l3, R.drawable.ui_pic_joystick_l3_hover, 106, R.dimen.ui_joystick_l_left, R.dimen.ui_joystick_l_top, R.dimen.ui_joystick_l_width, R.dimen.ui_joystick_l_height);
        addButton(R.drawable.ui_pic_joystick_r3, R.drawable.ui_pic_joystick_r3_hover, 107, R.dimen.ui_joystick_r_left, R.dimen.ui_joystick_r_top, R.dimen.ui_joystick_r_width, R.dimen.ui_joystick_r_height);
        addButton(R.drawable.ui_pic_joystick_start, R.drawable.ui_pic_joystick_start_hover, 108, R.dimen.ui_joystick_start_left, R.dimen.ui_joystick_start_top, R.dimen.ui_joystick_start_width, R.dimen.ui_joystick_start_height);
        addButton(R.drawable.ui_pic_joystick_select, R.drawable.ui_pic_joystick_select_hover, 109, R.dimen.ui_joystick_select_left, R.dimen.ui_joystick_select_top, R.dimen.ui_joystick_select_width, R.dimen.ui_joystick_select_height);
        addButton(R.drawable.ui_pic_joystick_x, R.drawable.ui_pic_joystick_x_hover, 99, R.dimen.ui_joystick_x_left, R.dimen.ui_joystick_x_top, R.dimen.ui_joystick_x_width, R.dimen.ui_joystick_x_height);
        addButton(R.drawable.ui_pic_joystick_y, R.drawable.ui_pic_joystick_y_hover, 100, R.dimen.ui_joystick_y_left, R.dimen.ui_joystick_y_top, R.dimen.ui_joystick_y_width, R.dimen.ui_joystick_y_height);
        addButton(R.drawable.ui_pic_joystick_a, R.drawable.ui_pic_joystick_a_hover, 96, R.dimen.ui_joystick_a_left, R.dimen.ui_joystick_a_top, R.dimen.ui_joystick_a_width, R.dimen.ui_joystick_a_height);
        addButton(R.drawable.ui_pic_joystick_b, R.drawable.ui_pic_joystick_b_hover, 97, R.dimen.ui_joystick_b_left, R.dimen.ui_joystick_b_top, R.dimen.ui_joystick_b_width, R.dimen.ui_joystick_b_height);

        // Up and down share key 15 and left and right share key 16; the last argument, -1 or 1,
        // tells the two directions apart through setOrientation.
        addDpad(R.drawable.ui_pic_joystick_up, R.drawable.ui_pic_joystick_up_hover, 15, R.dimen.ui_joystick_up_left, R.dimen.ui_joystick_up_top, R.dimen.ui_joystick_up_width, R.dimen.ui_joystick_up_height, -1);
        addDpad(R.drawable.ui_pic_joystick_down, R.drawable.ui_pic_joystick_down_hover, 15, R.dimen.ui_joystick_down_left, R.dimen.ui_joystick_down_top, R.dimen.ui_joystick_down_width, R.dimen.ui_joystick_down_height, 1);
        addDpad(R.drawable.ui_pic_joystick_left, R.drawable.ui_pic_joystick_left_hover, 16, R.dimen.ui_joystick_left_left, R.dimen.ui_joystick_left_top, R.dimen.ui_joystick_left_width, R.dimen.ui_joystick_left_height, -1);
        addDpad(R.drawable.ui_pic_joystick_right, R.drawable.ui_pic_joystick_right_hover, 16, R.dimen.ui_joystick_right_left, R.dimen.ui_joystick_right_top, R.dimen.ui_joystick_right_width, R.dimen.ui_joystick_right_height, 1);


        controllerListener = new GamepadEventForwarder(this);
        // rightJoyStick is never created here, so this step skips it while it is null.
        setEventListener2(controllerListener);

    }

    public void showJoysticks(boolean show) {
        if (leftJoyStick != null) {
            // Any running view animation is cleared before the change; GONE also removes the stick
            // from layout rather than just hiding it.
            leftJoyStick.clearAnimation();
            leftJoyStick.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if (rightJoyStick != null) {
            rightJoyStick.clearAnimation();
            rightJoyStick.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the touch surface with the same joystick config as the left stick, anchored
     * bottom-left, and adds it first so it lies under all other views.
     */
    public void createTouchView() {
        JoyStickConfig touchConfig = new JoyStickConfig(R.drawable.ui_pic_joystick_pad, R.drawable.ui_pic_joystick_ball);
        touchConfig.setWholeFieldSize(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_whole_field_width)*this.physicScale, this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_whole_field_height)*this.physicScale);
        touchConfig.setPadSize(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_pad_size)*this.physicScale, this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_pad_size)*this.physicScale);
        int pBg=(int)(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_round_bg_radius)*this.physicScale);
        // Inner radius is a third of the outer one, e.g. a scaled radius of 90 gives 30; pBg is
        // truncated to int before dividing.
        touchConfig.setBackgroundRadius(pBg, pBg/3);
        touchConfig.setAnchor(this.scaleMode, JoyStickAnchor.LEFT_BOT);
        touchConfig.setStyle(0);
        this.touchView = new TouchView(this.context);
        this.touchView.setConfig(touchConfig);

        // Sized to the whole display in pixels rather than to the fitted container, with zero
        // margins.
        int screen_width=this.context.getResources().getDisplayMetrics().widthPixels;
        int screen_height=this.context.getResources().getDisplayMetrics().heightPixels;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screen_width, screen_height);
        lp.width = screen_width;
        lp.height = screen_height;
        lp.setMargins(0, 0, 0, 0);
        this.touchView.setLayoutParams(lp);
        this.container.addView(this.touchView);
    }

    /**
     * Builds the left stick view sized to the scaled whole-field dimensions and placed by scaled
     * left and top margins.
     */
    public final void createLeftJoystick() {
        JoyStickConfig leftConfig = new JoyStickConfig(R.drawable.ui_pic_joystick_pad, R.drawable.ui_pic_joystick_ball);
        leftConfig.setWholeFieldSize(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_whole_field_width)*this.physicScale, this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_whole_field_height)*this.physicScale);
        leftConfig.setPadSize(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_pad_size)*this.physicScale, this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_pad_size)*this.physicScale);
        int pBg=(int)(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_round_bg_radius)*this.physicScale);
        leftConfig.setBackgroundRadius(pBg, pBg/3);
        leftConfig.setAnchor(this.scaleMode, JoyStickAnchor.LEFT_BOT);
        leftConfig.setStyle(0);
        this.leftJoyStick = new JoyStickView(this.context);
        this.leftJoyStick.applyConfig(leftConfig);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                (int)(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_whole_field_width)*this.physicScale), (int)(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_whole_field_height)*this.physicScale));
        // Each scaled size is truncated to int, e.g. 201 px at a scale of 1.5 gives 301.5 and then
        // 301.
        lp.width = (int)(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_whole_field_width)*this.physicScale);
        lp.height = (int)(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_whole_field_height)*this.physicScale);
        lp.setMargins((int)(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_pad_left)*this.physicScale),
                (int)(this.context.getResources().getDimensionPixelSize(R.dimen.ui_joystick_pad_top)*this.physicScale), 0, 0);
        this.leftJoyStick.setLayoutParams(lp);
        this.container.addView(this.leftJoyStick);

    }

    /**
     * Does nothing until the stick has been created.
     */
    public final void setLeftJoystickListener(PlayerControls listener) {
        if (this.leftJoyStick != null) {
            this.leftJoyStick.setListener(listener);
        }
    }

    public final void setRightJoystickListener(PlayerControls listener) {
        if (this.rightJoyStick != null) {
            this.rightJoyStick.setListener(listener);
        }
    }

    /**
     * Builds a ButtonView from a config carrying the drawables, scaled size, margins and key code;
     * the same config values, truncated to int, size and place the view in the container.
     */
    public final void addButton(int normalImageRes, int pressedImageRes, int key, int leftMarginRes, int topMarginRes, int widthRes, int heightRes) {
        LayoutParams buttonConfig = new LayoutParams(normalImageRes, pressedImageRes);
        buttonConfig.setPressedImageRes(pressedImageRes);
        buttonConfig.setNormalImageRes(normalImageRes);
        buttonConfig.setViewHeight(this.context.getResources().getDimensionPixelSize(heightRes)*this.physicScale);
        buttonConfig.setViewWidth(this.context.getResources().getDimensionPixelSize(widthRes)*this.physicScale);
        buttonConfig.setTopMargin(this.context.getResources().getDimensionPixelSize(topMarginRes)*this.physicScale);
        buttonConfig.setLeftMargin(this.context.getResources().getDimensionPixelSize(leftMarginRes)*this.physicScale);
        buttonConfig.setMode(key);

        ButtonView buttonView = new ButtonView(this.context);
        buttonView.setConfig(buttonConfig);
        RelativeLayout.LayoutParams paramView = new RelativeLayout.LayoutParams((int)buttonConfig.getViewWidth(), (int)buttonConfig.getViewHeight());
        paramView.width = (int)buttonConfig.getViewWidth();
        paramView.height = (int)buttonConfig.getViewHeight();
        // Only the left and top margins position the view; right and bottom stay 0.
        paramView.setMargins((int)buttonConfig.getLeftMargin(), (int)buttonConfig.getTopMargin(), 0, 0);
        buttonView.setLayoutParams(paramView);
        // push adds to the front of the list, so the list holds views newest first while the
        // container holds them in add order.
        this.buttons.push(buttonView);
        this.container.addView(buttonView);
    }

    /**
     * Same as addButton, but builds a TriggerView and also passes repeatDelay as its duration.
     */
    public final void addTrigger(int normalImageRes, int pressedImageRes, int key, int leftMarginRes, int topMarginRes, int widthRes, int heightRes) {
        LayoutParams triggerConfig = new LayoutParams(normalImageRes, pressedImageRes);
        triggerConfig.setPressedImageRes(pressedImageRes);
        triggerConfig.setNormalImageRes(normalImageRes);
        triggerConfig.setViewHeight(this.context.getResources().getDimensionPixelSize(heightRes)*this.physicScale);
        triggerConfig.setViewWidth(this.context.getResources().getDimensionPixelSize(widthRes)*this.physicScale);
        triggerConfig.setTopMargin(this.context.getResources().getDimensionPixelSize(topMarginRes)*this.physicScale);
        triggerConfig.setLeftMargin(this.context.getResources().getDimensionPixelSize(leftMarginRes)*this.physicScale);
        triggerConfig.setMode(key);
        // repeatDelay is read at this moment, so it must be set before initViews to affect this
        // view.
        triggerConfig.setDurationMillis(repeatDelay);

        TriggerView buttonView = new TriggerView(this.context);
        buttonView.setConfig(triggerConfig);
        RelativeLayout.LayoutParams paramView = new RelativeLayout.LayoutParams((int)triggerConfig.getViewWidth(), (int)triggerConfig.getViewHeight());
        paramView.width = (int)triggerConfig.getViewWidth();
        paramView.height = (int)triggerConfig.getViewHeight();
        paramView.setMargins((int)triggerConfig.getLeftMargin(), (int)triggerConfig.getTopMargin(), 0, 0);
        buttonView.setLayoutParams(paramView);
        this.buttons.push(buttonView);
        this.container.addView(buttonView);
    }

    /**
     * Same as addTrigger, but builds a DpadView and also passes the orientation that separates the
     * two directions sharing one key code.
     */
    public final void addDpad(int normalImageRes, int pressedImageRes, int key, int leftMarginRes, int topMarginRes, int widthRes, int heightRes, int orientation) {
        LayoutParams dpadConfig = new LayoutParams(normalImageRes, pressedImageRes);
        dpadConfig.setPressedImageRes(pressedImageRes);
        dpadConfig.setNormalImageRes(normalImageRes);
        dpadConfig.setViewHeight(this.context.getResources().getDimensionPixelSize(heightRes)*this.physicScale);
        dpadConfig.setViewWidth(this.context.getResources().getDimensionPixelSize(widthRes)*this.physicScale);
        dpadConfig.setTopMargin(this.context.getResources().getDimensionPixelSize(topMarginRes)*this.physicScale);
        dpadConfig.setLeftMargin(this.context.getResources().getDimensionPixelSize(leftMarginRes)*this.physicScale);
        dpadConfig.setMode(key);
        dpadConfig.setDurationMillis(repeatDelay);
        dpadConfig.setOrientation(orientation);

        DpadView buttonView = new DpadView(this.context);
        buttonView.setConfig(dpadConfig);
        RelativeLayout.LayoutParams paramView = new RelativeLayout.LayoutParams((int)dpadConfig.getViewWidth(), (int)dpadConfig.getViewHeight());
        paramView.width = (int)dpadConfig.getViewWidth();
        paramView.height = (int)dpadConfig.getViewHeight();
        paramView.setMargins((int)dpadConfig.getLeftMargin(), (int)dpadConfig.getTopMargin(), 0, 0);
        buttonView.setLayoutParams(paramView);
        this.buttons.push(buttonView);
        this.container.addView(buttonView);
    }

    /**
     * Only stores the callback; getLayoutCallback returns it.
     */
    public void setLayoutCallback(LayoutCallback layoutCallback) {
        this.layoutCallback = layoutCallback;
    }

    /**
     * Gives one listener to the touch view, both sticks and every listed button, trigger and pad
     * view; null views are skipped, but the buttons list must already exist, so call this after
     * initViews.
     */
    public final void setEventListener2(PlayerControls listener) {
        if (this.touchView != null) {
            this.touchView.setEventListener(listener);
        }

        setLeftJoystickListener(listener);
        setRightJoystickListener(listener);
        ListIterator<ButtonView> it = this.buttons.listIterator();
        while (it.hasNext()) {
            it.next().setEventListener(listener);
        }
    }
}
