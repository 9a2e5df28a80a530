/*
 * Singleton request dispatcher: it sends requests through an HttpRequester and routes each outcome
 * either to the request's own listener or, when none is set, to EventCenter subscribers. Before
 * each request it reads a disk-cached copy and, if one is found, reports it as a success at once,
 * so a cached answer can arrive before the live one. The three entry points differ only in HTTP
 * style (get, postSecure, post), and each uses the retrying overload when params.autoRetry is set.
 * Responses are handed to a DispatchingResultCallback built with this manager, the converter, the
 * params and the cached text.
 */
package unnamed;

import com.google.gson.JsonParseException;

import android.support.annotation.Nullable;

import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.manager.event.ICommentFavorClickEvent;
import com.fenrelor.syb.model.CommentFavorInfo;
import com.fenrelor.syb.util.base.EventCenter;

public class RequestManager2 implements RequestService {

    /**
     * Eagerly created shared instance, returned by getInstance.
     */
    public static RequestManager2 instance = new RequestManager2();

    /**
     * 用于存储网络获得的缓存数据的时间戳
     */
    public long timestamp;

    /**
     * Transport used by every request method; it defaults to DefaultRequestBackend.
     */
    public HttpRequester service = new DefaultRequestBackend();

    public static RequestManager2 getInstance() {
        return instance;
    }

    /**
     * Stores the timestamp on the given manager and returns the same value, so a caller can set it
     * and use it in one expression.
     */
    public static long setTimestamp(RequestManager2 manager, long timestamp) {
        manager.timestamp = timestamp;
        return timestamp;
    }

    /**
     * Static forwarders to the instance notify methods, so other classes can trigger notifications
     * on an explicitly given manager.
     */
    public static void dispatchRequestCompleted(RequestManager2 manager, int code, String msg, RequestParams params) {
        manager.notifyRequestCompleted(code, msg, params);
    }

    public static void dispatchCompletedCode(RequestManager2 manager, int code, String msg, RequestParams params) {
        manager.notifyCompletedCode(code, msg, params);
    }

    public static void dispatchSuccess(RequestManager2 manager, String result, long retCode, RequestParams params) {
        manager.notifySuccess(result, retCode, params);
    }

    public static String getCacheKey(RequestManager2 manager, RequestParams params) {
        return manager.buildCacheKey(params);
    }

    public static void dispatchRequestFailure(RequestManager2 manager, int code, String msg, String result,
            RequestParams params) {
        manager.notifyRequestFailure(code, msg, result, params);
    }

    /**
     * Plain GET with no converter.
     */
    public void request(RequestParams params) {
        requestDirect(params, null);
    }

    /**
     * Sends through postSecure with no converter.
     */
    public void requestCached(RequestParams params) {
        requestCached(params, null);
    }

    /**
     * Sends through plain post with no converter.
     */
    public void requestNetworkOnly(RequestParams params) {
        requestNetwork(params, null);
    }

    public void requestDirect(RequestParams params, JsonConverter converter) {
        // autoRetry selects the overload with a trailing true; otherwise the shorter form is used.
        if (params.autoRetry) {
            // loadCachedValue runs while the arguments are built, so any cached success is
            // announced before the network call starts.
            service.get(params.getRequestUrl(), params.getParams(), wrapCallback(params, converter, loadCachedValue
                    (params)), true);
        } else {
            service.get(params.getRequestUrl(), params.getParams(), wrapCallback(params, converter, loadCachedValue
                    (params)));
        }
    }

    public void requestCached(RequestParams params, JsonConverter converter) {
        if (params.autoRetry) {
            service.postSecure(params.getRequestUrl(), params.getParams(), params.getRequestBody(),
                    wrapCallback(params, converter, loadCachedValue(params)), true);
        } else {
            service.postSecure(params.getRequestUrl(), params.getParams(), params.getRequestBody(),
                    wrapCallback(params, converter, loadCachedValue(params)));
        }
    }

    public void requestNetwork(RequestParams params, JsonConverter converter) {
        if (params.autoRetry) {
            service.post(params.getRequestUrl(), params.getParams(), params.getRequestBody(),
                    wrapCallback(params, converter, loadCachedValue(params)), true);
        } else {
            service.post(params.getRequestUrl(), params.getParams(), params.getRequestBody(),
                    wrapCallback(params, converter, loadCachedValue(params)));
        }
    }

    /**
     * 从缓存加载数据
     *
     * @param params request params
     * @return cached data, or null
     */
    public final String loadCachedValue(RequestParams params) {
        // With caching disabled nothing is read, and null is passed on to the callback as the
        // cached text.
        if (params.enabled) {
            // The disk key is derived from params.toString(), so requests with the same string
            // form share one entry.
            String cached = DiskCacheHelper.getByClass(buildCacheKey(params), String.class);
            if (!StringUtils2.isEmpty(cached)) {
                // Cached hits are reported with the manager-wide timestamp and isCache=true; an
                // empty cached string is still returned but is not announced.
                notifySuccessWithCache(cached, timestamp, params, true);
            }
            return cached;
        }
        return null;
    }

    /**
     * 根据请求参数构造请求回调
     *
     * @param params     请求参数
     * @param cachedText 缓存字符串
     */
    public final LogSink wrapCallback(RequestParams params, JsonConverter converter, String cachedText) {
        // Each request gets a new callback holding this manager, the converter, the params and
        // whatever cached text was found.
        return new DispatchingResultCallback(this, converter, params, cachedText);
    }

    /**
     * 根据请求参数构造缓存关键字
     *
     * @param params 请求参数
     * @return String: 缓存关键字
     */
    @Nullable
    public final String buildCacheKey(RequestParams params) {
        return CacheKeyEncoder.encode(params.toString());
    }

    /**
     * 通知请求完成事件
     */
    public final void notifyRequestCompleted(int code, String msg, RequestParams params) {
        // The message goes into the result's message field; completion is always broadcast and is
        // never sent to the request listener.
        CompletedResult clicked = buildCompletedResult(params, msg, code);
        EventCenter.notifyClients(IRequestResultEvent.class, "onRequestCompleted", clicked);
    }

    /**
     * 通知请求失败事件，不带结果数据
     */
    public final void notifyCompletedCode(int code, String msg, RequestParams params) {
        // Reports a failure that carries no result text.
        notifyRequestFailure(code, msg, null, params);
    }

    /**
     * 通知请求失败事件
     */
    public final void notifyRequestFailure(int code, String msg, String result, RequestParams params) {
        // Without a listener the failure is broadcast to subscribers tied to params.owner; with
        // one, only the listener hears it.
        if (params.getListener() == null) {
            FailureResponse failure = buildFailureResult(params, msg, result, code);
            EventCenter.notifyClients(params.owner, IRequestResultEvent.class, "onRequestFailure", failure);
        } else {
            // The listener receives the code, the message and the result parsed with the request's
            // type.
            params.getListener().onResult(code, msg, parseResult(result, params));
        }
    }

    /**
     * 通知请求成功事件
     */
    public final void notifySuccess(String result, long retCode, RequestParams params) {
        notifySuccessWithCache(result, retCode, params, false);
    }

    /**
     * 通知请求成功事件
     * @param isCache 标记是否是缓存数据
     */
    public final void notifySuccessWithCache(String result, long retCode, RequestParams params, boolean isCache) {
        // Routing mirrors notifyRequestFailure, so a request with a listener never triggers the
        // comment-favor broadcast below.
        if (params.getListener() == null) {
            ToggleStateHolder success = buildSuccessResult(params, result, retCode, isCache);
            EventCenter.notifyClients(params.owner, IRequestResultEvent.class, "onRequestSuccess", success);

            // 将点赞结果通知给评论界面
            if (params.getMethod() == 705 && success.getData() != null) {
                // For method 705 the data is cast to CommentFavorInfo, and its comment id, reply
                // id and like flag are rebroadcast to comment screens.
                EventCenter.notifyClients(ICommentFavorClickEvent.class, "onFavorClickRes",
                        ((CommentFavorInfo) success.getData()).getCid(),
                        ((CommentFavorInfo) success.getData()).getReplyId(),
                        ((CommentFavorInfo) success.getData()).getIsLike());
            }
        } else {
            // Listeners get code 0 for success, with retCode turned into the message string; for
            // cache hits that value is the manager timestamp.
            params.getListener().onResult(0, String.valueOf(retCode), parseResult(result, params));
        }
    }

    /**
     * parse response json
     *
     * @param result returned json
     * @return return model parsed from json
     */
    public final Object parseResult(String result, RequestParams params) {
        try {
            Object data = null;
            // Class.toString gives "class java.lang.String" for String.class, so a String type
            // returns the raw text unparsed; every other type goes through JsonParser2.
            if (params.getType().toString().equals("class java.lang.String")) {
                data = result;
            } else {
                data = JsonParser2.getInstance().fromJson(result, params.getType());
            }
            return data;
        } catch (JsonParseException e) {
            // On a JSON parse error the stack trace is printed and null is returned, so callers
            // get null data rather than an exception.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构造成功结果
     *
     * @param params 请求参数
     * @param result 结果
     */
    public final ToggleStateHolder buildSuccessResult(RequestParams params, String result, long retime, boolean isCache) {
        // retime is the return code, or the stored timestamp for cache hits; isCache is stored
        // through setEnabled so subscribers can tell cached results from live ones.
        ToggleStateHolder successResult = new ToggleStateHolder();
        successResult.setTimestamp(retime);
        successResult.setSource(params);
        successResult.setData(parseResult(result, params));
        successResult.setEnabled(isCache);
        return successResult;
    }

    /**
     * 构造失败结果
     *
     * @param params 请求参数
     * @param msg    错误信息
     * @param result 结果
     */
    public final FailureResponse buildFailureResult(RequestParams params, String msg, String result,
            int code) {
        FailureResponse failureResult = new FailureResponse();
        failureResult.setSource(params);
        failureResult.setMessage(msg);
        // The error body is parsed with the same target type as a success body.
        failureResult.setData(parseResult(result, params));
        failureResult.setCode(code);
        return failureResult;
    }

    /**
     * 构造请求完成结果
     *
     * @param params 请求参数
     * @param result 结果
     */
    public final CompletedResult buildCompletedResult(RequestParams params, String result, int code) {
        // Completion results carry no data, only the source, message and code.
        CompletedResult completedResult = new CompletedResult();
        completedResult.setSource(params);
        completedResult.setMessage(result);
        completedResult.setCode(code);
        return completedResult;
    }
}
