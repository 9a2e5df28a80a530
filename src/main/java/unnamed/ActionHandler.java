package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 处理器接口
 */
public interface ActionHandler {
    /**
     * 处理请求
     *
     * @param ctx      上下文
     * @param request  请求数据
     * @param response 响应数据
     */
    void handle(@NonNull Context ctx, @NonNull RequestData request, @NonNull ResponseData response);
}
