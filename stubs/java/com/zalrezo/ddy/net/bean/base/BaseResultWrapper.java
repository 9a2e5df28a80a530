// Stand-in for the DDY cloud-phone SDK's BaseResultWrapper (com.zalrezo.ddy.* not served): the
// reply envelope of the DDY order server; code 1 is success.
package com.zalrezo.ddy.net.bean.base;

public class BaseResultWrapper<T> {
    public int code;
    public String msg;
    public T data;
}
