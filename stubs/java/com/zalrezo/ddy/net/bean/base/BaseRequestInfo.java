// Stand-in for the DDY cloud-phone SDK (com.zalrezo.ddy.* not served): the fields every request to the DDY servers carries.
package com.zalrezo.ddy.net.bean.base;

public class BaseRequestInfo {
    public String UCID;
    public String AppKey;
    public long TimeStamp = System.currentTimeMillis();
}
