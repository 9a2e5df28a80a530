/*
 * Holds one user's record as Gson reads it. The ctime key lands in timestamp, alongside the user
 * id, name, an icon and three picture URL strings. isFirst is a separate flag that code sets
 * afterwards.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskUserInfo {

    /**
     * getTimeStamp returns this value unconverted.
     */
    @Expose
    @SerializedName(value = "ctime")
    public long timestamp;
    @Expose
    @SerializedName(value = "userId")
    public int userId;
    @Expose
    @SerializedName(value = "iconUrl")
    public String iconUrl;
    @Expose
    @SerializedName(value = "picUrl1")
    public String picUrl1;
    @Expose
    @SerializedName(value = "picUrl2")
    public String picUrl2;
    @Expose
    @SerializedName(value = "picUrl3")
    public String picUrl3;
    @Expose
    @SerializedName(value = "userName")
    public String userName;

    public boolean isFirst = false;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public String getPicUrl3() {
        return picUrl3;
    }

    public long getTimeStamp() {
        return timestamp;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
