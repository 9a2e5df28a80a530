/*
 * Sends a JSON body and hands back the response as its raw decoded text instead of a parsed
 * object. parseNetworkResponse stores the status code and text on the request itself and reports
 * success with a null Void. deliverResponse then reads the stored result field and passes it to
 * the ResultListener, so both calls must run in that order on the same instance.
 */
package com.fenrelor.syb.volley1.request.lisenter;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.IOException;

import unnamed.ClosableSource;
import unnamed.SourceBuffers;

/**
 * 自定义内容的类
 */

public class GsonRequestNoParse extends JsonRequest<Void> {
    public ResultListener<GsonRequestNoParse, String> listener;
    public static final String TAG = "GsonRequestNoParse";
    public int statusCode;
    public String result;

    public GsonRequestNoParse( int method, String url, String jsonRequest,
            ResultListener<GsonRequestNoParse, String> listener) {
        // Volley's own listeners are null because delivery goes through the overridden
        // deliverResponse and deliverError.
        super(method, url, jsonRequest, null,null);
        this.listener = listener;
    }

    @Override
    public void deliverError(VolleyError error) {
        listener.onFail(this, error);
    }

    public int getStatusCode(){
        return statusCode;
    }

    @Override
    public Response<Void> parseNetworkResponse(NetworkResponse response) {
        // try-with-resources closes the body source on every path, the IOException one included.
        try (ClosableSource source = response.source) {
            statusCode = response.statusCode;
            if (source == null) {
                throw new IOException("response content is null");
            }
            byte[] data = SourceBuffers.buffer(source).readByteArray();
            // Uses the charset from the response headers, falling back to utf-8 when they name
            // none.
            result = new String(data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            Log.d(TAG, "parseNetworkResponse: "+result);
            Log.d(TAG, "parseNetworkResponse: "+result);
            return Response.success(null, null);
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }



    @Override
    public void deliverResponse(Void response) {
        listener.onSuccess(this,result);
    }
}
