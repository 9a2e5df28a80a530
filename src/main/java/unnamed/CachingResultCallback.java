package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简述用途：包装优惠券请求结果回调，拦截服务器返回结果进行JSON解析
 * 若成功则缓存到磁盘，然后将解析后的优惠券列表转发给上层回调
 */
public class CachingResultCallback extends ResultCallback5 {
    // 所属优惠券管理器
    public final CouponManager fetcher;
    // 上层业务回调
    public final ResultCallback5 delegate;
    // 缓存 key
    public final long cacheKey;

    /**
     * Function: 构造拦截回调，绑定 fetcher、缓存 key、上层 callback 和宿主对象
     * @param fetcher 所属 CouponManager
     * @param host 宿主对象
     * @param cacheKey 缓存键
     * @param delegate 上层业务回调
     */
    public CachingResultCallback(CouponManager fetcher, Object host, long cacheKey, ResultCallback5 delegate) {
        super(host);
        this.fetcher = fetcher;
        this.cacheKey = cacheKey;
        this.delegate = delegate;
    }

    /**
     * Function: 接收网络请求结果，解析优惠券 JSON 列表写入磁盘缓存，然后回调通知上层
     * @param resultCode 0=成功, 其他=失败
     * @param errorMessage 错误提示
     * @param resultData 成功时为 JSON 格式优惠券列表字符串
     */
    @Override
    public void onResult(int resultCode, String errorMessage, Object... resultData) {
        // try-catch 捕获 JSON 解析异常
        try {
            Logger2.info(this.fetcher.tag, "request = %s, code = %d", ServerUrls.getCouponListUrl(), resultCode);
            // Starts as an empty list, so a non-zero resultCode still passes a list to the
            // delegate.
            List couponList = new ArrayList<>();
            if (resultCode == 0) {
                // 解析顶层JSON获取 body 内容
                JSONObject json = new JSONObject((String) resultData[0]);
                // A missing "body" throws JSONException, which ends in the -20001 callback.
                String body = json.getString("body");
                // 反序列化为列表，写入磁盘缓存
                couponList = (List) JsonParser2.getInstance().fromJson(body, new CouponListCallback2(this).getType());
                // The cache is written only on success and before the delegate runs. The key
                // combines "gDCoup" and cacheKey.
                DiskCacheHelper.put(this.fetcher.getCacheFileName("gDCoup", this.cacheKey), couponList);
            }
            if (this.delegate != null) {
                // 将解析结果（可能是空列表）转发给上层回调
                this.delegate.onResult(resultCode, errorMessage, couponList);
            }
        } catch (JSONException e) {
            Logger2.logException(this.fetcher.tag, "e = ", e);
            if (this.delegate != null) {
                // 异常时回调错误码
                this.delegate.onResult(-20001, "");
            }
        }
    }
}
