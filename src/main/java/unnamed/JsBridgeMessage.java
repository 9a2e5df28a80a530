/*
 * Gson model of a message sent from JavaScript to the app: a command name, a callback name and a
 * request whose fields are mapped from JSON keys by SerializedName. The request carries game,
 * order and display options plus a localCallback given through its constructor, and its toString
 * turns it back into JSON with JsonParser2.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * js调用android接口的公共基本类型
 */
public class JsBridgeMessage
{
    /**
     * Request payload; the getters return the raw fields, so unset strings are null and unset
     * numbers and flags are zero or false.
     */
    public static class JsBridgeRequest
    {
        public JsBridgeRequest(ResultCallback5 callback)
        {
            localCallback = callback;
        }

        @SerializedName("appKey")
        public String appKey;

        @SerializedName("gameId")
        public int gameId;

        /**
         * The JSON key ia maps to inAppType.
         */
        @SerializedName("ia")
        public int inAppType;

        public String getAppKey()
        {
            return this.appKey;
        }

        public String getBody()
        {
            return this.body;
        }

        public String getBundleId()
        {
            return this.bundleId;
        }

        public String getChildUserId()
        {
            return this.childUserId;
        }

        public String getCpCallbackUrl()
        {
            return this.cpCallbackUrl;
        }

        public String getCpFee()
        {
            return this.cpFee;
        }

        public String getCpOrderId()
        {
            return this.cpOrderId;
        }

        public String getExInfo()
        {
            return this.exInfo;
        }

        public int getGameId()
        {
            return this.gameId;
        }

        public int getInAppType()
        {
            return this.inAppType;
        }

        public ResultCallback5 getLocalCallback()
        {
            return this.localCallback;
        }

        public String getMsg()
        {
            return this.msg;
        }

        public int getSelectNum()
        {
            return this.selectNum;
        }

        public String getServerId()
        {
            return this.serverId;
        }

        public String getSubject()
        {
            return this.subject;
        }

        public int getType()
        {
            return this.type;
        }

        public boolean isFullscreen()
        {
            return this.fullscreen;
        }

        public boolean isWhite()
        {
            return this.isWhite;
        }

        @Override
        public String toString()
        {
            // Delegates to JsonParser2's toJson, so the string form is the JSON form of this
            // request.
            return JsonParser2.getInstance().toJson(this);
        }

        /**
         * Several JSON keys differ from the field names in case: serverID, cpOrderID, bundleID and
         * childUserID.
         */
        @SerializedName("serverID")
        public String serverId;

        @SerializedName("selectNum")
        public int selectNum;

        @SerializedName("cpOrderID")
        public String cpOrderId;

        @SerializedName("cpFee")
        public String cpFee;

        @SerializedName("subject")
        public String subject;

        @SerializedName("body")
        public String body;

        @SerializedName("msg")
        public String msg;

        @SerializedName("exInfo")
        public String exInfo;

        @SerializedName("bundleID")
        public String bundleId;

        @SerializedName("cpCallbackUrl")
        public String cpCallbackUrl;

        @SerializedName("isWhite")
        public boolean isWhite;

        @SerializedName("type")
        public int type;

        @SerializedName("fullscreen")
        public boolean fullscreen;

        @SerializedName("childUserID")
        public String childUserId;

        /**
         * Set by the constructor and returned by getLocalCallback.
         */
        @SerializedName("localCallback")
        public ResultCallback5 localCallback;
    }

    public String getCallbackName()
    {
        return this.callbackName;
    }

    public String getCmd()
    {
        return this.cmd;
    }

    public JsBridgeRequest getReq()
    {
        return this.req;
    }

    /**
     * Command name, read from the cmd key.
     */
    @SerializedName("cmd")
    public String cmd;
    @SerializedName("req")
    public JsBridgeRequest req;
    /**
     * Name read from the callbackName key.
     */
    @SerializedName("callbackName")
    public String callbackName;
}
