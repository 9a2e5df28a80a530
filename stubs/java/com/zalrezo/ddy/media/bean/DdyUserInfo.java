// Stand-in for the DDY cloud-phone SDK (com.zalrezo.ddy.* not served): who plays which cloud-phone order.
package com.zalrezo.ddy.media.bean;

public class DdyUserInfo {
    public long OrderId;
    public String UCID;

    @Override
    public String toString() {
        return "DdyUserInfo{OrderId=" + OrderId + ", UCID=" + UCID + "}";
    }
}
