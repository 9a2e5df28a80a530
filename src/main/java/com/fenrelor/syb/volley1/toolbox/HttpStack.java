package com.fenrelor.syb.volley1.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.Map;

/**
 * http网络请求的实现接口，该接口属于Volley库中的一个抽象层次。
 */

public interface HttpStack {
    /**
     * 执行指定的HTTP请求，并传送附加的 headers。<br/>
     * 当请求返回时，需要抛出 {@link IOException} 或者 {@link AuthFailureError} <br/>
     * 如果请求返回一个错误状态码，则需要以正常的方式进行返回，不需要抛出异常
     */
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
