/*
 * Sends parameters either in the body (POST) or as a query string (other methods), and keeps the
 * response body as decoded text in result for the ResultListener. contentType chooses the body:
 * form-urlencoded uses Volley's default encoding of getParams, while raw JSON serialises the
 * params or sends mRequestBody as given. In raw JSON mode getHeaders also picks signature and
 * token headers from the keys the params hold. parseNetworkResponse returns an empty success, so
 * deliverResponse reads result rather than the response value.
 */
package com.fenrelor.syb.volley1.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fenrelor.syb.volley1.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

import okio.Okio;
import okio.Source;

import unnamed.Logger2;
import unnamed.StringUtils2;

public class JsonDownLoadRequest extends Request<Void> {
    public Map<String, String> mParams;
    public String mUrl;
    public int statusCode;
    //请求体数据类型
    public static final int CONTENT_TYPE_X_WWW_FORM_URLENCODED = 0;
    public static final int CONTENT_TYPE_RAW_JSON = 1;
    /**
     * Defaults to form encoding; getBody, getBodyContentType and getHeaders all branch on it.
     */
    public int contentType = CONTENT_TYPE_X_WWW_FORM_URLENCODED;
    /**
     * When non-empty in raw JSON mode, sent instead of the serialised params.
     */
    public String mRequestBody;
    public ResultListener listener;
    public String result;

    public JsonDownLoadRequest(int method, Map<String, String> params, String strUrl, ResultListener
            listener) {
        this(method, params, strUrl, listener, CONTENT_TYPE_X_WWW_FORM_URLENCODED);
    }

    public JsonDownLoadRequest(int method, Map<String, String> params, String strUrl, ResultListener
            listener, int contentType) {
        this(method, params, strUrl, listener, contentType, null);
    }

    public JsonDownLoadRequest(int method, Map<String, String> params, String strUrl, ResultListener
            listener, int contentType, String requestBody) {
        super(method, strUrl, null);
        this.contentType = contentType;
        mRequestBody = requestBody;
        // POST keeps the params for the body and leaves the URL as given.
        if (method == Method.POST) {
            this.mParams = params;
            mUrl = strUrl;
        } else {
            // For other methods params must be non-null, since it is iterated, and each key and
            // value is encoded into the query string; mParams is cleared so no body params remain.
            mParams = null;
            StringBuffer sb = new StringBuffer(strUrl);
            // A URL already ending in ? gets no second one.
            if (!strUrl.endsWith("?")) {
                sb.append("?");
            }
            Iterator<Map.Entry<String, String>> i = params.entrySet().iterator();
            while (i.hasNext()) {
                Entry<String, String> en = i.next();
                String key = en.getKey();
                String value = en.getValue();
                // Entries follow the map's iteration order; for a map yielding a=1 then b=x y, the
                // path /p becomes /p?a=1&b=x+y& before the trailing & is trimmed below.
                sb.append(encodeParam(key) + "=" + encodeParam(value));
                sb.append("&");
            }
            strUrl = sb.toString();
            // Drops the trailing &; with no params the URL is left ending in ?.
            mUrl = strUrl.endsWith("&") ? strUrl.substring(0, strUrl
                    .length() - 1) : strUrl;
        }

        this.listener = listener;
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            listener.onFail(this, error);
        }
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // mParams is null for non-POST requests, so those fall back to Volley's default params.
        if (mParams != null)
            return mParams;
        else
            return super.getParams();
    }

    @Override
    public Map<String, String> getPostParams() throws AuthFailureError {
        if (mParams != null)
            return mParams;
        else
            return super.getParams();
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getUrl() {
        // mUrl holds the URL with any query string built in the constructor.
        if (StringUtils2.isEmpty(mUrl)) {
            return super.getUrl();
        } else {
            return mUrl;
        }
    }

    @Override
    public Response<Void> parseNetworkResponse(NetworkResponse response) {
        try {
            statusCode = response.statusCode;
            // A null body is turned into an IOException and so into a ServerError.
            Source skippableSource = response.data == null ? null : Okio.source(new ByteArrayInputStream(response.data));
            if (skippableSource == null) {
                throw new IOException("response content is null");
            }
            byte[] binaryData = Okio.buffer(skippableSource).readByteArray();
            result = new String(binaryData, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            skippableSource.close();
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ServerError(e));
        }
        return Response.success(null, null);
    }

    @Override
    public void deliverResponse(Void response) {
        if (listener != null) {
            listener.onSuccess(this, result);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Only raw JSON POST requests get custom headers, and the first matching key set wins:
        // params holding both sign and gid yield just the sign header. Each branch returns a new
        // map in place of Volley's default headers.
        if (contentType == CONTENT_TYPE_RAW_JSON && mParams != null) {
            if (mParams.containsKey("sign")) {
                HashMap<String, String> map = new HashMap<>();
                String sign = mParams.get("sign");
                map.put("sign", sign);
                return map;
            } else if (mParams.containsKey("realName") && mParams.containsKey("idcard")) {//实名认证签名
                HashMap<String, String> map = new HashMap<>();
                String accessToken = mParams.get("accessToken");
                JSONObject params = new JSONObject(mParams);
                String paramsBody = params.toString();
                String signString = "YOUR_SIGN_SECRET";
                // The signature is ByteUtils.generateMd5V2 of the params serialised as JSON
                // followed by a fixed string, sent with the access token.
                String sign = ByteUtils.generateMd5V2(paramsBody + signString);
                map.put("sign", sign);
                map.put("accessToken", accessToken);
                return map;
            } else if (mParams.containsKey("AppKey") && mParams.containsKey("gameID")) {
                HashMap<String, String> map = new HashMap<>();
                JSONObject params = new JSONObject(mParams);
                String paramsBody = params.toString();
                String appKey = mParams.get("AppKey");
                // Here the text appended after the JSON is the AppKey value itself.
                String sign = ByteUtils.generateMd5V2(paramsBody + appKey);
                map.put("sign", sign);
                Logger2.info("http", "sign:%s", sign);
                map.put("gameID", mParams.get("gameID"));
                map.put("accessToken", mParams.get("accessToken"));
                return map;
            } else if (mParams.containsKey("gid")) {
                HashMap<String, String> map = new HashMap<>();
                String accessToken = mParams.get("accessToken");
                map.put("accessToken", accessToken);
                return map;
            } else if (mParams.containsKey("eventSign")) {
                HashMap<String, String> map = new HashMap<>();
                String sign = mParams.get("eventSign");
                map.put("eventSign", sign);
                return map;
            } else if (mParams.containsKey("accessToken") && mParams.containsKey("gameID")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("gameID", mParams.get("gameID"));
                map.put("accessToken", mParams.get("accessToken"));
                return map;
            }
        }
        // Used for form encoding, non-POST requests and params matching no branch.
        return super.getHeaders();
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // Raw JSON without an explicit body serialises getParams into one JSON object; null or
        // empty params give no body at all.
        if (contentType == CONTENT_TYPE_RAW_JSON && StringUtils2.isEmpty(mRequestBody)) {
            Map<String, String> params = getParams();
            if (params != null && params.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    for (Entry<String, String> en : params.entrySet()) {
                        jsonObject.put(en.getKey(), en.getValue());
                    }
                    return jsonObject.toString().getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException | JSONException uee) {
                    throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), uee);
                }
            }
            return null;
        } else if (contentType == CONTENT_TYPE_RAW_JSON && !StringUtils2.isEmpty(mRequestBody)) {
            try {
                return mRequestBody.getBytes(getParamsEncoding());
            } catch (UnsupportedEncodingException uee) {
                // An unsupported encoding is only logged, and the method falls through to Volley's
                // default body.
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                        mRequestBody, getParamsEncoding());
            }
        }
        // Form-encoded requests use Volley's default body built from getParams.
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        if (contentType == CONTENT_TYPE_RAW_JSON) {
            // Charset follows getParamsEncoding, the same one used to encode the body bytes.
            return "application/json; charset=" + getParamsEncoding();
        }
        return super.getBodyContentType();
    }

    /**
     * Replaces the JSON serialised from params when non-empty; has effect only with
     * CONTENT_TYPE_RAW_JSON.
     */
    public void setRequestBody(String mRequestBody) {
        this.mRequestBody = mRequestBody;
    }

    /**
     * String.valueOf makes a null key or value encode as the text null.
     */
    private static String encodeParam(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: UTF-8", uee);
        }
    }
}
