/*
 * Turns a plain focus message into one that carries a game. The constructor first copies the base
 * message fields through the inherited setters, then parses the message's extra string as JSON
 * into a GameInfo.
 */
package com.fenrelor.syb.model;

import org.json.JSONException;

import unnamed.JsonParser2;
import com.google.gson.reflect.TypeToken;

public class FocusGameMsgInfo extends FocusMsgInfo {

    public GameInfo gameInfo;

    public FocusGameMsgInfo(FocusMsgInfo msgInfo) throws JSONException {
        setMessageID(msgInfo.getMessageID());
        setTitle(msgInfo.getTitle());
        setContent(msgInfo.getContent());
        setTime(msgInfo.getTime());
        setStatus(msgInfo.getStatus());
        setmType(msgInfo.getmType());

        // The anonymous TypeToken subclass captures GameInfo as the target type handed to the
        // parser.
        gameInfo = JsonParser2.getInstance().fromJson(msgInfo.getExtra(), new TypeToken<GameInfo>() {
        }.getType());

    }


    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
