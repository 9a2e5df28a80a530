/*
 * Turns JSON text from the data channel into typed calls on a PcEventListener, with one handler
 * per message kind. Each handler parses the descriptor into a JSONObject and reads required fields
 * with get methods, which throw on a missing or wrongly typed key. Optional fields are guarded by
 * has or read with optLong. Any exception is caught, logged and reported as false. The km, cd and
 * sv handlers return true on success, while the heartbeat and ack handlers always return false.
 * All handlers share the single listener field.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

import org.json.JSONObject;
import org.twebrtc.DataChannel;

public final class PcDataHandler implements MessageHandler {
    private static final String TAG = "PcDataHandler";
    /**
     * Receives every parsed event. It is public and reassignable, so it may change or be null
     * after construction.
     */
    public PcEventListener listener;

    public PcDataHandler(PcEventListener listener) {
        this.listener = listener;
    }

    /**
     * Reads cpu_usage and gpu_usage before the null check, so a message missing either returns
     * false even with no listener. The screen fields are validated only when a listener exists.
     */
    @Override
    public boolean onKmMessage(String desc) {
        TLog.v(TAG, "onKmMessage:" + desc);

        try {
            JSONObject message = new JSONObject(desc);

            String cpuUsage = message.getString("cpu_usage");
            String gpuUsage = message.getString("gpu_usage");
            if (listener != null) {
                int screenLeft = message.getInt("screen_left");
                int screenTop = message.getInt("screen_top");
                int screenWidth = message.getInt("screen_width");
                int screenHeight = message.getInt("screen_height");
                boolean cursorShowing = message.getBoolean("cursor_showing");
                // optLong gives 0 when millisecond is absent or not numeric, so such a message
                // still reaches onDesktop, unlike a missing getInt field.
                long millisecond = message.optLong("millisecond");
                int orientation = message.getInt("orientation");
                listener.onDesktop(screenLeft, screenTop, screenWidth, screenHeight, cursorShowing, millisecond, orientation, cpuUsage, gpuUsage);
            }
            return true;
        } catch (Exception e) {
            TLog.e(TAG, "km message parse failed," + e.getMessage());
            return false;
        }
    }

    /**
     * Accepts binary payloads without reading the buffer.
     */
    @Override
    public boolean onBinaryMessage(String desc, DataChannel.Buffer buffer) {
        return true;
    }

    /**
     * Heartbeats are always reported as unhandled.
     */
    @Override
    public boolean onHbMessage(String desc) {
        return false;
    }

    /**
     * Every cursor field is optional and falls back to 0 or an empty string. For example,
     * {"seq":3} yields onCursorImg(3, "", 0, 0, ""). A present key of the wrong type still throws
     * and returns false.
     */
    @Override
    public boolean onCdMessage(String desc) {
        TLog.v(TAG, "onCdMessage:" + desc);

        try {
            JSONObject jsonObject = new JSONObject(desc);
            int hotSpotX = 0;
            int hotSpotY = 0;
            int seq = 0;
            String imageDataKey = "";
            String imageBase64 = "";
            if (jsonObject.has("hotspotx"))
                hotSpotX = jsonObject.getInt("hotspotx");
            if (jsonObject.has("hotspoty"))
                hotSpotY = jsonObject.getInt("hotspoty");
            if (jsonObject.has("seq"))
                seq = jsonObject.getInt("seq");
            if (jsonObject.has("data_key"))
                imageDataKey = jsonObject.getString("data_key");
            if (jsonObject.has("data"))
                imageBase64 = jsonObject.getString("data");
            // No null check is made here; with no listener the exception is caught below and the
            // call returns false.
            listener.onCursorImg(seq, imageBase64, hotSpotX, hotSpotY, imageDataKey);
            return true;
        } catch (Exception e) {
            TLog.e(TAG, "cd message parse failed:" + e.getMessage());
            // Logs the raw input separately, so the failing message is visible next to the error.
            TLog.e(TAG, "cd message:" + desc);
            return false;
        }
    }

    /**
     * Dispatches on the type field. A missing listener or missing type returns false before or
     * after parsing. An unrecognised type matches no branch and still returns true.
     */
    @Override
    public boolean onSvMessage(String desc) {
        if (listener == null) {
            TLog.w(TAG, "sv observes.");
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(desc);
            if (!jsonObject.has("type")) {
                TLog.e(TAG, "sv message:" + desc + " should not be in sv channel.");
                return false;
            }
            String type = jsonObject.getString("type");
            if ("archive_load_status".equals(type)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // Every archive field is required, and a single missing key aborts the callback.
                // category_id is passed as the listener's version argument.
                listener.onArchiveLoaded(dataObject.getInt("status"), dataObject.getString("user_id"), dataObject.getString("game_id"), dataObject.getString("name"),
                        dataObject.getString("url"), dataObject.getString("save_type"), dataObject.getString("category_id"),
                        dataObject.getLong("archive_size"), dataObject.getLong("loaded_size"));
            } else if ("archive_save_status".equals(type)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // Mirrors the load branch but reads md5 and saved_size instead of url and
                // loaded_size.
                listener.onArchiveSaved(dataObject.getInt("status"), dataObject.getString("user_id"), dataObject.getString("game_id"), dataObject.getString("name"),
                        dataObject.getString("md5"), dataObject.getString("save_type"), dataObject.getString("category_id"),
                        dataObject.getLong("archive_size"), dataObject.getLong("saved_size"));
            } else if ("auto_login".equals(type)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                listener.onAutoLogin(dataObject.getInt("status"), dataObject.getString("user_id"), dataObject.getString("game_id"));
            }else if ("game_start_complete".equals(type)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                listener.onGameStatus(dataObject.getString("user_id"), dataObject.getString("game_id"),dataObject.getString("app_id"), dataObject.getString("request_id"), dataObject.getInt("status"));
            }else if("client_input_status_changed".equals(type)){
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // A status change without status is accepted silently and still returns true.
                if(dataObject.has("status")){
                    listener.onInputAbilityChange(dataObject.getString("status"));
                }
            }
            return true;
        } catch (Exception e) {
            TLog.e(TAG, "sv message parse failed," + e.getMessage());
            return false;
        }
    }

    /**
     * Returns false whether parsing succeeds or fails. Only a data.type of game_launched produces
     * a callback, and other ack types are parsed and ignored.
     */
    @Override
    public boolean onAckMessage(String desc) {
        try {
            TLog.v(TAG, "onAckMessage:" + desc);
            JSONObject message = new JSONObject(desc);
            // an ack without a sequence number is rejected
            message.getLong("seq");
            // data and its type are required. Any exception, including one from the listener call,
            // is only logged.
            JSONObject data = message.getJSONObject("data");
            if ("game_launched".equals(data.getString("type"))) {
                listener.onGameProcessLaunched(data.getString("app_id"),
                        data.getString("user_id"),
                        data.getString("game_id"),
                        data.getString("old_game_id"),
                        data.getLong("launch_begin"),
                        data.getLong("launch_complete"));
            }
        } catch (Exception e) {
            TLog.e(TAG, "ack message parse failed," + e.getMessage());
        }

        return false;
    }

    /**
     * Callbacks run synchronously inside the handler methods, on whatever thread delivers the
     * message.
     */
    public interface PcEventListener {
        void onGameProcessLaunched(String appId, String userId, String gameId, String oldGameId, long launchBegin, long launchComplete);

        void onAutoLogin(int code, String userId, String gameId);

        /**
         * version receives the message's category_id.
         */
        void onArchiveLoaded(int code, String userId, String gameId, String name,
                             String url, String saveType, String version, long archiveSize, long loadedSize);

        void onArchiveSaved(int code, String userID, String gameId, String name,
                            String MD5, String saveType, String version, long archiveSize, long savedSize);

        void onCursorImg(int seq, String imageBase64, int hotSpotX, int hotSpotY, String imageDataKey);

        /**
         * cpuUsage and gpuUsage arrive as the raw strings from the message, not parsed numbers.
         */
        void onDesktop(int screenLeft, int screenTop, int screenWidth, int screenHeight, boolean cursorShowing
                , long millisecond, int orientation, String cpuUsage, String gpuUsage);

        void onGameStatus(String userID, String gameID, String appID, String requestID, int status);

        void onInputAbilityChange(String status);
    }

}
