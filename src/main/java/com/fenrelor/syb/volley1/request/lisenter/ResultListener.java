/*
 * Reports a request's outcome: onSuccess with data R, or onFail with the VolleyError.
 */
package com.fenrelor.syb.volley1.request.lisenter;

import com.android.volley.VolleyError;

/**
 * 简单参数
 */

public interface ResultListener<T, R> {

    void onSuccess(T request, R data);
    void onFail(T request, VolleyError error);
}
