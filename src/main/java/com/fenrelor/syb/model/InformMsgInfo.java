/*
 * Builds a message model from an existing FocusMsgInfo by copying its base fields and then parsing
 * the extra string as a JSON object. Keys inside that JSON fill the link, inventory id and expiry
 * values, and they also override the copied status.
 */
package com.fenrelor.syb.model;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtils2;

/*扩展的消息提醒model,方面消息提醒的解析以及处理*/
public class InformMsgInfo extends FocusMsgInfo {
    public int inventoryId;
    public String tzUrl;
    public long timeStamp;

    /**
     * Throws JSONException when extra is non-empty but not a valid JSON object, so callers must
     * handle a failed parse.
     */
    public InformMsgInfo(FocusMsgInfo info) throws JSONException {
        this.setMessageID(info.getMessageID());
        this.setTitle(info.getTitle());
        this.setContent(info.getContent());
        this.setTime(info.getTime());
        this.setStatus(info.getStatus());
        this.setmType(info.getmType());
        this.setExtra(info.getExtra());
        // When extra is empty, parsing is skipped: tzUrl stays null, inventoryId and timeStamp
        // stay 0, and the copied status is kept.
        if (!StringUtils2.isEmpty(info.getExtra())) {
            JSONObject extraJson = new JSONObject(info.getExtra());
            this.tzUrl = extraJson.optString("url");
            // Overwrites the status copied above; if "type" is absent the status becomes 0, not
            // the original value.
            this.setStatus(extraJson.optInt("type", 0));
            this.inventoryId = extraJson.optInt("inventoryID", 0);
            this.timeStamp = extraJson.optLong("expired_time", 0);
        }
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTzUrl() {
        return tzUrl;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setTzUrl(String tzUrl) {
        this.tzUrl = tzUrl;
    }
}
