/*
 * A WebView that, while its TCGWebView root sets _nativeGamepad, turns gamepad buttons and stick
 * or trigger motion into JSON. It passes that JSON through the root's eval to a page-side
 * NativeBridge function. The root is held weakly, so this view does not keep it alive. Every
 * handler falls back to normal WebView behaviour once the root is unset or collected. Key events
 * from source 8194 are sent through the root's SDK as right mouse button presses and releases.
 */
package com.tencent.tcgsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class RenderWebView extends WebView {
    public static final String TAG = "RenderWebView";
    public WeakReference<TCGWebView> _root;

    public RenderWebView(Context context) {
        super(context);

        // The view is made focusable, including in touch mode, and requests focus so it receives
        // key events without an earlier tap.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setEnabled(true);
        requestFocus(View.FOCUS_FORWARD | View.FOCUS_DOWN |
                     View.FOCUS_UP);
        WebSettings webSettings = getSettings();
        webSettings.setLightTouchEnabled(true);
    }

    public void setRootClass(TCGWebView root) {
        _root = new WeakReference<TCGWebView>(root);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (_root == null || _root.get() == null)
            return super.dispatchKeyEvent(event);

        if (!_root.get()._nativeGamepad)
            return super.dispatchKeyEvent(event);

        // Only gamepad button codes are forwarded. "down" is true only for ACTION_DOWN, and the
        // event is consumed even if building or sending the command fails.
        if (KeyEvent.isGamepadButton(event.getKeyCode())) {
            try {
                JSONObject params = new JSONObject();
                params.put("type", "key");
                params.put("keycode", event.getKeyCode());
                params.put("down", event.getAction() == KeyEvent.ACTION_DOWN);

                // The script checks that NativeBridge and its handler exist, so a page without
                // them ignores the call. The JSON is placed inside single quotes as a string
                // argument.
                String cmd = "javascript:if(typeof(NativeBridge)!=='undefined' && " +
                    "typeof(NativeBridge.internal_onGamepadEvent)==='function'){ " +
                        "NativeBridge.internal_onGamepadEvent('"
                        + params + "');}";
                _root.get().eval(cmd);
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public boolean isGamepad(InputDevice device) {
        if (device == null) {
            return false;
        }

        // Both the gamepad bit and the joystick bit must be set. A device reporting only one of
        // them is not treated as a gamepad.
        int gamepadSources = InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK;
        return (device.getSources() & gamepadSources) == gamepadSources;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent ev) {
        if (_root == null || _root.get() == null)
            return super.onGenericMotionEvent(ev);

        if (!_root.get()._nativeGamepad)
            return super.onGenericMotionEvent(ev);

        InputDevice device = null;
        try {
            device = ev.getDevice();
        } catch (Exception e) {
            TLog.d(TAG, e.getMessage());
        }

        if (isGamepad(device)) {
            try {
                JSONObject params = new JSONObject();
                params.put("type", "stick");
                // Hat axes carry the d-pad, X and Y carry the left stick, Z and RZ the right
                // stick, and brake and gas the left and right triggers.
                params.put("dpad-x", ev.getAxisValue(MotionEvent.AXIS_HAT_X));
                params.put("dpad-y", ev.getAxisValue(MotionEvent.AXIS_HAT_Y));
                params.put("axisleft-x", ev.getAxisValue(MotionEvent.AXIS_X));
                params.put("axisleft-y", ev.getAxisValue(MotionEvent.AXIS_Y));
                params.put("axisright-x", ev.getAxisValue(MotionEvent.AXIS_Z));
                params.put("axisright-y", ev.getAxisValue(MotionEvent.AXIS_RZ));
                params.put("lt", ev.getAxisValue(MotionEvent.AXIS_BRAKE));
                params.put("rt", ev.getAxisValue(MotionEvent.AXIS_GAS));

                String cmd = "javascript:if(typeof(NativeBridge)!=='undefined' && " +
                    "typeof(NativeBridge.internal_onGamepadEvent)==='function'){ " +
                        "NativeBridge.internal_onGamepadEvent('"
                        + params + "');}";
                        _root.get().eval(cmd);
                } catch (Exception e) {
                    TLog.e(TAG, e.getMessage());
                }
                return true;
        }

        return super.onGenericMotionEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (_root == null || _root.get() == null)
            return super.onKeyDown(keyCode, event);

        TLog.d(TAG, "onKeyDown->" + keyCode + ":" + event);
        // These events are consumed even when the SDK is unavailable, so they never reach the
        // WebView.
        if (event.getSource() == 8194) {
            if (_root.get() != null && _root.get().getTcgSdk() != null) {
                _root.get().getTcgSdk().sendRawEvent("{\"type\":\"mouseright\", \"down\":true}");
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (_root == null || _root.get() == null)
            return super.onKeyUp(keyCode, event);

        TLog.d(TAG, "onKeyUp->" + keyCode + ":" + event);
        if (event.getSource() == 8194) {
            if (_root.get() != null && _root.get().getTcgSdk() != null) {
                _root.get().getTcgSdk().sendRawEvent("{\"type\":\"mouseright\", \"down\":false}");
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (_root == null || _root.get() == null)
            return super.onTouchEvent(event);

        TLog.d(TAG, "onTouchEvent->" + event);
        return super.onTouchEvent(event);
    }
}
