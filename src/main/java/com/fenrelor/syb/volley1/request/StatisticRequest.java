/*
 * Sends a raw Volley request whose headers are replaced by a single Content-Encoding: gzip entry,
 * and on the worker thread reads the response source into a string kept in result.
 * parseNetworkResponse returns an empty success, so deliverResponse ignores its argument and
 * passes result to the ResultListener; read failures become a ServerError handed to deliverError.
 */
package com.fenrelor.syb.volley1.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import unnamed.pfa;
import unnamed.zfa;

public class StatisticRequest extends Request {
    public ResultListener listener;
    public String result;
    public int statusCode;

    public StatisticRequest(int method, String url, ResultListener listener) {
        super(method, url, null);
        this.listener = listener;
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            listener.onFail(this, error);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map replaces any headers Volley would add by default.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Encoding", "gzip");
        return headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        try {
            statusCode = response.statusCode;
            zfa skippableSource = response.source;
            // A response without a source is treated as an I/O failure and reported as a
            // ServerError.
            if (skippableSource == null) {
                throw new IOException("response content is null");
            }

            try {
                byte[] binaryData = pfa.a(skippableSource).readByteArray();
                // Decoded with the Content-Type charset, UTF-8 if none.
                result = new String(new String(binaryData, HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            } finally {
                skippableSource.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ServerError(e));
        }
        return Response.success(null, null);
    }

    @Override
    public void deliverResponse(Object response) {
        if (listener != null) {
            listener.onSuccess(this, result);
        }
    }
}
