package com.fenrelor.syb.volley1.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's one volley queue. Every request of the request layer (JSON requests and file downloads)
 * goes through addRequest.
 * <p>
 * Server setting: the system property "syb.server" (e.g. "http://127.0.0.1:18080"), read here and
 * nowhere else. When it is set, every request URL, whatever its host (the app's own hosts and the
 * fixed IP addresses it names, http or https), is sent to that server with its path and query kept;
 * unset, URLs stand.
 */
public class RequestManager {

    public static final Pattern ORIGIN = Pattern.compile("^https?://[^/?#]*", Pattern.CASE_INSENSITIVE);

    public static RequestManager instance;

    public final RequestQueue queue;

    public RequestManager(Context context) {
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new RoutingStack()));
        queue.start();
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public static synchronized RequestManager getRequestManager() {
        return getInstance(null);
    }

    public <T> Request<T> addRequest(Request<T> request) {
        return queue.add(request);
    }

    /**
     * Cancels the pending requests tagged with tag (a screen cancels its own on destroy).
     */
    public void cancelRequest(Object tag) {
        if (tag != null) {
            queue.cancelAll(tag);
        }
    }

    /**
     * The URL a request is really sent to (see the class comment).
     */
    public static String route(String url) {
        String server = System.getProperty("syb.server");
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        Matcher m = ORIGIN.matcher(url);
        if (!m.find()) {
            return url;
        }
        String base = server.trim();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(m.end());
    }

    /**
     * HttpURLConnection stack that applies route() to every URL. Header values are handed on each
     * followed by ";" as the requests here read them (FileDownLoadRequest takes Content-Length only
     * in that form).
     */
    public static class RoutingStack extends HurlStack {

        public RoutingStack() {
            super(new UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return route(originalUrl);
                }
            });
        }

        @Override
        public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
                throws IOException, AuthFailureError {
            HttpResponse response = super.executeRequest(request, additionalHeaders);
            List<Header> headers = new ArrayList<>();
            for (Header header : response.getHeaders()) {
                headers.add(new Header(header.getName(), header.getValue() + ";"));
            }
            if (response.getContent() == null) {
                return new HttpResponse(response.getStatusCode(), headers);
            }
            return new HttpResponse(response.getStatusCode(), headers, response.getContentLength(),
                    response.getContent());
        }
    }
}
