/*
 * Turns a LoginHelperConf into remote input: clicks on the account and password fields, field
 * clearing, and typed text become RemoteEvent lists of mouse and key actions. Mouse positions are
 * shifted by offsetX and offsetY. dispatchDelayed delivers each list to the EventListener after a
 * delay on handler, with an optional follow-up. eventsToJson converts RemoteEvents into
 * type-specific JSON shapes. buildWindowTitleCmd wraps the configured window title in a wnd_pos
 * command.
 */
package com.tencent.tcgsdk.internal;

import android.os.Handler;

import com.tencent.tcgsdk.bean.AckCmd;
import com.tencent.tcgsdk.bean.Location;
import com.tencent.tcgsdk.bean.LoginHelperConf;
import com.tencent.tcgsdk.bean.RemoteEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public final class RemoteEventSender {
    public static final Gson json = new Gson();
    public LoginHelperConf config;
    public String account;
    public String password;
    /**
     * The offsets are added to every mouse position built here or passed through offsetEvents.
     */
    public int offsetY;
    public int offsetX;
    public Handler handler;
    /**
     * Must be set before a dispatch runs, because dispatchDelayed calls it without a null check.
     */
    public EventListener listener;

    public interface EventListener {
        void onEvents(List<RemoteEvent> list);
    }

    /**
     * Serializes as {"type":…, "down":…}. The mouse-button events reuse this shape.
     */
    static class BaseEvent {
        @SerializedName("type")
        public String type;
        @SerializedName("down")
        public boolean down;

        public BaseEvent(String type, boolean down) {
            this.type = type;
            this.down = down;
        }
    }

    static final class KeyEvent2 {
        @SerializedName("type")
        public String type = "keyboard";
        @SerializedName("key")
        public int key;
        @SerializedName("down")
        public boolean down;

        public KeyEvent2(int key, boolean down) {
            this.key = key;
            this.down = down;
        }
    }

    static final class MouseLeftEvent extends BaseEvent {
        public MouseLeftEvent(boolean down) {
            super("mouseleft", down);
        }
    }

    static final class MouseMoveEvent {
        @SerializedName("type")
        public String type = "mousemove";
        @SerializedName("x")
        public int x;
        @SerializedName("y")
        public int y;

        public MouseMoveEvent(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    static final class MouseRightEvent extends BaseEvent {
        public MouseRightEvent(boolean down) {
            super("mouseright", down);
        }
    }

    /**
     * The title is serialized under "name", next to the "wnd_pos" command.
     */
    public static final class WindowTitleCmd extends AckCmd {
        @SerializedName("name")
        public String title;

        public WindowTitleCmd(String title) {
            super("wnd_pos");
            this.title = title;
        }
    }

    public RemoteEventSender(LoginHelperConf config) {
        this.config = config;
        // new Handler() binds to the looper of the constructing thread. This object must therefore
        // be created on a thread with a Looper, and every delayed dispatch runs on that thread.
        this.handler = new Handler();
    }

    public static EventListener getListener(RemoteEventSender sender) {
        return sender.listener;
    }

    // Clicks the input field, jumps to its end (key 35) and clears it with backspaces.
    private List<RemoteEvent> buildClickEvents(int x, int y) {
        List<RemoteEvent> events = new ArrayList();
        // The field position from the config is shifted by the current window offsets.
        events.add(new RemoteEvent(this.offsetX + x, this.offsetY + y));
        events.add(new RemoteEvent("mouseleft", true));
        events.add(new RemoteEvent("mouseleft", false));
        events.add(new RemoteEvent("keyboard", 35, true));
        events.add(new RemoteEvent("keyboard", 35, false));
        events.addAll(backspaceEvents());
        return events;
    }

    public static List<RemoteEvent> offsetEventsFor(RemoteEventSender sender, List<RemoteEvent> events) {
        return sender.offsetEvents(events);
    }

    public static void dispatchWithDefaultDelay(RemoteEventSender sender, List<RemoteEvent> events, Runnable callback) {
        sender.dispatchDelayed(events, 1500L, callback);
    }

    // Key 8 is backspace.
    public static List<RemoteEvent> backspaceEvents() {
        List<RemoteEvent> events = new ArrayList();
        // 32 presses, each a down and an up, give 64 events.
        for (int i = 0; i < 32; i++) {
            events.add(new RemoteEvent("keyboard", 8, true));
            events.add(new RemoteEvent("keyboard", 8, false));
        }
        return events;
    }

    /**
     * Requires account and password to be non-null, because typeTextEvents calls length() on them.
     */
    public static List<RemoteEvent> buildLoginEvents(RemoteEventSender sender) {
        List<RemoteEvent> events = new ArrayList();
        Location accPos = sender.config.accPos;
        // Each field gets the same click, jump-to-end and clear sequence before its text is typed.
        events.addAll(sender.buildClickEvents(accPos.x, accPos.y));
        events.addAll(typeTextEvents(sender.account));
        Location pwdPos = sender.config.pwdPos;
        events.addAll(sender.buildClickEvents(pwdPos.x, pwdPos.y));
        events.addAll(typeTextEvents(sender.password));
        return events;
    }

    // Key 16 is shift, held down around characters that need it.
    public static List<RemoteEvent> typeTextEvents(String text) {
        List<RemoteEvent> events = new ArrayList();
        for (int i = 0; i < text.length(); i++) {
            String word = String.valueOf(text.charAt(i));
            // Each char is looked up as a one-character string. A character outside a surrogate
            // pair is therefore looked up as two separate halves.
            Integer keyCode = KeyboardCodes.allKeyCodes.get(word);
            if (keyCode != null) {
                // A shifted character produces four events (shift down, key down, key up, shift
                // up); other characters produce two.
                if (KeyboardCodes.isShiftedKey(word)) {
                    events.add(new RemoteEvent("keyboard", 16, true));
                }
                events.add(new RemoteEvent("keyboard", keyCode.intValue(), true));
                events.add(new RemoteEvent("keyboard", keyCode.intValue(), false));
                if (KeyboardCodes.isShiftedKey(word)) {
                    events.add(new RemoteEvent("keyboard", 16, false));
                }
            } else {
                // One unknown character throws for the whole string, so no partial list is
                // returned.
                throw new RuntimeException("char " + text.charAt(i) + " is not concerned!!");
            }
        }
        return events;
    }

    public final String buildWindowTitleCmd() {
        return json.toJson(new WindowTitleCmd(this.config.title));
    }

    public final void dispatchDelayed(List<RemoteEvent> events, long delay, final Runnable callback) {
        final List<RemoteEvent> list = events;
        // An empty list posts nothing, and the callback is skipped too. Any chained follow-up
        // steps never run.
        if (!list.isEmpty()) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RemoteEventSender.this.listener.onEvents(list);
                    if (callback != null) {
                        // The callback runs on the handler thread right after the listener
                        // returns.
                        callback.run();
                    }
                }
            }, delay);
        }
    }

    /**
     * Each array element is the Gson JSON string of an event, not a nested JSON object. Event
     * types other than the four below are dropped.
     */
    public static JSONArray eventsToJson(List<RemoteEvent> events) {
        JSONArray jsonArray = new JSONArray();
        for (RemoteEvent event : events) {
            if (event.type.equals("keyboard")) {
                jsonArray.put(json.toJson(new KeyEvent2(event.key, event.down)));
            }
            if (event.type.equals("mousemove")) {
                jsonArray.put(json.toJson(new MouseMoveEvent(event.x, event.y)));
            }
            if (event.type.equals("mouseleft")) {
                jsonArray.put(json.toJson(new MouseLeftEvent(event.down)));
            }
            if (event.type.equals("mouseright")) {
                jsonArray.put(json.toJson(new MouseRightEvent(event.down)));
            }
        }
        return jsonArray;
    }

    /**
     * Mouse-move events are changed in place, and the same objects are returned. With offsetX 100,
     * x 20 becomes 120, and a second call on the same list would make it 220. Other events pass
     * through unchanged, and a null or empty input gives an empty list.
     */
    public final List<RemoteEvent> offsetEvents(List<RemoteEvent> events) {
        List<RemoteEvent> result = new ArrayList();
        if (events != null && !events.isEmpty()) {
            for (RemoteEvent event : events) {
                if ("mousemove".equals(event.type)) {
                    event.x += this.offsetX;
                    event.y += this.offsetY;
                }
                result.add(event);
            }
        }
        return result;
    }
}
