/*
 * Sends params as a JSON string body through Volley's JsonRequest and, on the worker thread, reads
 * the response source into text. That text is passed with clz to gson.a, and what it returns is
 * kept in result. Because the parsed Volley response carries no value, deliverResponse hands
 * result to the ResultListener; failures go to the same listener through deliverError.
 */
package com.fenrelor.syb.volley1.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.IOException;

import unnamed.Logger2;
import unnamed.pfa;
import unnamed.vw;
import unnamed.zfa;

public class GsonRequest<T> extends JsonRequest<Void> {
    public String TAG = GsonRequest.class.getSimpleName();
    public Class<T> clz;
    public vw gson;
    public ResultListener listener;
    public T result;
    public int statusCode;

    public GsonRequest(int method, String url, String params, Class<T> body, ResultListener
            listener) {
        // No Volley listeners are passed; delivery goes through the overridden deliverResponse and
        // deliverError instead.
        super(method, url, params, null, null);
        clz = body;
        gson = new vw();
        this.listener = listener;
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            listener.onFail(this, error);
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Response<Void> parseNetworkResponse(NetworkResponse response) {
        zfa skippableSource = null;
        try {
            statusCode = response.statusCode;
            skippableSource = response.source;
            if (skippableSource == null) {
                throw new IOException("response content is null");
            }
            byte[] binaryData = pfa.a(skippableSource).readByteArray();
            // The charset comes from the Content-Type header, defaulting to UTF-8.
            String strContent = new String(binaryData, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            Logger2.info(TAG, strContent);
            result = gson.a(strContent, clz);
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ServerError(e));
        } finally {
            // The source is closed on every path, and a failure while closing is ignored.
            if (skippableSource != null) {
                try {
                    skippableSource.close();
                } catch (Exception ignored) {
                }
            }
        }
        return Response.success(null, null);
    }

    @Override
    public void deliverResponse(Void response) {
        if (listener != null) {
            listener.onSuccess(this, result);
        }
    }
}
