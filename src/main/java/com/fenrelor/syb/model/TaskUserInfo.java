package com.fenrelor.syb.model;

import unnamed.PersistField;
import unnamed.JsonFieldName;

public class TaskUserInfo {

    /**
     * The JSON key ctime lands here; getTimeStamp returns it unchanged.
     */
    @PersistField
    @JsonFieldName(value = "ctime")
    public long timestamp;
    @PersistField
    @JsonFieldName(value = "userId")
    public int userId;
    @PersistField
    @JsonFieldName(value = "iconUrl")
    public String iconUrl;
    @PersistField
    @JsonFieldName(value = "picUrl1")
    public String picUrl1;
    @PersistField
    @JsonFieldName(value = "picUrl2")
    public String picUrl2;
    @PersistField
    @JsonFieldName(value = "picUrl3")
    public String picUrl3;
    @PersistField
    @JsonFieldName(value = "userName")
    public String userName;

    /**
     * Unlike the fields above it has neither annotation; it starts false and changes only through
     * setFirst.
     */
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
