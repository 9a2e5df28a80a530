package com.fenrelor.syb.volley1.toolbox;

import com.android.volley.AuthFailureError;

/**
 * 认证接口：主要用来获取验证信息，进行上传认证等。
 */
public interface Authenticator {
    /**
     * 获取验证信息。<br/>
     * 阻塞操作，不能在UI线程调用
     * @return 验证的字符串
     * @throws AuthFailureError 在获取验证的过程中的错误
     */
    public String getAuthToken() throws AuthFailureError;

    /**
     * 使 authToken 无效
     * @param authToken 需要无效的authToken
     */
    public void invalidateAuthToken(String authToken);
}
