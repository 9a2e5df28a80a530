/*
 * Forwards virtual gamepad input two ways: as a JSON message sent through the controller's layout
 * callback, and as the same call passed on to the controller's event listener. Stick positions are
 * scaled by 32767 into ints, buttons become single-bit key codes, and triggers are scaled by 255.
 * resume and stop send a centred left or right stick message, while pause, reset, release and
 * start only notify the listener. The callback and listener are fetched from the controller on
 * every call, and JSON errors are logged without blocking the listener call.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.json.JSONObject;

public class GamepadEventForwarder implements PlayerControls {

    public final VirtualGameController controller;

    public GamepadEventForwarder(VirtualGameController controller) {
        this.controller = controller;
    }

    @Override
    public void setPosition(float x, float y, float boost) {
        // boost is logged and passed to the listener but is not part of the JSON message.
        Log.d("VirtualGameController", "onLeftAxis->" + x+":"+y+":"+boost);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "axisleft");
            // The cast truncates toward zero: x = 0.5 gives 16383, -0.5 gives -16383 and 1.0 gives
            // 32767.
            jsonObject.put("x", (int) (x * 32767.0f));
            jsonObject.put("y", (int) (32767.0f * y));

            // Without a layout callback the message is built and then dropped; the listener below
            // is still notified.
            if(VirtualGameController.getLayoutCallback(controller) != null) {
                VirtualGameController.getLayoutCallback(controller).sendMessage(jsonObject.toString());
            }
        } catch (Exception e) {
            Log.e("VirtualGameController", "onLeftAxis raise exception: " + e.getMessage());
        }

        // Listener forwarding sits outside the try, so a JSON failure above does not stop it.
        if (VirtualGameController.getEventListener(controller) != null) {
            VirtualGameController.getEventListener(controller).setPosition(x, y, boost);
        }
    }

    @Override
    public void setScale(float x, float y, float angle) {
        // Right-stick counterpart of setPosition; the angle argument reaches only the listener,
        // not the JSON message.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "axisright");
            jsonObject.put("x", (int) (x * 32767.0f));
            jsonObject.put("y", (int) (32767.0f * y));

            if(VirtualGameController.getLayoutCallback(controller) != null) {
                VirtualGameController.getLayoutCallback(controller).sendMessage(jsonObject.toString());
            }
        } catch (Exception e) {
            Log.e("VirtualGameController", "onRightAxis raise exception: " + e.getMessage());
        }

        if (VirtualGameController.getEventListener(controller) != null) {
            VirtualGameController.getEventListener(controller).setScale(x, y, angle);
        }
    }

    @Override
    public void pause() {
        // pause, reset, release and start send no JSON; they only reach the listener.
        if (VirtualGameController.getEventListener(controller) != null) {
            VirtualGameController.getEventListener(controller).pause();
        }
    }

    @Override
    public void resume() {
        try {
            // A left-axis message with x and y at 0 is sent before the listener's resume is
            // called.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "axisleft");
            jsonObject.put("x", 0);
            jsonObject.put("y", 0);

            if(VirtualGameController.getLayoutCallback(controller) != null) {
                VirtualGameController.getLayoutCallback(controller).sendMessage(jsonObject.toString());
            }
        } catch (Exception e) {
            Log.e("VirtualGameController", "onLeftAxisReset raise exception: " + e.getMessage());
        }

        if (VirtualGameController.getEventListener(controller) != null) {
            VirtualGameController.getEventListener(controller).resume();
        }
    }

    @Override
    public void reset() {
        if (VirtualGameController.getEventListener(controller) != null) {
            VirtualGameController.getEventListener(controller).reset();
        }
    }

    @Override
    public void release() {
        if (VirtualGameController.getEventListener(controller) != null) {
            VirtualGameController.getEventListener(controller).release();
        }
    }

    @Override
    public void stop() {
        try {
            // A right-axis message with x and y at 0 is sent before the listener's stop is called.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "axisright");
            jsonObject.put("x", 0);
            jsonObject.put("y", 0);

            if(VirtualGameController.getLayoutCallback(controller) != null) {
                VirtualGameController.getLayoutCallback(controller).sendMessage(jsonObject.toString());
            }
        } catch (Exception e) {
            Log.e("VirtualGameController", "onRightAxisReset raise exception: " + e.getMessage());
        }

        if (VirtualGameController.getEventListener(controller) != null) {
            VirtualGameController.getEventListener(controller).stop();
        }
    }

    @Override
    public void start() {
        if (VirtualGameController.getEventListener(controller) != null) {
            VirtualGameController.getEventListener(controller).start();
        }
    }

    @Override
    public void onButtonEvent(int keyCode, float sensitivity, boolean isKeyPress) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "gamepadkey");
            // "down" is set for every code, trigger messages included.
            jsonObject.put("down", isKeyPress);
            // hat and trigger input arrives with its MotionEvent axis id as the code
            switch (keyCode){
                case KeyEvent.KEYCODE_BUTTON_A:
                    // Each face button maps to its own bit (A 0x1000, B 0x2000, X 0x4000, Y
                    // 0x8000), so keys never share a value.
                    jsonObject.put("key", (int) 0x1000);
                    break;
                case KeyEvent.KEYCODE_BUTTON_B:
                    jsonObject.put("key", (int) 0x2000);
                    break;
                case KeyEvent.KEYCODE_BUTTON_X:
                    jsonObject.put("key", (int) 0x4000);
                    break;
                case KeyEvent.KEYCODE_BUTTON_Y:
                    jsonObject.put("key", (int) 0x8000);
                    break;
                case KeyEvent.KEYCODE_BUTTON_START:
                    jsonObject.put("key", (int) 0x10);
                    try {
                        JSONObject onConnected = new JSONObject();
                        // START first sends a separate "gamepadconnect" message; its own key
                        // message (0x10) goes out after the switch.
                        onConnected.put("type", "gamepadconnect");

                        if(VirtualGameController.getLayoutCallback(controller) != null) {
                            VirtualGameController.getLayoutCallback(controller).sendMessage(onConnected.toString());
                        }
                    } catch (Exception e) {
                        Log.e("VirtualGameController", "gamepadconnect raise exception: " + e.getMessage());
                    }
                    break;
                case KeyEvent.KEYCODE_BUTTON_SELECT:
                    jsonObject.put("key", (int) 0x20);
                    break;
                case MotionEvent.AXIS_HAT_X:
                    // Direction comes from the sign of sensitivity: negative X gives 0x1 and zero
                    // or positive gives 0x2; Y gives 0x4 or 0x8 the same way.
                    jsonObject.put("key", sensitivity < 0.0f ? 0x1 : 0x2);
                    break;
                case MotionEvent.AXIS_HAT_Y:
                    jsonObject.put("key", sensitivity < 0.0f ? 0x4 : 0x8);
                    break;
                case KeyEvent.KEYCODE_BUTTON_L1:
                    jsonObject.put("key", (int) 0x100);
                    break;
                case MotionEvent.AXIS_LTRIGGER:
                    // Triggers replace the type with "lt" or "rt" and send a float x of 255 times
                    // sensitivity; for example, 0.5 gives 127.5. No key field is added.
                    jsonObject.put("type", "lt");
                    jsonObject.put("x", 255.0f * sensitivity);
                    break;
                case KeyEvent.KEYCODE_BUTTON_R1:
                    jsonObject.put("key", (int) 0x200);
                    break;
                case MotionEvent.AXIS_RTRIGGER:
                    jsonObject.put("type", "rt");
                    jsonObject.put("x", 255.0f * sensitivity);
                    break;
                case KeyEvent.KEYCODE_BUTTON_THUMBL:
                    jsonObject.put("key", (int) 0x80);
                    break;
                case KeyEvent.KEYCODE_BUTTON_THUMBR:
                    jsonObject.put("key", (int) 0x40);
                    break;
            }

            // A code that matches no case still sends a message, carrying only type and down.
            if(VirtualGameController.getLayoutCallback(controller) != null) {
                VirtualGameController.getLayoutCallback(controller).sendMessage(jsonObject.toString());
            }
        } catch (Exception e) {
            Log.e("VirtualGameController", "onKey raise exception: " + e.getMessage());
        }

        if (VirtualGameController.getEventListener(controller) != null) {
            // The listener receives the raw code and sensitivity, not the mapped key bit.
            VirtualGameController.getEventListener(controller).onButtonEvent(keyCode, sensitivity, isKeyPress);
        }
    }
}
