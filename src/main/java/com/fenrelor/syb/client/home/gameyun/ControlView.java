package com.fenrelor.syb.client.home.gameyun;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcgsdk.api.ITcgSdk;
import com.tencent.tcgui.keyboard.KeyboardView;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeyboardListener;
import unnamed.VirtualGameController;

/**
 * The controls laid over the cloud game's picture, bottom to top: a touch layer that hands touches
 * to the game view (the mouse), the game's own buttons built from its key layout JSON, the virtual
 * gamepad and the PC keyboard. Buttons and gamepad send their events to the remote game as raw
 * events, the keyboard as key events.
 */
public class ControlView extends FrameLayout {
    private static final String TAG = "ControlView";

    public interface Listener {
        void onControlShown(boolean animated);

        void onControlHidden(boolean animated);
    }

    /** Receives the touches that reach the bottom layer, i.e. that hit no control. */
    public interface GamePadTouchDelegate {
        boolean onTouch(View layer, MotionEvent event);
    }

    public final ITcgSdk tcgSdk;
    public final String keyboardJson;
    public final View touchLayer;
    public final FrameLayout buttonLayer;
    public final RelativeLayout gamepadLayer;
    public final KeyboardView keyboardView;
    public final List<IBaseButton> buttons = new ArrayList<>();
    public VirtualGameController gameController;
    public Listener listener;
    public GamePadTouchDelegate touchDelegate;
    public boolean keyboardEnabled;

    public ControlView(Context context, ITcgSdk sdk, String keyboardJson) {
        super(context);
        this.tcgSdk = sdk;
        this.keyboardJson = keyboardJson;

        touchLayer = new View(context);
        touchLayer.setOnTouchListener((v, event) -> touchDelegate != null && touchDelegate.onTouch(v, event));
        addView(touchLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        buttonLayer = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                for (IBaseButton button : buttons) {
                    button.layoutView(0, 0, right - left, bottom - top);
                }
            }
        };
        buttonLayer.setVisibility(GONE);
        addView(buttonLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        createButtons();

        gamepadLayer = new RelativeLayout(context);
        gamepadLayer.setVisibility(GONE);
        addView(gamepadLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        keyboardView = new KeyboardView(context);
        keyboardView.setVisibility(GONE);
        keyboardView.setOnKeyboardListener(new KeyboardListener() {
            @Override
            public void onKeyDown(int keyCode, boolean pressed) {
                tcgSdk.sendKeyboardEvent(keyCode, true, null);
            }

            @Override
            public void onKeyUp(int keyCode, boolean pressed) {
                tcgSdk.sendKeyboardEvent(keyCode, false, null);
            }

            @Override
            public void onKeyEvent(int keyCode, boolean pressed) {
                // Modifier state changes arrive as onKeyDown/onKeyUp as well.
            }
        });
        addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 2 / 5, Gravity.BOTTOM));
    }

    /** The game's own buttons from its key layout; none when there is no layout. */
    private void createButtons() {
        if (TextUtils.isEmpty(keyboardJson)) {
            return;
        }
        List<BaseButtonModel> models;
        try {
            models = EditFactory.parseJsonCfg(keyboardJson);
        } catch (RuntimeException e) {
            Log.e(TAG, "bad key layout: " + e.getMessage());
            return;
        }
        if (models == null) {
            return;
        }
        for (BaseButtonModel model : models) {
            IBaseButton button = EditFactory.createButton(getContext(), model);
            if (button instanceof View) {
                button.setOnInstructionListener(json -> tcgSdk.sendRawEvent(json));
                buttons.add(button);
                buttonLayer.addView((View) button);
            }
        }
    }

    public void setOnVirtualControlListener(Listener listener) {
        this.listener = listener;
    }

    public void setGamePadTouchDelegate(GamePadTouchDelegate delegate) {
        this.touchDelegate = delegate;
    }

    /** Whether the game's own buttons may show; they show at once when enabled. */
    public void setKeyboardEnabled(boolean enabled) {
        keyboardEnabled = enabled && !buttons.isEmpty();
        buttonLayer.setVisibility(keyboardEnabled ? VISIBLE : GONE);
    }

    /** Shows or hides the game's own buttons (only while they are enabled). */
    public void setKeyboardVisible(boolean visible) {
        buttonLayer.setVisibility(keyboardEnabled && visible ? VISIBLE : GONE);
    }

    /** The virtual gamepad, shown while checked; the remote game is told a pad is (dis)connected. */
    public void setResumeChecked(boolean checked) {
        if (checked) {
            if (gameController == null) {
                RelativeLayout container = new RelativeLayout(getContext());
                gameController = new VirtualGameController(getContext(), container);
                gamepadLayer.addView(container);
                gameController.initViews();
                gameController.setLayoutCallback(message -> tcgSdk.sendRawEvent(message));
            }
            tcgSdk.sendGamePadConnected();
        } else if (gameController != null) {
            tcgSdk.sendGamePadDisconnected();
        }
        showLayer(gamepadLayer, checked);
    }

    /** The PC keyboard, shown while checked; hiding it lets go of any key still held. */
    public void setPauseChecked(boolean checked) {
        if (!checked) {
            keyboardView.reset();
        }
        showLayer(keyboardView, checked);
    }

    private void showLayer(View layer, boolean show) {
        boolean shown = layer.getVisibility() == VISIBLE;
        if (shown == show) {
            return;
        }
        layer.setVisibility(show ? VISIBLE : GONE);
        if (listener != null) {
            if (show) {
                listener.onControlShown(false);
            } else {
                listener.onControlHidden(false);
            }
        }
    }
}
