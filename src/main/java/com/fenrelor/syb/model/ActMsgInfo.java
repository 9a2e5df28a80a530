/*
 * Turns a generic FocusMsgInfo into an activity message. The constructor copies seven base fields,
 * then reads title, activity_type, url and the first element of the games array from the extra
 * JSON string, parsing that element into a GameInfo.
 */
package com.fenrelor.syb.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;
import unnamed.JsonParser2;

/**
 * Description :活动消息
 */
public class ActMsgInfo extends FocusMsgInfo {

    /**
     * activity_type : 1
     * actTitle : 7月9日-7月11日
     * gameInfo : {}
     */

    public int activity_type;
    public String actTitle;
    public String actUrl;
    public GameInfo gameInfo;


    /**
     * Throws JSONException if extra is not a JSON object; missing keys give an empty string or 0
     * through optString and optInt.
     */
    public ActMsgInfo(FocusMsgInfo info) throws JSONException {
        //主要继承基类
        //setExtra是为了做处理用的
        setMessageID(info.getMessageID());
        setTitle(info.getTitle());
        setContent(info.getContent());
        setTime(info.getTime());
        setStatus(info.getStatus());
        setmType(info.getmType());
        setExtra(info.getExtra());

        JSONObject jsonObject = new JSONObject(info.getExtra());
        actTitle = jsonObject.optString("title");
        activity_type = jsonObject.optInt("activity_type");
        actUrl = jsonObject.optString("url");

        JSONArray jsonArray = jsonObject.optJSONArray("games");
        // A missing or empty games array leaves gameInfo null; only index 0 is read, so any
        // further games are dropped.
        Object first = jsonArray == null ? null : jsonArray.opt(0);
        if (first != null) {
            String game = first.toString();
            // The element is turned back into text because JsonParser2 takes a JSON string plus a
            // Type.
            gameInfo = JsonParser2.getInstance().fromJson(game, new TypeToken<GameInfo>(){}.getType());
        }
    }

    public String getActTitle() {
        return actTitle;
    }

    public String getActUrl() {
        return actUrl;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

}
